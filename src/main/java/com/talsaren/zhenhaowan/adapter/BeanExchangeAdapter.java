/*
 * Shows exchange orders with coupon amount, product name and order number. The copy and
 * order-detail taps both go to the adapter's single child-click listener, which has to tell them
 * apart by view id.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange.BeanExchangePresenter;

import java.util.List;

public class BeanExchangeAdapter extends BaseQuickAdapter<BeanExchangePresenter.BeanExchange, BaseViewHolder> {
    public BeanExchangeAdapter(int layoutResId, @Nullable List<BeanExchangePresenter.BeanExchange> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanExchangePresenter.BeanExchange item) {
        helper.setText(R.id.tv_coupon_amount, item.getCouponAmount());
        helper.setText(R.id.tv_name, item.getProductName());
        // The order number is prefixed with 订单号 (order number) for display.
        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrderOn());
        helper.addOnClickListener(R.id.tv_copy).addOnClickListener(R.id.tv_order_detail);
    }
}
