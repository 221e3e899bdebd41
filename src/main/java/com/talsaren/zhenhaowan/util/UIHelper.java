package com.talsaren.zhenhaowan.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Small view helpers: sizes, visibility, tab indicator width and the MIUI status bar.
 */
public class UIHelper {

    public static int dp2px(int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenW() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * True when the view is not fully shown: it is out of sight, or its top is cut off (scrolled
     * under the top edge of its parent).
     */
    public static boolean isVisibleLocal(View target) {
        Rect rect = new Rect();
        boolean shown = target.getLocalVisibleRect(rect);
        return !shown || rect.top > 0;
    }

    /**
     * Narrows every tab of the layout by the given left and right margins (dp), which makes the
     * indicator as wide as the remaining tab.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout strip = null;
        for (String name : new String[]{"slidingTabIndicator", "mTabStrip"}) {
            try {
                Field field = TabLayout.class.getDeclaredField(name);
                field.setAccessible(true);
                strip = (LinearLayout) field.get(tabs);
                break;
            } catch (Exception ignored) {
                // the field has the other name in this version
            }
        }
        if (strip == null && tabs.getChildCount() > 0 && tabs.getChildAt(0) instanceof LinearLayout) {
            strip = (LinearLayout) tabs.getChildAt(0);
        }
        if (strip == null) {
            return;
        }
        int left = dp2px(leftDip);
        int right = dp2px(rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Dark status bar icons on MIUI (its own window flag); also sets the standard light status bar
     * flag from Android M on. Returns whether the MIUI flag could be set.
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        if (activity == null) {
            return false;
        }
        boolean result = false;
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception ignored) {
            // not MIUI
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        return result;
    }
}
