/*
 * Shows the coupons offered for one game: product name, face amount, formatted price and spending
 * condition. The buy button's tap goes to the adapter's child-click listener. A tap elsewhere on
 * the row posts a StartBrotherEvent that carries a CouponDetailFragment for the coupon's product
 * id.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.CashCouponBean;
import com.talsaren.zhenhaowan.ui.gifts.coupondetail.CouponDetailFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;

public class CashCouponListAdapter extends BaseQuickAdapter<CashCouponBean.CashCouponGameListBean, MyViewHolder> {

    public CashCouponListAdapter() {
        super(R.layout.item_cash_coupon_list, null);
    }


    /**
     * Keeps at most two decimals and drops trailing zeros: 12.5 prints as 12.5, 8 as 8, and 3.456
     * rounds to 3.46.
     */
    DecimalFormat format = new DecimalFormat("#.##");
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance();

    @Override
    protected void convert(MyViewHolder helper, final CashCouponBean.CashCouponGameListBean item) {
        helper.setText(R.id.tv_product_name, item.getProductName());
        helper.setText(R.id.tv_coupon_jiner, item.getAmount());
        // The price goes through BigDecimal before formatting, so it prints without scientific
        // notation.
        helper.setText(R.id.tv_price, format.format(new BigDecimal(item.getPrice())));
        // A condition of 0 means the coupon works for any amount (满任意金额); otherwise 100 shows as
        // 满100元可用, usable once spending reaches 100 yuan.
        helper.setText(R.id.tv_condition, item.getCondition() == 0 ? "满任意金额" : "满" + item.getCondition() + "元可用");
        helper.addOnClickListener(R.id.btn_cash_coupon_buy);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page is opened by product id only, not with the whole item.
                EventBus.getDefault().post(new StartBrotherEvent(CouponDetailFragment.newInstance(item.getProductId())));
            }
        });
    }

}
