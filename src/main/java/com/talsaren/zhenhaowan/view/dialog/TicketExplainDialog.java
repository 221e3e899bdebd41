/*
 * Shows a centred, non-cancelable explanation of a ticket's rules. A nested Builder collects a
 * title, game names, pay type and game type and then constructs the dialog. In onCreate, those
 * values are mapped to fixed text lines, and the window is sized to 80% of the display width. Only
 * the confirm button closes it.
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

public class TicketExplainDialog extends AlertDialog {

    /**
     * Read only in onCreate, so setters called on the builder after build() but before the first
     * show still take effect.
     */
    private final Builder mBuilder;

    private TicketExplainDialog(Builder builder) {
        super(builder.mContext, R.style.transparentBgDialog);
        mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_ticket_explain);
        // Touches outside the dialog and the back key are both ignored, so the confirm button is
        // the only way to close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView tv_type = findViewById(R.id.tv_ticket_explian_type); // 首续类型
        TextView tv_usable = findViewById(R.id.tv_ticket_explian_usable); // 可使用的游戏
        TextView tv_game = findViewById(R.id.tv_ticket_explian_game); // 游戏名称
        TextView tv_confirm = findViewById(R.id.tv_ticket_explian_confirm); // 确定


        // A pay type outside 0 to 2 leaves whatever text the layout already has in this view.
        if (mBuilder.payType == 0) { // 0:无限制、1:必选首充、2:必选续充
            tv_type.setText("1. 不限首续充");
        } else if (mBuilder.payType == 1) {
            tv_type.setText("1. 仅限首充");
        } else if (mBuilder.payType == 2) {
            tv_type.setText("1. 仅限续充");
        }

         // The title is inserted as %1$s. Game types other than 1 and 3 leave the layout's
         // existing text.
         if (mBuilder.gameType == 1){ // 专题游戏
            tv_usable.setText(String.format("2. “%1$s”专题游戏可用:", mBuilder.title)); // 2.类型的游戏可用:
        } else if (mBuilder.gameType == 3) { // 排除游戏 3
            tv_usable.setText("2. 所有游戏除指定游戏外:");
        }

        // The game names are shown exactly as given. The builder's default of null leaves the view
        // empty.
        tv_game.setText(mBuilder.gameNames);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 设置Window宽度
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mBuilder.mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        // A 1080-pixel-wide display gives (int)(1080 * 0.8) = 864 pixels. Only the width is
        // changed, and the height keeps the window's current value.
        int mWidth = (int) (dm.widthPixels * 0.8);
        params.width = mWidth;
        window.setAttributes(params);
    }

    /**
     * Every setter returns the builder for chaining. Fields that are never set keep Java defaults:
     * null strings and type 0, which means "no restriction".
     */
    public static class Builder {

        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        private String title;       // 可用标题
        private String gameNames;   // 游戏名称
        private int payType;        // 首续类型 0:无限制、1:必选首充、2:必选续充
        private int gameType;       // 游戏类型

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setgameNames(String gameNames) {
            this.gameNames = gameNames;
            return this;
        }

        public Builder setPayType(int payType) {
            this.payType = payType;
            return this;
        }

        public Builder setgameType(int gameType) {
            this.gameType = gameType;
            return this;
        }

        public TicketExplainDialog build() {
            return new TicketExplainDialog(this);
        }
    }
}
