/*
 * Shows success or error toasts in two styles: a custom layout inflated once per type, or a
 * Toasty-styled toast. Both paths end in showToast, which keeps re-showing the toast on a Timer
 * until a cancel task fires at the given duration. The two layout views are static and shared, so
 * each call overwrites the text left by the previous one.
 */
package com.talsaren.zhenhaowan.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;

import es.dmoral.toasty.Toasty;

import java.util.Timer;
import java.util.TimerTask;

public class LyToast {
    public enum ToastType {
        SUCCESS,
        ERROR
    }
    /**
     * Inflated when the class is loaded, so App.CONTEXT must already be set before any method here
     * is first called.
     */
    static View toastErrorLayout = LayoutInflater.from(App.CONTEXT).inflate(R.layout.ly_toast_layout_error, (ViewGroup) null);
    static View toastSuccessLayout = LayoutInflater.from(App.CONTEXT).inflate(R.layout.ly_toast_layout_success, (ViewGroup) null);

    public static void showLyToast(String text, ToastType type) {
        Toast toast = null;
        if (type == ToastType.SUCCESS) {
            toast = new Toast(App.CONTEXT);
            ImageView toast_img = (ImageView) toastSuccessLayout
                    .findViewById(R.id.toast_icon);
            TextView toast_textview = (TextView) toastSuccessLayout
                    .findViewById(R.id.toast_text);
            toast.setView(toastSuccessLayout);
            toast_textview.setText(text);
        }
        else if (type == ToastType.ERROR) {
            toast = new Toast(App.CONTEXT);
            ImageView toast_img = (ImageView) toastErrorLayout
                    .findViewById(R.id.toast_icon);
            TextView toast_textview = (TextView) toastErrorLayout
                    .findViewById(R.id.toast_text);
            toast.setView(toastErrorLayout);
            toast_textview.setText(text);
        }
        // The custom-layout overload always uses 2000 ms; a type other than SUCCESS or ERROR,
        // including null, leaves toast null and showToast does nothing.
        showToast(toast, 2000);
    }

    public static void showLyToast(String text, int duration, ToastType type) {
        Toast toast = null;
        if (type == ToastType.SUCCESS) {
            toast = Toasty.success(App.CONTEXT, text);

        }
        else if (type == ToastType.ERROR) {
            toast = Toasty.error(App.CONTEXT, text);
        }
        showToast(toast, duration);
    }

    public static void showToast(final Toast toast, int duration) {
        if (toast == null)
            return;
        final Timer timer = new Timer();

        // Fires at once and then every 2000 ms, so a duration of 5000 shows the toast at 0, 2000
        // and 4000 ms before the cancel task runs at 5000.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 2000);

        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                toast.cancel();
                // Cancelling the timer also stops the repeating show task.
                timer.cancel();
            }
        }, duration);

    }
}
