/*
 * Builds the body of a payment-record detail dialog from a PayItemDetails bean. contentLayout
 * inflates the order-details layout each time it is called and always fills in the amount, order
 * number and creation time. For status 0, 1 or 2 it also reveals the product, coupon,
 * actual-payment, currency-payment and Alipay/WeChat rows, and adjusts padding to fit whichever
 * payment rows appear. A copy button puts the constructor's order number on the clipboard.
 */
package com.talsaren.zhenhaowan.view.dialog.dialogview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay.PayRecordPresenter;
import com.talsaren.zhenhaowan.util.FormatUtils;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.view.dialog.DialogView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ConsumptionDetailView implements DialogView {

    private Context mContext;
    /**
     * Order number that is both displayed and copied; it is passed in separately rather than read
     * from the bean.
     */
    private String number;
    private PayRecordPresenter.PayItemDetails responseBean;

    public ConsumptionDetailView(Context mContext, String number, PayRecordPresenter.PayItemDetails responseBean) {
        this.mContext = mContext;
        this.number = number;
        this.responseBean = responseBean;
    }

    @Override
    public View contentLayout() {
        // Inflating with a null parent returns an unattached view, which the dialog that calls
        // contentLayout then hosts.
        View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_details, null);
        // The "0.00" pattern always gives two decimals, so an amount of 12.5 shows as 12.50 and 3
        // shows as 3.00.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        TextView rechargeGame = customView.findViewById(R.id.recharge_game);
        TextView tvRechargeGame = customView.findViewById(R.id.tv_recharge_game);

        TextView tvRechargeAmount = customView.findViewById(R.id.tv_recharge_amount);

        TextView voucherDeduction = customView.findViewById(R.id.voucher_deduction);
        TextView tvVoucherDeduction = customView.findViewById(R.id.tv_voucher_deduction);


        TextView actualPayment = customView.findViewById(R.id.actual_payment);
        TextView tvActualPayment = customView.findViewById(R.id.tv_actual_payment);

        LinearLayout paymentTypeModule = customView.findViewById(R.id.payment_type_module);
        TextView currencyPayment = customView.findViewById(R.id.currency_payment);
        TextView tvCurrencyPayment = customView.findViewById(R.id.tv_currency_payment);
        TextView alipayWeChatPayment = customView.findViewById(R.id.alipay_weChat_payment);
        TextView tvAlipayWeChatPayment = customView.findViewById(R.id.tv_alipay_weChat_payment);

        TextView tvOrderNumber = customView.findViewById(R.id.tv_order_number);
        TextView tvCopyOrderNumber = customView.findViewById(R.id.tv_copy_order_number);
        TextView tvOrderPlacingTime = customView.findViewById(R.id.tv_order_placing_time);
        TextView tvOrderPaymentTime = customView.findViewById(R.id.tv_order_payment_time);

        // append keeps any text the layout already put in the view and adds the formatted amount
        // after it.
        tvRechargeAmount.append(decimalFormat.format(new BigDecimal(responseBean.getAmount())));
        tvOrderNumber.append(number);
        // A TextView must be selected for marquee ellipsizing to scroll; the layout decides
        // whether marquee is used.
        tvRechargeGame.setSelected(true);
        tvOrderPlacingTime.append(FormatUtils.formatDate(responseBean.getCreateTime()));
        // Only statuses 0, 1 and 2 reveal the detail rows; for any other status those rows keep
        // the layout's default visibility.
        if (responseBean.getStatus()==1
                ||responseBean.getStatus()==2
                        ||responseBean.getStatus()==0){
            rechargeGame.setVisibility(View.VISIBLE);
            tvRechargeGame.setVisibility(View.VISIBLE);
            tvRechargeGame.setText(responseBean.getProductName());


            // The coupon row appears only when the amount is non-empty and not the literal "0",
            // and the raw string is appended without decimal formatting.
            if (!TextUtils.isEmpty(responseBean.getCouponAmount())&&!responseBean.getCouponAmount().equals("0")){
                voucherDeduction.setVisibility(View.VISIBLE);
                tvVoucherDeduction.setVisibility(View.VISIBLE);
                tvVoucherDeduction.append(responseBean.getCouponAmount());
            }

            actualPayment.setVisibility(View.VISIBLE);
            tvActualPayment.setVisibility(View.VISIBLE);


            // A non-"0" point value is shown in parentheses before the price, so point "50" with a
            // real amount of 9.9 renders as (50)￥9.90.
            tvActualPayment.setText((TextUtils.equals(responseBean.getPoint(),"0")?"":"("+responseBean.getPoint()+")")+
                   "￥"+ decimalFormat.format(new BigDecimal(responseBean.getRealAmount())));

            if (!TextUtils.isEmpty(responseBean.getTtbAmount())&&!responseBean.getTtbAmount().equals("0")){
                currencyPayment.setVisibility(View.VISIBLE);
                tvCurrencyPayment.setVisibility(View.VISIBLE);
                tvCurrencyPayment.append(": ￥" + decimalFormat.format(new BigDecimal(responseBean.getTtbAmount())));
            }

            if (!responseBean.getPayAmount().equals("0")){
                alipayWeChatPayment.setVisibility(View.VISIBLE);
                // A pay type of 1 selects the Alipay label, and every other value falls back to
                // the WeChat label.
                alipayWeChatPayment.setText((responseBean.getPayType()==1 ? App.CONTEXT.getString(R.string.pay_alipay):App.CONTEXT.getString(R.string.pay_wechat)) + ": ");
                tvAlipayWeChatPayment.setVisibility(View.VISIBLE);
                tvAlipayWeChatPayment.append("￥"+ decimalFormat.format(new BigDecimal(responseBean.getPayAmount())));
            }

            // When both the currency row and the third-party payment row are visible, a 12 px
            // bottom padding separates them.
            if (!TextUtils.isEmpty(responseBean.getTtbAmount())&&!responseBean.getTtbAmount().equals("0")
                    && !responseBean.getPayAmount().equals("0")) {
                currencyPayment.setPadding(0,0,0,12);
            }

            // When neither payment row is shown, the module gets a 40 px bottom padding instead.
            if ((TextUtils.isEmpty(responseBean.getTtbAmount())||responseBean.getTtbAmount().equals("0"))
            &&(TextUtils.isEmpty(responseBean.getPayAmount())||responseBean.getPayAmount().equals("0"))){
                paymentTypeModule.setPadding(0,0,0,40);
            }

            // The payment time is shown only for status 1, not for statuses 0 or 2.
            if (responseBean.getStatus()==1){
                tvOrderPaymentTime.setVisibility(View.VISIBLE);
               tvOrderPaymentTime.append(FormatUtils.formatDate(responseBean.getPayTime()));
            }


        }
        // Without a clipboard service the tap does nothing and no toast appears; "Label" is only
        // the clip's description.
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

}
