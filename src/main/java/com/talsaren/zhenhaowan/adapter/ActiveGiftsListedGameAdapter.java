/*
 * Lists games that have active gifts, one row each: name, title of the first gift, gift count and
 * icon loaded from a URL. Tapping a row posts a StartBrotherEvent carrying an
 * ActiveGiftsListFragment built from the whole item. Whatever subscribes to that event opens the
 * page, so this adapter never navigates by itself.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.ActiveGiftsGameBean;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import org.greenrobot.eventbus.EventBus;

public class ActiveGiftsListedGameAdapter extends BaseQuickAdapter<ActiveGiftsGameBean, MyViewHolder> {

    public ActiveGiftsListedGameAdapter() {
        super(R.layout.item_active_gifts_listed_game, null);
    }

    @Override
    protected void convert(MyViewHolder helper, final ActiveGiftsGameBean item) {
        helper.setText(R.id.tv_game_name, item.getGameName());
        helper.setText(R.id.tv_fist_gifts_name, item.getTitle());
        // The count gets the measure word 个, so 3 gifts show as 3个.
        helper.setText(R.id.tv_gift_count, item.getLibaoNum() + "个");
        helper.setImageUrl(R.id.iv_avatar, item.getGameIcon());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StartBrotherEvent(ActiveGiftsListFragment.newInstance(item)));
            }
        });
    }

}
