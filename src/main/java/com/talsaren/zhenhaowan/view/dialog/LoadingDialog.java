package com.talsaren.zhenhaowan.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.util.DialogUtils;

/**
 * Small modal "loading" dialog with a title line. The Builder holds one dialog and can show and
 * dismiss it any number of times; callers keep the Builder.
 */
public class LoadingDialog {

    public static class Builder {
        private final Activity mActivity;
        private final Dialog mDialog;
        private final TextView mTvTitle;
        private final ImageView mIvLoading;
        private final ProgressBar mPbLoading;
        private final ProgressDrawable mProgressDrawable;

        public Builder(Activity activity) {
            mActivity = activity;
            mDialog = new Dialog(activity, DialogUtils.getStyle());
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
            mTvTitle = view.findViewById(R.id.tv_loading_title);
            mIvLoading = view.findViewById(R.id.icon_loading);
            mPbLoading = view.findViewById(R.id.pb_loading);
            mProgressDrawable = new ProgressDrawable();
            mIvLoading.setImageDrawable(mProgressDrawable);
            mDialog.setContentView(view);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnDismissListener(dialog -> mProgressDrawable.stop());
        }

        /**
         * An empty title hides the title line.
         */
        public Builder setTitle(String title) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

        /**
         * true shows the platform progress spinner, false the app's rotating loading icon.
         */
        public Builder showProgress(boolean show) {
            mPbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
            mIvLoading.setVisibility(show ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * Does nothing while the dialog is already showing or once the activity is finishing.
         */
        public void show() {
            if (mDialog.isShowing() || mActivity.isFinishing()) {
                return;
            }
            if (mIvLoading.getVisibility() == View.VISIBLE) {
                mProgressDrawable.start();
            }
            mDialog.show();
        }

        public void dismiss() {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }
}
