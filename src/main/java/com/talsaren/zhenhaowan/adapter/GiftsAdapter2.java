/*
 * Binds each recommended gift the same way as the hot-sale list: icon, title, content and the
 * percentage still left. The claim button's state depends on whether the user already received the
 * gift and whether any stock remains.
 */
package com.talsaren.zhenhaowan.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.GiftRecommendBean;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

public class GiftsAdapter2 extends BaseQuickAdapter<GiftRecommendBean.DataBean.ListBean, MyViewHolder> {
    public GiftsAdapter2(int layoutResId, List<GiftRecommendBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder holder, GiftRecommendBean.DataBean.ListBean item) {
        //计算bean的剩余百分比
        int surplus = (item.getTotal() - item.getUsed()) * 100 / item.getTotal();
        holder.setImageUrl(R.id.iv_avatar, item.getGameIcon())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setGone(R.id.tv_content, true)
                .setText(R.id.tv_surplus, "剩余：" + surplus + "%");
        Button btn = holder.getView(R.id.button);
        if (item.getReceived() == 1){
            //已经领取
            btn.setText(App.CONTEXT.getString(R.string.gift_received));
            btn.setEnabled(false);
        }else {
            btn.setEnabled( !(item.getUsed() >= item.getTotal()) );
            btn.setText(App.CONTEXT.getString(R.string.gift_receive));
        }
        // Registering the button sends its presses to the child-click listener set on this
        // adapter, not to a per-row listener.
        holder.addOnClickListener(R.id.button);
    }
}
