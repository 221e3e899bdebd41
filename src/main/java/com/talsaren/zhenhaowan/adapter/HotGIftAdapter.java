/*
 * Lists games in the gift center's hot section with icon, game name and gift count, and opens that
 * game's gift list when a row is tapped.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.HotGiftBean;
import com.talsaren.zhenhaowan.ui.games.giftlist.GiftListFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼包中心热门礼包adapter
 */
public class HotGIftAdapter extends BaseQuickAdapter<HotGiftBean.DataBean.ListBean, MyViewHolder> {

    public HotGIftAdapter(int layoutResId,
                          @Nullable List<HotGiftBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, HotGiftBean.DataBean.ListBean item) {
        helper.setImageUrl(R.id.iv_gift_icon, item.getIcon())
                .setText(R.id.tv_gift_name, item.getGameName())
                .setText(R.id.tv_gift_count, "礼包数：" + item.getCount());
        // The tap posts a StartBrotherEvent wrapping a GiftListFragment built from the game id,
        // icon and name, and the event's subscriber performs the navigation.
        helper.itemView.setOnClickListener(v ->
                EventBus.getDefault().post(new StartBrotherEvent(GiftListFragment.newInstance(item.getGameId(), item.getIcon(), item.getGameName()))));
    }
}
