/*
 * Binds each column game entry to an item_home_game row, setting only its icon image.
 */
package com.talsaren.zhenhaowan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.HomeGameColumnBean;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

public class GameColumnAdapter extends BaseQuickAdapter<HomeGameColumnBean.DataBean.ListBeanX.ListBean, MyViewHolder> {


    public GameColumnAdapter(List<HomeGameColumnBean.DataBean.ListBeanX.ListBean> data) {
        super(R.layout.item_home_game, data);
    }

    @Override
    protected void convert(MyViewHolder helper, HomeGameColumnBean.DataBean.ListBeanX.ListBean item) {
        helper.setImageUrl(R.id.iv_avatar, item.getIcon());
    }
}
