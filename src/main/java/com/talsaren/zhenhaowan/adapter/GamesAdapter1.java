/*
 * Binds three kinds of home-page column: a subject block with a banner over a four-column grid
 * (type 20), a vertical list of simple game rows with a reserve button (type 19), and a single
 * full-width image (type 21). Each bind builds a fresh inner adapter from the column's list and
 * sets it on the nested RecyclerView. The column's id, title, images and description feed the tap
 * handlers. Navigation is done by posting a StartBrotherEvent that carries a new fragment on
 * EventBus, and reservations go to the shared GamesPresenter.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.HomeGameColumnBean;
import com.talsaren.zhenhaowan.ui.games.GamesPresenter;
import com.talsaren.zhenhaowan.ui.games.column.ColumnListFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.games.gamespecial.GameSpecialPresenter;
import com.talsaren.zhenhaowan.ui.games.specialdetials.SpecialDetialsFragment;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.GameRecommend421GridSpacingItemDecoration;
import com.talsaren.zhenhaowan.view.ShortDividerDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * 游戏首页的adapter
 */

public class GamesAdapter1 extends BaseMultiItemQuickAdapter<HomeGameColumnBean.DataBean.ListBeanX, BaseViewHolder> {

    /**
     * Pools shared by every nested list of the same type, so rows scrolled out of one column can
     * be reused by another; mSharedPool serves type 19 and mSharedPool1 serves type 20.
     */
    RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();
    RecyclerView.RecycledViewPool mSharedPool1 = new RecyclerView.RecycledViewPool();
    RecyclerView.RecycledViewPool mSharedPool2 = new RecyclerView.RecycledViewPool();
    /**
     * Handed to each inner adapter and used here for reservation requests.
     */
    GamesPresenter mGamesPresenter;

    public GamesAdapter1(GamesPresenter gamesPresenter) {
        super(null);
        this.mGamesPresenter = gamesPresenter;
        addItemType(19, R.layout.layout_game_simple);
        addItemType(20, R.layout.layout_game_subject_recommend);
        addItemType(21, R.layout.layout_image_single);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeGameColumnBean.DataBean.ListBeanX item) {

        switch (holder.getItemViewType()) {
            case 20:
                holder.setText(R.id.tv_title_project,item.getTitle());
                GameSubjectListAdapter adapter = new GameSubjectListAdapter(item.getList(),mGamesPresenter);
                RecyclerView mRecyclerViewNew = holder.getView(R.id.rv_game_project_list);
                ImageView ivBanner = holder.getView(R.id.iv_banner);
                // The banner and the more link both open the same subject detail page for this
                // column.
                ivBanner.setOnClickListener(v -> {
                    goGameProjectDetail(item);
                });
                holder.getView(R.id.tv_more).setOnClickListener(v -> {
                    goGameProjectDetail(item);
                });
                // The banner image is loaded at full screen width.
                ImageLoader.getInstance().displayImageFullShow(item.getImages(),ivBanner,ScreenUtils.getScreenWidth());
                mRecyclerViewNew.setRecycledViewPool(mSharedPool1);
                // A recycled holder keeps the decorations from its previous bind, so all of them
                // are removed before one is added; otherwise spacing would stack on every rebind.
                while (mRecyclerViewNew.getItemDecorationCount()>0){
                    mRecyclerViewNew.removeItemDecorationAt(0);
                }
                // The spacing decoration gets the usable width, which is screen width minus twice
                // the 22dp inset. For example, if dp2px(22) yields 66, a 1080-pixel screen gives
                // 1080 - 132 = 948.
                mRecyclerViewNew.addItemDecoration(new GameRecommend421GridSpacingItemDecoration(ScreenUtils.getScreenWidth()-UIHelper.dp2px(22) *2));
                int spanCount = 4;
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount,
                        RecyclerView.VERTICAL, false);
                mRecyclerViewNew.setLayoutManager(layoutManager);
                // The cast requires the nested list's parent to be a LinearLayout; the 20dp side
                // margins are applied again on every bind.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRecyclerViewNew.getLayoutParams();
                lp.leftMargin = UIHelper.dp2px(20);
                lp.rightMargin = UIHelper.dp2px(20);
                mRecyclerViewNew.setLayoutParams(lp);
                mRecyclerViewNew.setAdapter(adapter);
                break;
            case 19:
                GameSimpleListAdapter adapter1 = new GameSimpleListAdapter(item.getList(),mGamesPresenter);
                RecyclerView mRecyclerView = holder.getView(R.id.rv_game_simple);
                holder.setText(R.id.tv_title_simple,item.getTitle());
                // In this holder setGone with false makes line_view GONE, so simple columns show
                // no divider line.
                holder.setGone(R.id.line_view,false);
                holder.getView(R.id.tv_more_game).setOnClickListener(v -> {
                    // Opens the full list for this column, identified by its id and title.
                    EventBus.getDefault().post(new StartBrotherEvent(ColumnListFragment.newInstance(item.getId(), item.getTitle())));

                });
                mRecyclerView.setRecycledViewPool(mSharedPool);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                mRecyclerView.setAdapter(adapter1);
                while (mRecyclerView.getItemDecorationCount()>0){
                    mRecyclerView.removeItemDecorationAt(0);
                }
                mRecyclerView.addItemDecoration(new ShortDividerDecoration(mContext));
                // Of the child clicks from the inner adapter, only btn_reserve is acted on, and it
                // sends the row's game id to the presenter.
                adapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeGameColumnBean.DataBean.ListBeanX.ListBean listBean = adapter1.getItem(position);
                        // getItem returns null for a position outside the data, so such clicks are
                        // dropped.
                        if (listBean == null) return;
                        if (R.id.btn_reserve == view.getId()) {
                            // 预约游戏
                            mGamesPresenter.subscribeGame(listBean.getGameId());

                        }
                    }
                });
                break;
            case 21:
                ImageLoader.getInstance().displayImageFullShow(item.getImages(), (ImageView)holder.getView(R.id.iv_single_game), ScreenUtils.getScreenWidth());
                holder.getView(R.id.iv_single_game).setOnClickListener(v -> {
                    // The column's own id is passed as the argument to the game detail page.
                    EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getId())));
                });
                break;

            default:
                break;
        }
    }

    /**
     * Copies the column's id, description, image and title into a ResponseBean so the subject
     * detail page can show them without the column item.
     */
    private void goGameProjectDetail(HomeGameColumnBean.DataBean.ListBeanX item) {
        GameSpecialPresenter.ResponseBean bean = new GameSpecialPresenter.ResponseBean();
        bean.setId(item.getId());
        bean.setDescription(item.getDescription());
        bean.setImage(item.getImages());
        bean.setName(item.getTitle());
        EventBus.getDefault().post(new StartBrotherEvent(SpecialDetialsFragment.newInstance(bean)));
    }


}
