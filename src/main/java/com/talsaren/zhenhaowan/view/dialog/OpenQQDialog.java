/*
 * Builds a two-button prompt dialog from the dialog_open_qq layout. The Builder's constructor
 * creates the Dialog and looks up its four text views right away, so every setter writes straight
 * into those views and returns the Builder for chaining. Each button setter wraps the given
 * listener so that the dialog is dismissed before the listener runs. create() and show() both work
 * on that same Dialog, so each Builder produces exactly one dialog.
 */
package com.talsaren.zhenhaowan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.util.DialogUtils;

public class OpenQQDialog {

    /**
     * Holds one Dialog created in the constructor, and every setter acts on it directly. Call
     * order only matters when the same setter is called twice, in which case the later text, color
     * or listener wins.
     */
    public static class Builder {
        private Context mContext;
        private ViewHolder mViewHolder;
        private View mView;
        private Dialog mDialog;

        public Builder(Context context) {
            mContext = context;
            initView();
        }

        public Builder setTitle(CharSequence s) {
            mViewHolder.tvTitle.setText(s);
            return this;
        }

        /**
         * color is a color resource id resolved through ContextCompat against the builder's
         * context, not a packed ARGB value.
         */
        public Builder setTitle(CharSequence s, int color) {
            mViewHolder.tvTitle.setText(s);
            mViewHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext, color));
            return this;
        }

        /**
         * The message goes into the view the holder calls tvTime.
         */
        public Builder setMessage(CharSequence s) {
            mViewHolder.tvTime.setText(s);
            return this;
        }

        public Builder setMessage(CharSequence s, int color) {
            mViewHolder.tvTime.setText(s);
            mViewHolder.tvTime.setTextColor(ContextCompat.getColor(mContext, color));
            return this;
        }

        public Builder setCancelBtn(CharSequence s, final View.OnClickListener listener) {
            mViewHolder.tvCancelButton.setText(s);
            // Dismisses first, then forwards the click, so a null listener makes the button only
            // close the dialog.
            mViewHolder.tvCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }

        public Builder setCancelBtn(CharSequence s, int color, final View.OnClickListener listener) {
            mViewHolder.tvCancelButton.setText(s);
            mViewHolder.tvCancelButton.setTextColor(ContextCompat.getColor(mContext, color));
            mViewHolder.tvCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }

        public Builder setConfrimBtn(CharSequence s, final View.OnClickListener listener) {
            mViewHolder.tvConfirmBUtton.setText(s);
            mViewHolder.tvConfirmBUtton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }

        public Builder setConfrimBtn(CharSequence s, int color, final View.OnClickListener listener) {
            mViewHolder.tvConfirmBUtton.setText(s);
            mViewHolder.tvConfirmBUtton.setTextColor(ContextCompat.getColor(mContext, color));
            mViewHolder.tvConfirmBUtton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }

        /**
         * Returns the Dialog built in the constructor rather than a new one, so calling it twice
         * yields the same instance.
         */
        public Dialog create() {
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null)
                mDialog.dismiss();
        }

        public void show() {
            mDialog.show();
        }

        /**
         * Runs from the constructor, so the holder and window exist before any setter runs. The
         * content view is set before the window attributes are read back and rewritten. The width
         * is 80% of the default display's pixel width, truncated: on a 1080 px wide screen
         * lp.width becomes 864.
         */
        public void initView() {
            mDialog = new Dialog(mContext, DialogUtils.getStyle());
            mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_qq, null);
            mViewHolder = new ViewHolder(mView);
            mDialog.setContentView(mView);
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = (int) (dm.widthPixels * 0.8);
            mDialog.getWindow().setAttributes(lp);
        }


        /**
         * Finds the title, message and both button views in the inflated layout once, so the
         * setters don't search the view tree again.
         */
        class ViewHolder {
            TextView tvTitle;
            TextView tvTime;
            TextView tvCancelButton;
            TextView tvConfirmBUtton;

            public ViewHolder(View v) {
                tvTitle = v.findViewById(R.id.tv_dialog_openqq_title);
                tvTime = v.findViewById(R.id.tv_dialog_openqq_time);
                tvCancelButton = v.findViewById(R.id.tv_dialog_openqq_cancel);
                tvConfirmBUtton = v.findViewById(R.id.tv_dialog_openqq_ok);
            }
        }
    }
}
