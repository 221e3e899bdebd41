/*
 * Builds the body of a coupon-conditions dialog. Rule one is picked by payType and rule two by
 * gameType, then the game-name text is filled in. After layout, a gradient overlay is added that
 * is as tall as the name text, capped at 200dp.
 */
package com.talsaren.zhenhaowan.view.dialog.dialogview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.LYFontTextView;
import com.talsaren.zhenhaowan.view.dialog.DialogView;

public class CouponConditionView implements DialogView {

    private Context mContext;
    private int payType;
    private int gameType;
    private String gameName;
    private String title;

    public CouponConditionView(Context context, int payType, int gameType, String gameName, String title) {
        this.mContext = context;
        this.payType = payType;
        this.gameType = gameType;
        this.gameName = gameName;
        this.title = title;
    }

    @Override
    public View contentLayout() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_condition, null);
        LYFontTextView condition1 = view.findViewById(R.id.tv_condition1);
        LYFontTextView condition2 = view.findViewById(R.id.tv_condition2);
        LYFontTextView gameNames = view.findViewById(R.id.content_main);
        RelativeLayout relativeLayout = view.findViewById(R.id.layout_game);

        // payType indexes this array directly, so it must be 0 (no first/renewal limit), 1 (first
        // recharge only) or 2 (renewal only).
        String[] paymentRules = {"1. 不限首续充","1. 仅限首充","1. 仅限续充"};
        String conditionText1 = paymentRules[payType];

        condition1.setText(conditionText1);

        // gameType 1 inserts the topic title into rule two and 3 uses the all-games-except text;
        // other values leave the layout's default text.
        if (gameType == 1) {
            condition2.setText(String.format("2. “%1$s”专题游戏可用:", title));
        } else if (gameType == 3) {
            condition2.setText("2. 所有游戏除指定游戏外:");
        }

        gameNames.setText(gameName);

        // post defers the work until after the layout pass, because getHeight returns 0 before the
        // text has been measured.
        gameNames.post(() -> {
            int height = gameNames.getHeight();
            View alphaView = new View(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The height is capped in pixels, so text 350dp tall gets a 200dp overlay while 120dp
            // text gets 120dp.
            if (height > SizeUtils.dp2px(200)) {
                layoutParams.height = SizeUtils.dp2px(200);
            } else {
                layoutParams.height = height;
            }
            alphaView.setLayoutParams(layoutParams);
            alphaView.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_text));
            // Each call adds one overlay to its own freshly inflated layout_game container.
            relativeLayout.addView(alphaView);
        });

        return view;
    }


}
