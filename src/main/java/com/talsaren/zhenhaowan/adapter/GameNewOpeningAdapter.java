/*
 * Lists newly opened game servers on top of QuickTimelineAdapter. Each ServerBean row shows the
 * game name, server name and image, and a tap posts a StartBrotherEvent opening that game's
 * details. The three constructors only forward to the matching superclass constructors.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameNewOpeningAdapter extends QuickTimelineAdapter<ServerBean> {


    public GameNewOpeningAdapter(int layoutResId, @Nullable List<ServerBean> data) {
        super(layoutResId, data);
    }

    public GameNewOpeningAdapter(@Nullable List<ServerBean> data) {
        super(data);
    }

    public GameNewOpeningAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MyViewHolder helper, ServerBean item) {
        // The listener is set on every bind so that it always captures the currently bound item's
        // game ID.
        helper.itemView.setOnClickListener(view -> EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId()))));

        helper.setText(R.id.tv_game_name, item.getGameName())
                .setText(R.id.tv_newest_name, item.getServerName());
        helper.setImageUrl(R.id.iv_avatar, item.getImage());
        // The discount label is always hidden for these rows.
        helper.setVisible(R.id.tv_discount, false);
        // The bound ServerBean is kept as the view tag so code holding only the item view can read
        // it.
        helper.itemView.setTag(item);
    }


}
