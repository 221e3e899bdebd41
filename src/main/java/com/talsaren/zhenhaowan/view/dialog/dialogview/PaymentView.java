/*
 * Builds the content view of a payment-method dialog from a PayBean. It shows the product name,
 * the price and the bean balance. It hides the ali and wechat rows when their PayMethodBean fields
 * are empty, and greys out and disables the bean row when the balance is below the price. The
 * three rows share one click listener that selects that row's status icon, clears the other two,
 * stores the channel code in payChannel and posts a PaymentSelectEvent on the default EventBus.
 * contentLayout must run before any click, since it assigns the icons changeStatus uses.
 */
package com.talsaren.zhenhaowan.view.dialog.dialogview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.PayMethodBean;
import com.talsaren.zhenhaowan.bean.PaymentSelectEvent;
import com.talsaren.zhenhaowan.view.LYFontTextView;
import com.talsaren.zhenhaowan.view.dialog.DialogView;

import org.greenrobot.eventbus.EventBus;

public class PaymentView implements DialogView {

    private Context mContext;
    private ImageView mIvStatusAli;
    private ImageView mIvStatusWechat;
    private ImageView mIvStatusLebean;
    PayBean bean;

    /**
     * Stays 0 until a row is clicked, and after that holds the last chosen code.
     */
    private int payChannel;//1：ali 2：wx 3：lebean

    public PaymentView(Context context, PayBean bean){
        mContext = context;
        this.bean = bean;
    }

    @Override
    public View contentLayout() {

        // Inflating with a null parent means the layout_* attributes on the layout's root are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon_payment, null);

        LYFontTextView tv_recharge_game = (LYFontTextView) view.findViewById(R.id.recharge_game);
        LYFontTextView tv_tv_recharge_game = (LYFontTextView) view.findViewById(R.id.tv_recharge_game);
        LYFontTextView tv_recharge_amount = (LYFontTextView) view.findViewById(R.id.recharge_amount);
        LYFontTextView tv_tv_recharge_amount = (LYFontTextView) view.findViewById(R.id.tv_recharge_amount);
        LYFontTextView tvBalance = (LYFontTextView) view.findViewById(R.id.tv_balance);
        LYFontTextView tvLeb = (LYFontTextView) view.findViewById(R.id.tv_leb);

        mIvStatusAli = (ImageView) view.findViewById(R.id.iv_status_ali);
        LinearLayout llAliPay = (LinearLayout) view.findViewById(R.id.ll_alipay);

        mIvStatusWechat = (ImageView) view.findViewById(R.id.iv_status_wechat);
        LinearLayout llWechatPay = (LinearLayout) view.findViewById(R.id.ll_wechat_pay);

        mIvStatusLebean = (ImageView) view.findViewById(R.id.iv_status_lebean);
        RelativeLayout llLeBeanPay = (RelativeLayout) view.findViewById(R.id.ll_lebean_pay);

        // Both strings must parse as numbers, or parseDouble throws. For example, a balance of
        // "5.00" against an amount of "10" gives 5.0 < 10.0, so the bean option is greyed out.
        if (Double.parseDouble(bean.getAmountRest()) < Double.parseDouble(bean.getAmount())){
            tvLeb.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvBalance.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            // A disabled view does not fire its click listener on touch, so the bean channel
            // cannot be picked when the balance is short.
            llLeBeanPay.setEnabled(false);
        }

        tv_tv_recharge_game.setText(bean.getProductName());
        // The amount string is shown unformatted, so "10" is displayed as "10元".
        tv_tv_recharge_amount.setText(bean.getAmount() + "元");

        setPaymentVisible(llAliPay, llWechatPay, tvBalance);

        registerClickListener(llAliPay);
        registerClickListener(llWechatPay);
        registerClickListener(llLeBeanPay);

        return view;
    }

    private void setPaymentVisible(LinearLayout llAlipay, LinearLayout lLWechat, LYFontTextView tvBanlance){
        tvBanlance.setText("（余额：" + bean.getAmountRest() + "元)");
        // A null or empty channel value hides that row, so it can never be clicked or chosen.
        if (TextUtils.isEmpty(bean.getWechat())){
            lLWechat.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.getZfb())){
            llAlipay.setVisibility(View.GONE);
        }
    }

    /**
     * Each call from the click listener passes exactly one true, so at most one status icon is
     * selected at a time.
     */
    private void changeStatus(boolean ali, boolean wechat, boolean lebean){
        mIvStatusAli.setSelected(ali);
        mIvStatusWechat.setSelected(wechat);
        mIvStatusLebean.setSelected(lebean);

    }

    private void registerClickListener(ViewGroup root){
        root.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // v is the row the listener was registered on, so its id identifies the
                        // chosen channel.
                        switch (v.getId()){
                            case R.id.ll_alipay:
                                changeStatus(true, false, false);
                                payChannel = 1;
                                break;
                            case R.id.ll_wechat_pay:
                                changeStatus(false, true, false);
                                payChannel = 2;

                                break;
                            case R.id.ll_lebean_pay:
                                changeStatus(false, false, true);
                                payChannel = 3;

                                break;
                            // For any other id, payChannel keeps its previous value, and the event
                            // below is still posted with it.
                            default:
                                break;
                        }

                        // Posted on every click, including repeat clicks on the row that is
                        // already selected.
                        EventBus.getDefault().post(new PaymentSelectEvent(payChannel, bean));
                    }
                }
        );
    }

    public static class PayBean extends PayMethodBean{

        private String amount;       //实际支付总金额
        private String amountRest;   //乐豆余额
        private String productName;  // 支付名称（游戏名字）
        private int productID;       //游戏id

        /**
         * The argument order (name, amount, id, balance) differs from the field order above, so
         * callers must pass the amount second and the balance last.
         */
        public PayBean(String productName, String amount, int productID, String amountRest){
            this.productName = productName;
            this.amount = amount;
            this.productID = productID;
            this.amountRest = amountRest;

        }

        public String getAmount(){
            return amount;
        }

        public int getProductID(){
            return productID;
        }

        public String getProductName(){
            return productName;
        }

        public String getAmountRest(){
            return amountRest;
        }

    }

}
