package com.talsaren.zhenhaowan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.EncodeUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.util.DialogUtils;

/**
 * Message dialog with a cancel and a confirm button, configured through the nested Builder. Either
 * button dismisses the dialog first and then calls its listener, if any. A button whose text was
 * never set stays hidden.
 */
public class CommonDialog {

    public static class Builder {
        private final Dialog mDialog;
        private final TextView mTvMessage;
        private final TextView mTvNegative;
        private final TextView mTvPositive;

        public Builder(Context context) {
            mDialog = new Dialog(context, DialogUtils.getStyle());
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
            mTvMessage = view.findViewById(R.id.tv_dialog_common_message);
            mTvNegative = view.findViewById(R.id.tv_dialog_common_cancel);
            mTvPositive = view.findViewById(R.id.tv_dialog_common_ok);
            mTvNegative.setVisibility(View.GONE);
            mTvPositive.setVisibility(View.GONE);
            mDialog.setContentView(view);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // 80% of the screen width, like the app's other message dialogs.
            lp.width = (int) (dm.widthPixels * 0.8);
            mDialog.getWindow().setAttributes(lp);
        }

        public Builder setMessage(String message) {
            mTvMessage.setText(message);
            return this;
        }

        /**
         * The message is HTML; its markup is rendered, not shown.
         */
        public Builder setHtmlMessage(String html) {
            mTvMessage.setText(EncodeUtils.htmlDecode(html));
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
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }

        public void show() {
            mDialog.show();
        }
    }
}
