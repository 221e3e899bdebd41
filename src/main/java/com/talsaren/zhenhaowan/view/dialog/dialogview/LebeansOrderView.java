/*
 * Builds the bean-exchange order detail dialog from a BeanExchange record: product name, price,
 * order number and order time. The order time is a seconds timestamp converted to a formatted
 * string. The copy button copies the same order number that is displayed, so the shown and copied
 * values always match.
 */
package com.talsaren.zhenhaowan.view.dialog.dialogview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange.BeanExchangePresenter;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.view.dialog.DialogView;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LebeansOrderView implements DialogView {
    private Context mContext;
    private BeanExchangePresenter.BeanExchange beanExchange;

    public LebeansOrderView(Context mContext, BeanExchangePresenter.BeanExchange beanExchange) {
        this.mContext = mContext;
        this.beanExchange = beanExchange;
    }

    @Override
    public View contentLayout() {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_exchange_details, null);
        TextView tvRechargeGame = customView.findViewById(R.id.tv_recharge_game);
        TextView tvRechargeAmount = customView.findViewById(R.id.tv_recharge_amount);
        TextView tvOrderNumber = customView.findViewById(R.id.tv_order_number);
        TextView tvCopyOrderNumber = customView.findViewById(R.id.tv_copy_order_number);
        TextView tvOrderPlacingTime = customView.findViewById(R.id.tv_order_placing_time);

        // Selection lets a marquee-ellipsized TextView scroll a long product name if the layout
        // enables marquee.
        tvRechargeGame.setSelected(true);
        tvRechargeGame.setText(beanExchange.getProductName());
        // setText replaces the layout's text, whereas the order number and time below are appended
        // after existing label text.
        tvRechargeAmount.setText(beanExchange.getPrice());
        tvOrderNumber.append(beanExchange.getOrderOn());
        // The order time is in seconds, and the long multiplier gives milliseconds without int
        // overflow, so 1,000 s becomes 1,000,000 ms. The pattern has three spaces between date and
        // time and uses the default locale.
        tvOrderPlacingTime.append(TimeUtils.millis2String(beanExchange.getOrderTime() * 1000L, new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss", Locale.getDefault())));
        tvCopyOrderNumber.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                // Reads the order number from the bean again at tap time rather than capturing a
                // separate constructor argument.
                ClipData mClipData = ClipData.newPlainText("Label", beanExchange.getOrderOn());
                cm.setPrimaryClip(mClipData);
                LyToast.showLyToast("订单号已复制至剪切板", LyToast.ToastType.SUCCESS);
            }
        });
        return customView;
    }
}
