/*
 * Shows game topics in a two-column grid, with a featured topic header above it, backed by
 * GameSpecialPresenter. After the enter animation and on each pull-to-refresh, it asks for the
 * first page and for the featured topic. The presenter answers with showGameProject or showEmpty
 * for the first page, showLoadProject for later pages and setEnableLoadMore after each success.
 * The header comes back through showTopProjectGame or showTopEmpty. Tapping a topic, the header
 * image or its more link opens the topic detail, and tapping a header game opens that game.
 */
package com.talsaren.zhenhaowan.ui.games.gamespecial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameSpecialAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.GamesListBean;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.games.specialdetials.SpecialDetialsFragment;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.GameSpecialGridSpacingItemDecoration;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameSpecialFragment extends SimpleFragment<GameSpecialPresenter> implements GameSpecialContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_gamespecial)
    RecyclerView mRvGamespecial;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout mSwipeLayout;

    private GameSpecialAdapter mGameSpecialAdapter;
    /**
     * The grid spacing needs the current header count so the header is not spaced as a grid cell;
     * it is removed and re-added whenever that count changes.
     */
    GameSpecialGridSpacingItemDecoration gameSpecialGridSpacingItemDecoration;
    Unbinder unbinder;
    /**
     * Set from isLastPage on each non-empty first page; while it is true, setEnableLoadMore
     * switches paging off entirely.
     */
    boolean noMore;

    public static GameSpecialFragment newInstance() {
        return new GameSpecialFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_special;
    }

    @Override
    public String getPageName() {
        return "游戏专题";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    public boolean isActive() {
        return isAdded();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        mToolbar = initToolBar(view, "游戏专题", R.mipmap.ic_black_left_arrow);
        initRecycleView();
    }

    private void initRecycleView() {
        mSwipeLayout.setEnableRefresh(true);
        mGameSpecialAdapter = new GameSpecialAdapter(R.layout.item_game_special, null);
        // Created with the adapter's header count, which is zero here because no header has been
        // added yet; showTopProjectGame and showTopEmpty update it later.
        gameSpecialGridSpacingItemDecoration = new GameSpecialGridSpacingItemDecoration(2, UIHelper.dp2px(10), mGameSpecialAdapter.getHeaderLayoutCount());
        mRvGamespecial.addItemDecoration(gameSpecialGridSpacingItemDecoration);
        mRvGamespecial.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Keeps the header visible together with the empty view, so the featured topic still shows
        // when the list itself is empty.
        mGameSpecialAdapter.setHeaderAndEmpty(true);
        mGameSpecialAdapter.bindToRecyclerView(mRvGamespecial);
        // Reaching the end of the grid calls loadMore, which asks the presenter for the page after
        // the current offset.
        mGameSpecialAdapter.setOnLoadMoreListener(this::loadMore, mRvGamespecial);
        pullToRefresh(mSwipeLayout);
        mGameSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new StartBrotherEvent(
                        SpecialDetialsFragment.newInstance(mGameSpecialAdapter.getItem(position))));
            }
        });
        // The loading view stays until the first response replaces it with data or with an empty
        // message.
        mGameSpecialAdapter.setEmptyView(getLoadingView(mRvGamespecial));
    }


    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // Both requests run independently, so the list and the header may arrive in either order.
        mPresenter.getGameProjectList(false);
        mPresenter.getTopGameProjectList();

    }

    @Override
    public void getRefreshData() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Load-more stays off while the list is empty, until a non-empty first page turns it back on in showGameProject.
        if (mGameSpecialAdapter.getData().isEmpty()) {
            mGameSpecialAdapter.setEnableLoadMore(false);
        }
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        // Released here, not on pause, so a load in flight survives a pause.
        mPresenter.unsubscribe();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showGames(List<GamesListBean.DataBean.ListBean> dataBeans) {

    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        // Ends any running pull and marks a pending load-more as failed so the footer can be
        // retried.
        mSwipeLayout.finishRefresh();
        mGameSpecialAdapter.loadMoreFail();
    }

    @Override
    public void showGameProject(List<GameSpecialPresenter.ResponseBean> responseBeans, boolean isLastPage) {
        mSwipeLayout.finishRefresh();

        // An empty first page clears the list, swaps the loading view for an empty message and
        // ends paging.
        if (responseBeans.isEmpty()) {
            mGameSpecialAdapter.setNewData(null);
            mGameSpecialAdapter.setEmptyView(getEmptyView(mRvGamespecial, "暂无专题数据!"));
            mGameSpecialAdapter.loadMoreEnd();
        } else {
            mGameSpecialAdapter.setNewData(responseBeans);
            mGameSpecialAdapter.setEnableLoadMore(true);
            // Recorded for setEnableLoadMore, which the presenter calls right after this method on
            // the same response.
            noMore = isLastPage;

        }
    }


    @Override
    public void showLoadProject(List<GameSpecialPresenter.ResponseBean> responseBeans) {
        // Appends a later page below the loaded topics and closes the footer's loading state.
        mGameSpecialAdapter.addData(responseBeans);
        mGameSpecialAdapter.loadMoreComplete();
    }

    private void refresh() {
        // Paging is off while the list reloads from offset zero; showGameProject turns it back on
        // for a non-empty page.
        mGameSpecialAdapter.setEnableLoadMore(false);
        mPresenter.getGameProjectList(false);
        mPresenter.getTopGameProjectList();
    }

    @Override
    public void stateError() {
        super.stateError();

        // Pull-to-refresh stays disabled while the network error view is shown; onRetry re-enables
        // it before reloading.
        mSwipeLayout.setEnableRefresh(false);

        View netErrorView = getNetErrorView(mRvGamespecial);
        mGameSpecialAdapter.setEmptyView(netErrorView);
    }

    @Override
    protected void onRetry() {
        mSwipeLayout.setEnableRefresh(true);
        refresh();
    }

    private void loadMore() {
        mPresenter.getGameProjectList(true);
    }

    @Override
    public void setEnableLoadMore(boolean isEnable, List<GameSpecialPresenter.ResponseBean> gameBeans) {
        // The presenter passes false once the loaded count reaches the server total, which shows
        // the end footer.
        if (!isEnable) {
            mGameSpecialAdapter.loadMoreEnd();
        }

        // Example: with 8 topics in total and pages of 10, the first page brings all 8. noMore is
        // then true, so the end footer is shown and paging is also disabled.
        if (noMore) {
            mGameSpecialAdapter.setEnableLoadMore(false);
        }

    }

    @Override
    public void showTopProjectGame(List<GameSpecialPresenter.GameListBean> gameBeans, GameSpecialPresenter.GameProject project) {
        // The header is inflated once; later calls rebind the same view, found as the first child
        // of the header layout.
        if (mGameSpecialAdapter.getHeaderLayoutCount() < 1) {
            View header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_project_header, (ViewGroup) mRvGamespecial.getParent(), false);
            setProjectHeader(gameBeans, project, header);
            mGameSpecialAdapter.addHeaderView(header);
        } else {
            setProjectHeader(gameBeans, project, mGameSpecialAdapter.getHeaderLayout().getChildAt(0));
        }

        // The decoration is removed and re-added so the spacing picks up the new header count.
        mRvGamespecial.removeItemDecoration(gameSpecialGridSpacingItemDecoration);
        gameSpecialGridSpacingItemDecoration.setHeaderCount(mGameSpecialAdapter.getHeaderLayoutCount());
        mRvGamespecial.addItemDecoration(gameSpecialGridSpacingItemDecoration);
        // Scrolls back to the top so a freshly added or updated header is in view.
        mRvGamespecial.scrollToPosition(0);
    }

    private void setProjectHeader(List<GameSpecialPresenter.GameListBean> gameBeans, GameSpecialPresenter.GameProject project, View header) {
        ImageView avatar = header.findViewById(R.id.iv_avatar);
        // The image width is the screen width minus a 10dp margin on each side.
        ImageLoader.getInstance().displayImageFullShow(project.getPic(), avatar, ScreenUtils.getScreenWidth() - UIHelper.dp2px(10) * 2);

        RecyclerView rvList = header.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter<GameSpecialPresenter.GameListBean, BaseViewHolder> adapter
                = new BaseQuickAdapter<GameSpecialPresenter.GameListBean, BaseViewHolder>(R.layout.layout_game_project) {
            @Override
            protected void convert(BaseViewHolder helper, GameSpecialPresenter.GameListBean item) {
                ImageView ivAvatar = helper.getView(R.id.iv_avatar);
                ImageLoader.getInstance().displayImage(item.getIcon(), ivAvatar);
            }
        };
        // Items with no bound data are ignored; otherwise the detail page for that game id opens.
        adapter.setOnItemClickListener((a, view, position) -> {
            GameSpecialPresenter.GameListBean gameBean = (GameSpecialPresenter.GameListBean) a.getItem(position);
            if (gameBean == null) {
                return;
            }
            EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(gameBean.getGameId())));
        });
        adapter.setNewData(gameBeans);
        rvList.setAdapter(adapter);
        // The banner image and the more link both open the featured topic's detail page.
        avatar.setOnClickListener(v -> {
            goGameProjectDetail(project);
        });
        View tvMore = header.findViewById(R.id.tv_more);
        tvMore.setOnClickListener((v -> {
            goGameProjectDetail(project);
        }));
    }

    @Override
    public void showEmpty() {
        // Runs when the first-page request fails: it clears the list and hides the empty view,
        // leaving only the header if one is present.
        mGameSpecialAdapter.setNewData(Collections.emptyList());
        mGameSpecialAdapter.isUseEmpty(false);
        mSwipeLayout.finishRefresh();
    }

    @Override
    public void showTopEmpty() {

        // Drops the featured header when it fails to load, then resets the grid spacing to the new
        // header count.
        mGameSpecialAdapter.removeAllHeaderView();
        mRvGamespecial.removeItemDecoration(gameSpecialGridSpacingItemDecoration);
        gameSpecialGridSpacingItemDecoration.setHeaderCount(mGameSpecialAdapter.getHeaderLayoutCount());
        mRvGamespecial.addItemDecoration(gameSpecialGridSpacingItemDecoration);
        mSwipeLayout.finishRefresh();
    }

    private void goGameProjectDetail(GameSpecialPresenter.GameProject project) {
        // Copies the featured topic into a ResponseBean, the same type the list items pass, so one
        // detail page serves both.
        GameSpecialPresenter.ResponseBean responseBean = new GameSpecialPresenter.ResponseBean();
        responseBean.setName(project.getName());
        responseBean.setImage(project.getPic());
        responseBean.setDescription(project.getDescription());
        responseBean.setId(project.getId());
        EventBus.getDefault().post(new StartBrotherEvent(
                SpecialDetialsFragment.newInstance(responseBean)
        ));
    }

}
