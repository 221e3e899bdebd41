package com.talsaren.zhenhaowan.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Clears the views InputMethodManager keeps after a screen with an input field is gone, so they
 * do not keep the activity alive.
 */
public class FixMemLeak {
    private static final String[] FIELDS = {"mLastSrvView", "mServedView", "mNextServedView", "mCurRootView"};

    public static void fixLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View) {
                    View view = (View) value;
                    // Only views of this context are dropped.
                    if (view.getContext() == context) {
                        field.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable ignored) {
                // the field does not exist on this system version
            }
        }
    }
}
