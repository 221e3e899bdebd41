/*
 * Binds home column game items into a simple list row. The view holder's showGameItem fills the
 * row, the reserve button subscribes to the game through the GamesPresenter, and a row click posts
 * a game detail fragment for the item's id through EventBus.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.HomeGameColumnBean;
import com.talsaren.zhenhaowan.ui.games.GamesPresenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameSimpleListAdapter extends BaseQuickAdapter<HomeGameColumnBean.DataBean.ListBeanX.ListBean, MyViewHolder> {
    /**
     * Held from construction. Each reserve tap calls its subscribeGame with the tapped item's game
     * id.
     */
    GamesPresenter mGamesPresenter;

    public GameSimpleListAdapter(List<HomeGameColumnBean.DataBean.ListBeanX.ListBean> data, GamesPresenter gamesPresenter) {
        super(R.layout.item_home_game, data);
        mGamesPresenter = gamesPresenter;
    }

    @Override
    protected void convert(MyViewHolder helper, HomeGameColumnBean.DataBean.ListBeanX.ListBean item) {
        helper.showGameItem(item);
        helper.addOnClickListener(R.id.btn_reserve);
        Button btnReserve=helper.getView(R.id.btn_reserve);
        btnReserve.setOnClickListener(v->mGamesPresenter.subscribeGame(item.getGameId()));
        helper.itemView.setOnClickListener(v ->
                EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId())))
        );

    }
}
