/*
 * Shows games that have cash coupons for sale, with game name, first product name, coupon count
 * and icon. Tapping a row posts a StartBrotherEvent carrying a CashCouponListFragment for that
 * game, and whatever subscribes to that event opens it.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.CashCouponBean;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponListFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import org.greenrobot.eventbus.EventBus;

public class CashCouponAdapter extends BaseQuickAdapter<CashCouponBean.CashCouponGameBean, MyViewHolder> {

    public CashCouponAdapter() {
        super(R.layout.item_cash_coupon_game, null);
    }

    @Override
    protected void convert(MyViewHolder helper, final CashCouponBean.CashCouponGameBean item) {
        helper.setText(R.id.tv_game_name, item.getGameName());
        helper.setText(R.id.tv_fist_gifts_name, item.getFirstProductName());
        // The count gets the measure word 张, so 5 coupons show as 5张.
        helper.setText(R.id.tv_gift_count, item.getTotalCouponCnt() + "张");
        helper.setImageUrl(R.id.iv_avatar, item.getIcon());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole game item is handed over, so the list page can use its data without
                // looking the game up again.
                EventBus.getDefault().post(new StartBrotherEvent(CashCouponListFragment.newInstance(item, 0)));
            }
        });
    }
}
