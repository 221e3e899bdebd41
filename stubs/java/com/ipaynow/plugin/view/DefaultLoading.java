// Stand-in for the iPayNow payment plugin's default loading indicator: an android ProgressDialog
// with the message set, created on first show.
package com.ipaynow.plugin.view;

import android.app.ProgressDialog;
import android.content.Context;

public class DefaultLoading implements IpaynowLoading {

    private final Context context;
    private ProgressDialog dialog;
    private String message = "";

    public DefaultLoading(Context context) {
        this.context = context;
    }

    @Override
    public void show() {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
        }
        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setLoadingMsg(String msg) {
        message = msg == null ? "" : msg;
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }
}
