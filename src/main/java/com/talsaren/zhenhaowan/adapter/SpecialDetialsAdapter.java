/*
 * Fills each game row from a GameColumnListBean through MyViewHolder.showGameItem and reports taps
 * on the reserve button through the adapter's child-click callback. A tap on the whole row opens
 * the game's detail page, and the coupon view is always hidden.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.GameColumnListBean;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecialDetialsAdapter extends BaseQuickAdapter<GameColumnListBean, MyViewHolder> {
    public SpecialDetialsAdapter(int layoutResId, @Nullable List<GameColumnListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, GameColumnListBean item) {
        helper.showGameItem(item);
        helper.addOnClickListener(R.id.btn_reserve);
        // Navigation goes through EventBus, so the subscriber of StartBrotherEvent starts the
        // GameDetailFragment built from this item's game id.
        helper.itemView.setOnClickListener(v -> EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId()))));

        helper.setVisible(R.id.tv_coupon, false);
    }
}
