/*
 * Binds a simple game list: each SimpleGameBean row shows a name and icon, and a tap posts a
 * StartBrotherEvent for GameDetailFragment with the game's ID, icon and size.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.SimpleGameBean;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameItemAdapter extends BaseQuickAdapter<SimpleGameBean, MyViewHolder> {

    public GameItemAdapter(int layoutResId, @Nullable List<SimpleGameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, SimpleGameBean item) {
        // Null entries are skipped, so the recycled row keeps its earlier content and click
        // listener.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_game_name, item.getGameName());
        helper.setImageUrl(R.id.iv_avatar, item.getGameIcon());
        // Passing the icon and size along with the ID gives the detail screen data it can use
        // before loading finishes.
        helper.itemView.setOnClickListener(view -> EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId(),item.getGameIcon(),item.getSize()))));
    }

}
