/*
 * Shows the user's games as a sectioned RecyclerView with pull-to-refresh and load-more, in one of
 * two modes chosen by the isPlaying argument. The presenter owns the data: the adapter is built
 * over mPresenter.getAllGames(), and fetches go through mPresenter.getMyGames(mIsPlaying, isMore).
 * The presenter answers through loadSuccess, loadMoreSuccess, showErrMsg or cancelSuccess. The
 * first fetch happens in onSupportVisible, and mIsLoaded stops later visits from fetching again;
 * getRefreshData, cancelSuccess and a login event reload from the first page. initView creates the
 * adapter that the other callbacks use and registers with EventBus, which onDestroyView undoes.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.MyGamesAdapter2;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.support.download.RefreshEventManager;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的游戏
 */

public class PlayingGameFragment extends SimpleFragment<PlayingGamePresenter>
        implements PlayingGameContract.View {


    @BindView(R.id.rv_mygames)
    RecyclerView mRvMygames;
    private static final String BUNDLE_INIT_ISPLAYING = "INIT_ISPLAYING";
    private MyGamesAdapter2 mMyGamesAdapter;
    /**
     * Mode flag read from the arguments in initView. It picks the empty-view text and page name,
     * and it is the first argument to every getMyGames call.
     */
    boolean mIsPlaying;
    /**
     * Set only after a non-empty load or a load-more. While it is false, each onSupportVisible
     * with a connection shows the loading view and fetches again.
     */
    private boolean mIsLoaded = false;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    private boolean isCancel = false;

    public static PlayingGameFragment newInstance(boolean isPlaying) {
        PlayingGameFragment pgf = new PlayingGameFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_INIT_ISPLAYING, isPlaying);
        pgf.setArguments(bundle);
        return pgf;
    }

    @Override
    protected void initInject() {
        // initRecycleView asks mPresenter for the game list straight away, so the presenter must
        // be injected before initView runs.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View rootView) {
        initToolBar(rootView, "我预约的", R.mipmap.ic_black_left_arrow);
        Bundle args = getArguments();
        if (getArguments() != null) {
            mIsPlaying = args.getBoolean(BUNDLE_INIT_ISPLAYING);
        }

        initRecycleView();
        pullToRefresh(swipeLayout);
        // Matched by unregister in onDestroyView. This delivers download-state events to
        // refreshState and login results to loginSuccess.
        EventBus.getDefault().register(this);
    }

    private void initRecycleView() {
        // The adapter starts on the list from getAllGames, the same source that loadSuccess later
        // hands to setNewData.
        mMyGamesAdapter = new MyGamesAdapter2(R.layout.item_game_common, R.layout.item_section_head, mPresenter.getAllGames());
        // When the list is scrolled to its end, the adapter calls laodMore, which requests the
        // next page with isMore set to true.
        mMyGamesAdapter.setOnLoadMoreListener(this::laodMore, mRvMygames);
        mRvMygames.setLayoutManager(new LinearLayoutManager(getActivity().getApplication()));
        mRvMygames.setAdapter(mMyGamesAdapter);
        mMyGamesAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch (view.getId()) {
                case R.id.btn_mygames_play:
                    mMyGamesAdapter.getData().get(position).t.getPlaybean();
                    mMyGamesAdapter.getData().get(position).t.getBookbean();
                    break;
            }
        });
    }

    private void refresh() {
        onRetry();

    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // Only false acts: loadMoreEnd marks the list as finished so the footer stops requesting
        // pages. true leaves the current load-more state unchanged.
        if (!enable) {
            mMyGamesAdapter.loadMoreEnd();
        }
    }

    private void laodMore() {
        mPresenter.getMyGames(mIsPlaying, true);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mMyGamesAdapter != null) {
            // Posted to the UI thread so callers on other threads can use it; skipped while the
            // adapter does not yet exist.
            getActivity().runOnUiThread(() -> mMyGamesAdapter.notifyDataSetChanged());
        }
    }

    @Override
    public void loadSuccess() {
        swipeLayout.finishRefresh();
        // A non-empty result replaces the adapter data, and load-more is turned off if the items
        // do not fill the screen, since no scroll could trigger it. An empty result shows the
        // mode's empty message and leaves mIsLoaded false, so the next visit fetches again.
        if (!mPresenter.getAllGames().isEmpty()) {
            mMyGamesAdapter.setNewData(mPresenter.getAllGames());//如果已经有数据，则替代
            mMyGamesAdapter.disableLoadMoreIfNotFullPage(mRvMygames);
            mIsLoaded = true;
        } else {
            mMyGamesAdapter.setEmptyView(getEmptyView(mRvMygames, mIsPlaying ? "暂无玩过的游戏" : "暂无预约的游戏", R.color.fragment_background));
        }

    }

    @Override
    public void getRefreshData() {
        refresh();
    }

    @Override
    public void loadMoreSuccess() {
        // loadMoreComplete resets the footer so another page can be requested. No setNewData is
        // issued here, so appended items reach the screen only through the list the adapter
        // already holds.
        mMyGamesAdapter.loadMoreComplete();
        mMyGamesAdapter.notifyDataSetChanged();
        mIsLoaded = true;
    }

    /**
     * 订阅下载状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(GameDownloadStateEvent event) {
        RefreshEventManager refreshEventManager = new RefreshEventManager();
        refreshEventManager.handleRefreshEvent(event, new RefreshEventManager.RefreshCallback() {
            @Override
            public void refreshAdapter() {
                mMyGamesAdapter.notifyDataSetChanged();
            }

            @Override
            public void updateTaskCount() {
            }
        });
    }

    @Override
    public void cancelSuccess() {
        LyToast.showLyToast("取消预约成功!", LyToast.ToastType.SUCCESS);
        isCancel = true;
        // After a cancellation the list reloads from the first page (isMore false).
        mPresenter.getMyGames(mIsPlaying, false);
    }


    @Subscribe
    public void loginSuccess(FragmentResultEvent event) {
        if (event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS) {
            mPresenter.getMyGames(mIsPlaying, false);
        }
    }

    @Override
    public void showErrMsg(String errMsg) {
        // Stops the refresh spinner, shows the mode's empty message and ends load-more, so a
        // failed request leaves no load-more footer.
        swipeLayout.finishRefresh();
        if (mIsPlaying) {
            mMyGamesAdapter.setEmptyView(getEmptyView(mRvMygames, "暂无玩过的游戏", R.color.fragment_background));
        } else {
            mMyGamesAdapter.setEmptyView(getEmptyView(mRvMygames, "暂无预约的游戏", R.color.fragment_background));
        }
        mMyGamesAdapter.loadMoreEnd();
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // Swaps the empty view for a network-error view; onRetry and onSupportVisible call this
        // when there is no connection.
        View view = getNetErrorView(mRvMygames);
        mMyGamesAdapter.setEmptyView(view);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        if (NetworkUtils.isConnected()) {

            if (mIsPlaying) {
                mMyGamesAdapter.setEmptyView(getEmptyView(mRvMygames, "暂无玩过的游戏", R.color.fragment_background));
            } else {
                mMyGamesAdapter.setEmptyView(getEmptyView(mRvMygames, "暂无预约的游戏", R.color.fragment_background));
            }
            mPresenter.getMyGames(mIsPlaying, false);

        } else {
            stateNetInvalid();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mygames;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Offline visits always show the network-error view, even if data was loaded before.
        if (NetworkUtils.isConnected()) {
            if (!mIsLoaded) {
                mMyGamesAdapter.setEmptyView(getLoadingView(mRvMygames));
                mPresenter.getMyGames(mIsPlaying, false);
            }
        } else {
            stateNetInvalid();
        }
        if (mMyGamesAdapter != null) {
            // Redraws the rows on every visit, not only after a fetch.
            mMyGamesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public String getPageName() {
        if (mIsPlaying) {
            return "我的游戏-在玩游戏";
        }
        return "我的游戏-我预约的";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from initView. Without it, EventBus would keep delivering events
        // to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
