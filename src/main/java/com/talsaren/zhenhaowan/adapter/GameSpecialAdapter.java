/*
 * Loads each special topic's image into a cell, scaled by the image loader to a width computed
 * from the screen.
 */
package com.talsaren.zhenhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.games.gamespecial.GameSpecialPresenter;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

public class GameSpecialAdapter extends BaseQuickAdapter<GameSpecialPresenter.ResponseBean, MyViewHolder> {
    public GameSpecialAdapter(int layoutResId, @Nullable List<GameSpecialPresenter.ResponseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, GameSpecialPresenter.ResponseBean item) {
        ImageView specialIcon = helper.getView(R.id.iv_item_game_special);
        // The target width is the screen width less three 10dp gaps, halved so two cells sit side
        // by side. On a 1080px screen where dp2px(10) is 30, that is (1080 - 90) / 2 = 495 px.
        ImageLoader.getInstance().displayImageFullShow(item.getImage(), specialIcon, (ScreenUtils.getScreenWidth() - UIHelper.dp2px(10) * 3)/2);
    }
}
