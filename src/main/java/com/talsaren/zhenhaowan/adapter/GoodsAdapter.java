/*
 * Fills each bean-mall product row with the coupon amount, the product name and the bean price.
 * Tapping the row posts an EventBus event carrying a new goods-detail fragment for that product
 * id.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.beanmail.BeanMallPresenter;
import com.talsaren.zhenhaowan.ui.beanmail.detail.GoodsDetailFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 乐豆商城item adapter
 */
public class GoodsAdapter extends BaseQuickAdapter<BeanMallPresenter.GoodsDetail, BaseViewHolder> {

    public GoodsAdapter(int layoutResId, @Nullable List<BeanMallPresenter.GoodsDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanMallPresenter.GoodsDetail item) {
        // Appending "" turns each value into a String, so the CharSequence overload of setText is
        // used.
        helper.setText(R.id.tv_price,item.getCouponAmount()+"");
        helper.setText(R.id.tv_name,item.getProductName()+"");
        helper.setText(R.id.tv_coupon_amount,item.getPrice()+"乐豆");
        // Whatever subscribes to StartBrotherEvent does the actual navigation; the adapter only
        // builds the fragment.
        helper.itemView.setOnClickListener(v-> EventBus.getDefault().post(new StartBrotherEvent(GoodsDetailFragment.newInstance(item.getProductId()))));
    }
}
