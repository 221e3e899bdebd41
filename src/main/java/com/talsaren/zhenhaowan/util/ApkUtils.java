/*
 * Static helpers around PackageManager: two read metadata from an APK file on disk by parsing it
 * as an archive, and one checks by package name whether an app is installed. The private
 * constructor throws, so the class cannot be instantiated.
 */
package com.talsaren.zhenhaowan.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;

public final class ApkUtils {

    private ApkUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 根据apk文件路径，获取该文件对应的包名
     * @param apkFilePathName apk文件路径以及名称
     * @return apk文件对应的包名
     */
    public static String getPackageName(String apkFilePathName) {
        PackageManager packageManager = Utils.getApp().getPackageManager();
        // getPackageArchiveInfo returns null when the path is missing or is not a parsable APK,
        // and that becomes a null result here.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkFilePathName, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            return appInfo.packageName;
        }
        return null;
    }

  public static int getVersionCode(String apkFilePathName){
    PackageManager packageManager = Utils.getApp().getPackageManager();
    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkFilePathName, PackageManager.GET_ACTIVITIES);
    if (packageInfo != null) {
      return packageInfo.versionCode;
    }
    // An unreadable or unparsable APK file gives 0.
    return 0;
  }

  public static boolean isInstalled(String packageName){
    // A null or empty name short-circuits to false before the installed check runs.
    return !ObjectUtils.isEmpty(packageName) && AppUtils.isAppInstalled(packageName);
  }

}
