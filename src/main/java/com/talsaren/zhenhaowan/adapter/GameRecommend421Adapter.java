/*
 * Binds recommended games into the 421 layout: name, a centre-cropped rounded icon, and a row
 * click that opens game detail with id, icon and size. It also sets a spacer view's width from the
 * item's slot within each group of four, so the offset grows from slot to slot.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.RecommendGameBean;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameRecommend421Adapter extends BaseQuickAdapter<RecommendGameBean, MyViewHolder> {

    public GameRecommend421Adapter(List<RecommendGameBean> data) {
        super(R.layout.item_game_recommend_421, data);
    }

    @Override
    protected void convert(MyViewHolder helper, RecommendGameBean item) {
        // Holders are marked non-recyclable, so each one keeps the spacer width set for its own
        // position.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_game_name, item.getGameName());
        ImageView recommendIcon = helper.getView(R.id.iv_game_icon);
        ImageLoader.getInstance().displayImageCenterCropAndCorner(recommendIcon, item.getIcon());
        helper.itemView.setOnClickListener(v -> EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(Integer.valueOf(item.getGameId()), item.getIcon(), item.getSize()))));
        // Position modulo 4 gives the slot, 0 to 3.
        int position = helper.getAdapterPosition() % 4;
        // This is the screen width less two 22dp margins and four 60dp icons, split four ways. If
        // dp2px(22) is 66 and dp2px(60) is 180 on a 1080px screen, it gives (1080 - 132 - 720) / 4
        // = 57, so slots 0 to 3 get 0, 19, 38 and 57.
        int mWidth = (ScreenUtils.getScreenWidth() - UIHelper.dp2px(22) * 2
                - UIHelper.dp2px(60) * 4)
                / 4;
        int width = 0;
        switch (position) {
            case 0:
                width = 0;
                break;
            case 3:
                width = mWidth;
                break;
            default:
                // Multiplying before dividing by 3 keeps slot 1 from rounding down to 0 whenever
                // mWidth is 3 or more.
                width =position* mWidth / 3;
                break;

        }
        View softStub = helper.getView(R.id.view_as_stub);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) softStub.getLayoutParams();
        lp.width = width;
        softStub.setLayoutParams(lp);
        helper.itemView.invalidate();
    }
}
