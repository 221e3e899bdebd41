/*
 * Displays game advertisement images in a list using the fixed item_game_ads layout. For each
 * HomeAdBean.DataBean it loads the ad image into the row's ImageView, passing a target width
 * worked out so that three images and their spacing fit across the screen.
 */
package com.talsaren.zhenhaowan.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.HomeAdBean;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

/**
 * 游戏广告位adapter
 */
public class GameAdsAdapter extends BaseQuickAdapter<HomeAdBean.DataBean, MyViewHolder> {

    public GameAdsAdapter(List<HomeAdBean.DataBean> list) {
        super(R.layout.item_game_ads, list);
    }

    @Override
    protected void convert(MyViewHolder helper, HomeAdBean.DataBean adsInfoBean) {
        ImageView gameAdsImageView = helper.getView(R.id.iv_game_ads);
        int screenWidth = ScreenUtils.getScreenWidth();
        // Subtracts three 10dp gaps from the screen width and splits what is left in three. For
        // example, if dp2px(10) returns 30 on a 1080-pixel screen, each image gets (1080 - 90) / 3
        // = 330 pixels.
        int imageViewWidth = (screenWidth - UIHelper.dp2px(10) * 3) / 3;
        ImageLoader.getInstance().displayImageFullShow(adsInfoBean.getImage(), gameAdsImageView, imageViewWidth, false);
    }
}
