/*
 * Switches the status bar icons between dark and light. The Meizu window flag is tried first
 * through reflection. Only when that fails and the system is Android M or newer is the standard
 * light-status-bar flag changed instead, so below M on other devices nothing happens.
 */
package com.talsaren.zhenhaowan.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Status bar icon colour on Meizu (Flyme) devices, which use their own window flag.
 */
public class StatusbarColorUtils {

    /**
     * Dark icons (for a light status bar) when dark is true, light icons otherwise.
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // When the Flyme flag is set, the call ends here and the standard flag is left as it was.
        if (!setFlymeDarkIcon(window, dark) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    private static boolean setFlymeDarkIcon(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag constant is static, so no object is passed. With dark true, that bit is
            // ORed into meizuFlags; with dark false, only that bit is cleared and the others are
            // kept.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            value = dark ? (value | bit) : (value & ~bit);
            meizuFlags.setInt(lp, value);
            // The changed params take effect only once they are set back on the window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            // not Flyme
            return false;
        }
    }
}
