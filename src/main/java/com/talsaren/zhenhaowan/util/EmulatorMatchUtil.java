/*
 * Guesses whether the app is running on an emulator by looking for six fixed package names. Each
 * is* method asks isAppInstalled about one package, and isEmulator tries them in turn, returning
 * true at the first one found and false only when none is installed.
 */
package com.talsaren.zhenhaowan.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class EmulatorMatchUtil {
    /**
     * 检查APP是否安装
     */
    private static boolean isAppInstalled(Context context, String packagename) {

        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = null;
        try {
            // Flags 0 asks for no extra metadata, since only existence matters. A missing package
            // makes getApplicationInfo throw NameNotFoundException, which is swallowed, so info
            // stays null and the method returns false. Under Android package-visibility rules, a
            // package this app may not see is reported the same way.
            info = pm.getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (info == null) {
            return false;
        } else {
            return true;
        }
    }

    //雷电模拟器
    public static boolean isLeidian(Context context) {
        return isAppInstalled(context, "com.android.flysilkworm");
    }

    //mumu模拟器
    public static boolean isMumu(Context context) {
        return isAppInstalled(context, "com.mumu.store");
    }

    //逍遥模拟器
    public static boolean isXiaoyao(Context context) {
        return isAppInstalled(context, "com.microvirt.market");
    }

    //夜神模拟器
    public static boolean isYeshen(Context context) {
        return isAppInstalled(context, "com.bignox.app.store.hd");
    }

    //海马模拟器
    public static boolean isHaima(Context context) {
        return isAppInstalled(context, "me.haima.androidassist");
    }

    public static boolean isTiantian(Context context) {
        return isAppInstalled(context, "com.tiantian.ime");
    }

    public static boolean isEmulator(Context context) {
        if (isHaima(context)) {
            return true;
        }

        if (isLeidian(context)) {
            return true;
        }
        if (isMumu(context)) {
            return true;
        }
        if (isTiantian(context)) {
            return true;
        }
        if (isXiaoyao(context)) {
            return true;
        }
        if (isYeshen(context)) {
            return true;
        }
        return false;
    }

}
