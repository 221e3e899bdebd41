/*
 * Binds home column game items into the same 421 layout used for recommendations: name, a
 * centre-cropped rounded icon, and a row click that opens game detail by id. A spacer's width is
 * set from the item's slot within each group of four, so the icon's horizontal offset grows across
 * the slots. Holders stay recyclable here, but the width is recomputed on every bind, so a reused
 * holder still gets the width for its new position.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.HomeGameColumnBean;
import com.talsaren.zhenhaowan.ui.games.GamesPresenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameSubjectListAdapter extends BaseQuickAdapter<HomeGameColumnBean.DataBean.ListBeanX.ListBean, MyViewHolder> {
    GamesPresenter mGamesPresenter;

    public GameSubjectListAdapter(List<HomeGameColumnBean.DataBean.ListBeanX.ListBean> data, GamesPresenter gamesPresenter) {
        super(R.layout.item_game_recommend_421, data);
        mGamesPresenter = gamesPresenter;
    }

    @Override
    protected void convert(MyViewHolder helper, HomeGameColumnBean.DataBean.ListBeanX.ListBean item) {
        helper.setText(R.id.tv_game_name, item.getGameName());
        ImageView recommendIcon = helper.getView(R.id.iv_game_icon);
        ImageLoader.getInstance().displayImageCenterCropAndCorner(recommendIcon, item.getIcon());
        helper.itemView.setOnClickListener(v -> EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId()))));
        // The slot is the adapter position modulo 4. mWidth is what is left of the screen after
        // two 22dp margins and four 60dp icons, divided by four. For a 1080px screen with
        // dp2px(22) = 66 and dp2px(60) = 180, that is (1080 - 132 - 720) / 4 = 57, so slots 0 to 3
        // get spacer widths 0, 19, 38 and 57.
        int position = helper.getAdapterPosition() % 4;
        int mWidth = (ScreenUtils.getScreenWidth() - UIHelper.dp2px(22) * 2
                - UIHelper.dp2px(60) * 4)
                / 4;
        // Slot 0 gets no spacer and slot 3 gets the full mWidth. Slots 1 and 2 get one and two
        // thirds of it, multiplying first so integer division loses less.
        int width = 0;
        switch (position) {
            case 0:
                width = 0;
                break;
            case 3:
                width = mWidth;
                break;
            default:
                width =position* mWidth / 3;
                break;

        }
        View softStub = helper.getView(R.id.view_as_stub);

        // The cast requires the spacer's parent in the item layout to be a LinearLayout. The
        // params object is changed in place and set back, which makes the view request a new
        // layout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) softStub.getLayoutParams();
        lp.width = width;
        softStub.setLayoutParams(lp);
        helper.itemView.invalidate();
    }
}
