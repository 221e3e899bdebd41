/*
 * Binds recommended games with a name, an icon and one progress button whose role comes from the
 * item's status, plus a row click that opens game detail with id, icon and size. Status 2 hands
 * the button to a DownLoadControlCenter built around the item. Status 0 turns it into an enabled
 * booking button that asks the GamesPresenter to subscribe. Any other status shows a fixed
 * reserved label and disables the button.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.GameRecommendBean;
import com.talsaren.zhenhaowan.support.download.core.DownLoadControlCenter;
import com.talsaren.zhenhaowan.ui.games.GamesPresenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameRecommendAdapter extends BaseQuickAdapter<GameRecommendBean.DataBean.ListBean, MyViewHolder> {
    /**
     * Supplied by the constructor and used only when a status-0 button is tapped, to subscribe to
     * that game by id.
     */
    private GamesPresenter mPresenter;

    public GameRecommendAdapter(List<GameRecommendBean.DataBean.ListBean> data, GamesPresenter presenter) {
        super(R.layout.item_game_recommend, data);
        mPresenter = presenter;
    }

    @Override
    protected void convert(MyViewHolder helper, final GameRecommendBean.DataBean.ListBean item) {
        // Holders are not reused for other items, so one item's button listener and enabled state
        // stay with its own row.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_game_recommend, item.getNickname());
        ImageView gameIcon = helper.getView(R.id.iv_game_recommend);
        ImageLoader.getInstance().displayImageWithPlatte(gameIcon, item.getIcon());
        LYProgressButton btnGameRecommend = helper.getView(R.id.btn_game_recommend);
        DownLoadControlCenter center = new DownLoadControlCenter(mContext, btnGameRecommend, item);
        if (item.getStatus() == 2) {
            center.updateButtonState();
        } else if (item.getStatus() == 0) {
            btnGameRecommend.setStartText(mContext.getResources().getString(R.string.tv_booking));
            btnGameRecommend.setEnabled(true);
            btnGameRecommend.setOnClickListener(v -> mPresenter.subscribeGame(item.getGameId()));
        } else {
            // Every status other than 0 or 2 lands here, and the button is disabled so it takes no
            // taps.
            btnGameRecommend.setStartText("已预约");
            btnGameRecommend.setEnabled(false);
        }
        helper.itemView.setOnClickListener(v -> {
            EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId(),item.getIcon(),item.getSize())));
        });
    }
}
