/*
 * Shows a centered tip dialog with one confirm button. The private constructor forces creation
 * through Builder.build(). onCreate later reads the builder's context and tip text, then widens
 * the window to a fraction of the screen width. Neither the back key nor an outside tap closes it;
 * only the confirm button dismisses.
 */
package com.talsaren.zhenhaowan.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talsaren.zhenhaowan.R;

/**
 * @类名描述：点卷说明弹窗
 */
public class DiscountTipDialog extends AlertDialog {
    private final Builder mBuilder;


    private DiscountTipDialog(Builder builder) {
        super(builder.mContext, R.style.transparentBgDialog);
        this.mBuilder = builder;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_discount_tip);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView tvTips = findViewById(R.id.tv_tips);
        TextView tvConfirm = findViewById(R.id.tv_ticket_explian_confirm);

        // tip stays null if setTip was never called on the builder.
        tvTips.setText(mBuilder.tip);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



        //获取屏幕宽高
        WindowManager wm = (WindowManager) mBuilder.mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window takes 80% of the display width and the cast drops any fraction. For example,
        // a 1080-pixel-wide screen gives 864.0, so the width is 864.
        attributes.width = (int) (outMetrics.widthPixels*0.8);
        // Editing the LayoutParams object alone does not resize the window; it must be passed back
        // through setAttributes.
        window.setAttributes(attributes);
    }

    public static class Builder {

        /**
         * The same context both constructs the dialog and provides the WindowManager used for the
         * screen size.
         */
        private final Context mContext;
        private String tip;

        public Builder(Context context) {
            this.mContext = context;
        }


        public Builder setTip(String tip) {
            this.tip = tip;
            return this;
        }



        public DiscountTipDialog build() {
            return new DiscountTipDialog(this);
        }
    }
}
