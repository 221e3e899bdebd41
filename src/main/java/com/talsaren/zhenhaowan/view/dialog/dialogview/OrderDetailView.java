/*
 * Builds a recharge-record detail dialog from a ChargeItemInfo. It reuses the consumption dialog's
 * layout but fills only the order number, amount, payment-method label, creation time and, for
 * status 10, payment time. getPaymentTypeToString maps the numeric pay type to an app string
 * resource. getDateToString and getDateToMinute split a seconds timestamp into separate date and
 * time strings, which contentLayout joins with a space.
 */
package com.talsaren.zhenhaowan.view.dialog.dialogview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record.RechargeRecordPresenter;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.view.dialog.DialogView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailView implements DialogView {

    private Context mContext;
    private String number;
    private RechargeRecordPresenter.ChargeItemInfo responseBean;

    public OrderDetailView(Context mContext, String number, RechargeRecordPresenter.ChargeItemInfo responseBean) {
        this.mContext = mContext;
        this.number = number;
        this.responseBean = responseBean;
    }

    @Override
    public View contentLayout() {
        // This is the same layout as ConsumptionDetailView; any row not touched here keeps the
        // layout's default visibility.
        View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_details, null);
        TextView tvOrderNumber = customView.findViewById(R.id.tv_order_number);
        TextView tvCopyOrderNumber = customView.findViewById(R.id.tv_copy_order_number);
        TextView tvRechargeAmount = customView.findViewById(R.id.tv_recharge_amount);
        TextView alipayWeChatPayment = customView.findViewById(R.id.alipay_weChat_payment);
        TextView tvOrderPlacingTime = customView.findViewById(R.id.tv_order_placing_time);
        TextView tvOrderPaymentTime = customView.findViewById(R.id.tv_order_payment_time);

        tvOrderNumber.append(number);
        // The amount is appended as the raw value, with no two-decimal formatting.
        tvRechargeAmount.append(responseBean.getAmount());
        alipayWeChatPayment.setVisibility(View.VISIBLE);
        // The Alipay/WeChat row is reused to show the method label for every pay type, including
        // manual, withdraw and channel.
        alipayWeChatPayment.setText(getPaymentTypeToString(responseBean.getPayType()));
        // The date and time helpers are called with the same timestamp and joined with one space,
        // giving a yyyy-MM-dd HH:mm:ss shape.
        tvOrderPlacingTime.append(getDateToString(responseBean.getCreateTime()) + " "+getDateToMinute(responseBean.getCreateTime()));
        // Payment time appears only for status 10; every other status leaves the row hidden or at
        // its layout default.
        if (responseBean.getStatus()==10){
            tvOrderPaymentTime.setVisibility(View.VISIBLE);
            tvOrderPaymentTime.append(getDateToString(responseBean.getPayTime()) + " "+getDateToMinute(responseBean.getPayTime()));
        }

        tvCopyOrderNumber.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                ClipData mClipData = ClipData.newPlainText("Label", number);
                cm.setPrimaryClip(mClipData);
                LyToast.showLyToast("订单号已复制至剪切板", LyToast.ToastType.SUCCESS);
            }
        });

        return customView;
    }

    /**
     * Maps pay type codes 0 to 4 (WeChat, Alipay, manual, withdraw, channel) and anything else,
     * including negatives, to the "other" string. The mapping differs from ConsumptionDetailView,
     * where only 1 means Alipay. Strings come from the application context.
     */
    public String getPaymentTypeToString(int payType) {
        String string;
        switch (payType) {
            case 0:
                string = App.CONTEXT.getString(R.string.pay_wechat);
                break;
            case 1:
                string = App.CONTEXT.getString(R.string.pay_alipay);
                break;
            case 2:
                string = App.CONTEXT.getString(R.string.pay_manual);
                break;
            case 3:
                string = App.CONTEXT.getString(R.string.pay_withdraw);
                break;
            case 4:
                string = App.CONTEXT.getString(R.string.pay_channel);
                break;
            default:
                string = App.CONTEXT.getString(R.string.pay_other);
                break;
        }
        return string;
    }

    /**
     * 得到日期
     */
    public String getDateToString(long tim){
        // tim is in seconds and the arithmetic is long, so 86,400 s becomes 86,400,000 ms with no
        // overflow.
        Date date = new Date(tim*1000);
        // A new formatter is built for each call and uses the default locale and time zone.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        return sd.format(date);
    }

    /**
     * 得到时分秒
     */
    public String getDateToMinute(long tim){
        // Uses the same seconds-to-milliseconds conversion as getDateToString but keeps only the
        // hour, minute and second part.
        Date date = new Date(tim*1000);
        SimpleDateFormat sd = new SimpleDateFormat("HH:mm:ss");
        return sd.format(date);
    }


}
