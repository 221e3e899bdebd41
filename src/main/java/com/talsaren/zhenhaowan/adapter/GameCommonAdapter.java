/*
 * Binds a full game card from CommonGameBean: icon, name, type, subject, gift badge, up to three
 * tags or a publicity line, and a tap that opens game details. The constructor takes only a
 * layout, so data is supplied later through the BaseQuickAdapter data methods.
 */
package com.talsaren.zhenhaowan.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.CommonGameBean;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 废弃
 */
@Deprecated
public class GameCommonAdapter extends BaseQuickAdapter<CommonGameBean, MyViewHolder> {

    public GameCommonAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(MyViewHolder helper, CommonGameBean item) {
        helper.setImageUrl(R.id.iv_avatar, item.getIcon())
                .setText(R.id.tv_game_name, item.getGameName())
                .setText(R.id.tv_type, item.getType())
                .setText(R.id.tv_subject, item.getSubject())
                .setVisible(R.id.iv_item_home_gift, item.getWeekGift() == 0 ? false : true);
        helper.gameNameMaxWidth();
        // With no tag string, the publicity text goes into tv_content instead of the tag views.
        if (TextUtils.isEmpty(item.getTag())) {
            helper.setText(R.id.tv_content, item.getPublicity());
        } else {
            // Tags are comma-separated. Only the first three fill tv_tag1 to tv_tag3, so "a,b,c,d"
            // shows a, b and c and drops d.
            String[] tags = item.getTag().split(",");
            int[] tagIds = new int[]{R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3};

            for (int i = 0; i < tags.length && i < tagIds.length; i++) {
                helper.setVisible(tagIds[i], true);
                helper.setText(tagIds[i], tags[i]);
            }
        }
        // The discount label is always hidden in this adapter.
        helper.setVisible(R.id.tv_discount, false);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen goes through EventBus as a StartBrotherEvent carrying
                // only the game ID.
                EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId())));
            }
        });
    }
}
