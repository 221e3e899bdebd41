/*
 * Reuses one Toast for all messages, changing its text only when the message differs from the last
 * one stored.
 */
package com.talsaren.zhenhaowan.util;

import android.widget.Toast;

import com.talsaren.zhenhaowan.App;

public class ToastUtils {
    private static String oldMsg;
    private static Toast toast = null;
    private static long oneTime = 0;
    private static long twoTime = 0;

    public static void showToast(String s) {
        if (toast == null) {
            toast = Toast.makeText (App.CONTEXT, s, Toast.LENGTH_SHORT);
            toast.show ();
            oneTime = System.currentTimeMillis ();
        } else {
            twoTime = System.currentTimeMillis ();
            // The first message is never stored in oldMsg, so repeating it takes the setText
            // branch once before the equal-text branch applies.
            if (s.equals (oldMsg)) {
                if (twoTime - oneTime > 0) {
                    toast.show ();
                }
            } else {
                oldMsg = s;
                toast.setText (s);
                toast.show ();
            }
        }
        oneTime = twoTime;
    }
}
