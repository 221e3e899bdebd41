/*
 * Declares a list adapter on the fixed item_game_gift layout whose convert binds no data, so rows
 * show only the layout's static content.
 */
package com.talsaren.zhenhaowan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.GameGIftsBean;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

/**
 * 废弃
 */
@Deprecated
public class GameGiftAdapter extends BaseQuickAdapter<GameGIftsBean.DataBean.GameGiftBean, MyViewHolder> {

    public GameGiftAdapter(List<GameGIftsBean.DataBean.GameGiftBean> data) {
        super(R.layout.item_game_gift, data);
    }

    @Override
    protected void convert(MyViewHolder helper, GameGIftsBean.DataBean.GameGiftBean item) {

    }
}
