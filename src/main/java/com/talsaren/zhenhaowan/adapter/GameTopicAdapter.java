/*
 * Shows game topics as rows with an image and a name. A row click builds a
 * GameSpecialPresenter.ResponseBean from the topic and posts an EventBus event carrying a
 * special-details fragment for it.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.GameTopicBean;
import com.talsaren.zhenhaowan.ui.games.gamespecial.GameSpecialPresenter;
import com.talsaren.zhenhaowan.ui.games.specialdetials.SpecialDetialsFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameTopicAdapter extends BaseQuickAdapter<GameTopicBean.DataBean.ListBean, MyViewHolder> {
    public GameTopicAdapter(List<GameTopicBean.DataBean.ListBean> data) {
        super(R.layout.item_game_topic, data);
    }

    @Override
    protected void convert(MyViewHolder helper, GameTopicBean.DataBean.ListBean item) {
        helper.setImageUrl(R.id.iv_game_topic, item.getImage());
        helper.setText(R.id.tv_name_topic, item.getName());
        helper.itemView.setOnClickListener(v -> {
            // The bean is built inside the click handler, copying id, description, image and name.
            // The details fragment is created from that response type, not from the topic bean
            // itself.
            GameSpecialPresenter.ResponseBean bean = new GameSpecialPresenter.ResponseBean();
            bean.setId(item.getId());
            bean.setDescription(item.getDescription());
            bean.setImage(item.getImage());
            bean.setName(item.getName());
            EventBus.getDefault().post(new StartBrotherEvent(SpecialDetialsFragment.newInstance(bean)));
        });
    }
}
