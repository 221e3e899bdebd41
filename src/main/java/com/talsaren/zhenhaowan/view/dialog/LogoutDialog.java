/*
 * Inflates the dialog_logout layout into a Dialog using the style from DialogUtils and sizes its
 * window in the Builder's constructor; the setters then fill the title, message and button texts,
 * and show opens the dialog.
 */
package com.talsaren.zhenhaowan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.util.DialogUtils;

/**
 * Confirmation dialog with a title, a message and cancel/confirm buttons, configured through the
 * nested Builder. Either button dismisses the dialog first and then calls its listener, if any.
 */
public class LogoutDialog {

    public static class Builder {
        private final Dialog mDialog;
        private final TextView mTvTitle;
        private final TextView mTvMessage;
        private final TextView mTvNegative;
        private final TextView mTvPositive;

        public Builder(Context context) {
            mDialog = new Dialog(context, DialogUtils.getStyle());
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
            mTvTitle = view.findViewById(R.id.tv_dialog_logout_title);
            mTvMessage = view.findViewById(R.id.tv_dialog_logout_message);
            mTvNegative = view.findViewById(R.id.tv_dialog_logout_cancel);
            mTvPositive = view.findViewById(R.id.tv_dialog_logout_ok);
            // Hidden from the start, so a dialog built without setTitle shows no title line.
            mTvTitle.setVisibility(View.GONE);
            mDialog.setContentView(view);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // Width is 80% of the screen's width in pixels, truncated: a 1080-pixel-wide screen
            // gives 864.
            lp.width = (int) (dm.widthPixels * 0.8);
            // The changed attributes only take effect once written back to the window.
            mDialog.getWindow().setAttributes(lp);
        }

        /**
         * An empty title leaves the title line hidden.
         */
        public Builder setTitle(String title) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(String message) {
            mTvMessage.setText(message);
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            bindButton(mTvNegative, text, listener);
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            bindButton(mTvPositive, text, listener);
            return this;
        }

        private void bindButton(TextView button, String text, View.OnClickListener listener) {
            button.setText(text);
            // A later call for the same button replaces both its text and its click handler.
            button.setOnClickListener(v -> {
                // Dismissing first means the dialog is already closed when the listener runs, even
                // if the listener throws.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }

        /**
         * Each call shows the same Dialog instance, so the Builder can be kept and shown again
         * after a dismiss.
         */
        public void show() {
            mDialog.show();
        }
    }
}
