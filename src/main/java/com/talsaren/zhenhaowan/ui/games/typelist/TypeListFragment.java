/*
 * Shows the games of one category in a paged, pull-to-refresh list with a toolbar search action, a
 * back-to-top button and per-row reservation. newInstance writes the category id, title and game
 * type into the argument bundle, initView reads them back, and every getTypeList call passes them
 * on. The first load waits for the enter animation to end. Later reloads come from
 * pull-to-refresh, retry and EventBus result events. The fragment registers with EventBus in
 * initView and unregisters in onDestroy, and in between it also receives download-state events
 * that redraw the rows.
 */
package com.talsaren.zhenhaowan.ui.games.typelist;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.TypeListAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.GameBeanExt;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.RefreshEventManager;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.search.SearchFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TypeListFragment extends SimpleFragment<TypeListPresenter> implements TypeListContract.View {
    /**
     * These keys are shared by newInstance and initView, so changing one without the other loses
     * that argument.
     */
    private static final String BUNDLE_ARGS_TYPEID = "mTypeId";
    private static final String BUNDLE_ARGS_TYPENAME = "mTypeName";
    private static final String BUNDLE_ARGS_TYPE = "mType";
    private LinearLayoutManager mLinearManager;
    private RecyclerView.OnScrollListener scrolllistener;
    /**
     * The game type is passed unchanged to the presenter alongside the category id.
     */
    private int mType;

    /**
     * type must be non-null, because putInt unboxes it.
     */
    public static TypeListFragment newInstance(Integer type, String name, int gameType) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_ARGS_TYPEID, type);
        args.putString(BUNDLE_ARGS_TYPENAME, name);
        args.putInt(BUNDLE_ARGS_TYPE, gameType);
        TypeListFragment fragment = new TypeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_special_detials)
    RecyclerView mRvSpecialDetials;
    @BindView(R.id.up_button)
    ImageView upButton;

    /**
     * Stays null when the fragment has no arguments, and is then passed to the presenter as null.
     */
    Integer mTypeId;
    String mTypeName;

    private TypeListAdapter typeListAdapter;

    @Override
    public boolean isActive() {
        // The view counts as active only while the fragment is added to an activity.
        return isAdded();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTypeId = arguments.getInt(BUNDLE_ARGS_TYPEID);
            mTypeName = arguments.getString(BUNDLE_ARGS_TYPENAME);
            mType = arguments.getInt(BUNDLE_ARGS_TYPE);
        }

        // Falls back to the generic classify title when no name was given.
        if (mTypeName != null) {
            mToolbar = initToolBar(view, mTypeName, R.mipmap.ic_black_left_arrow);
        } else {
            mToolbar = initToolBar(view, getString(R.string.navigation_tab_classify), R.mipmap.ic_black_left_arrow);
        }
        mToolbar.inflateMenu(R.menu.toolbar_menu_notice);
        mToolbar.setContentInsetStartWithNavigation(0);

        // The menu's first item gets a new title and icon for search, and the click handler below
        // matches on the action_notice id.
        MenuItem menuItem = mToolbar.getMenu().getItem(0);
        if (menuItem != null) {
            menuItem.setTitle("搜索");
            menuItem.setIcon(R.mipmap.ic_search_white);
        }
        mToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_notice) {
                EventBus.getDefault().post(new StartBrotherEvent(SearchFragment.newInstance()));
            }
            // Returning false leaves the menu click unconsumed.
            return false;
        });

        initRecycleView();
        pullToRefresh(mSwipeLayout);

        // The check guards against registering twice if initView runs again, since EventBus
        // rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first page loads only once the enter animation has finished, not in initView.
        mPresenter.getTypeList(false, mTypeId, mType);
    }

    //登录成功登出成功刷新列表
    @Subscribe
    public void loginSuccess(FragmentResultEvent result) {
        // A login, logout or cancelled-reservation result reloads from page one; the last constant
        // is an Integer and is unboxed for the comparison.
        if (result.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS
            || result.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS
            || result.requestCode == Constants.RESULT_CODE_CANCEL_ORDERED_GAME.intValue()) {
            refresh();
        }
    }

    private void initRecycleView() {
        mLinearManager = new LinearLayoutManager(getContext());
        mRvSpecialDetials.setLayoutManager(mLinearManager);
        typeListAdapter = new TypeListAdapter(R.layout.item_game_common, null);
        // Binding the adapter to the list lets it build the empty and loading views against this
        // RecyclerView.
        typeListAdapter.bindToRecyclerView(mRvSpecialDetials);
        typeListAdapter.setOnLoadMoreListener(() -> loadMore(), mRvSpecialDetials);
        typeListAdapter.setEmptyView(getLoadingView(mRvSpecialDetials));
        // Any child click is treated as a reservation request for that row's game, whichever child
        // view was tapped.
        typeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GameBeanExt gameBeanExt = (GameBeanExt)adapter.getData().get(position);
                mPresenter.reserveGame(gameBeanExt.getGameId());
            }
        });
        typeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen opens through a StartBrotherEvent on EventBus and gets the
                // game's id, icon and size.
                EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(typeListAdapter.getItem(position).getGameId(), typeListAdapter.getItem(position).getIcon(),typeListAdapter.getItem(position).getSize())));
            }
        });
        typeListAdapter.setEnableLoadMore(true);
        scrolllistener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The up button appears once the first visible row is at index 3 or later, that is
                // the fourth row.
                if (mLinearManager.findFirstVisibleItemPosition() > 2) {
                    upButton.setVisibility(View.VISIBLE);
                } else {
                    upButton.setVisibility(View.GONE);
                }
            }
        };
        mRvSpecialDetials.addOnScrollListener(scrolllistener);
        upButton.setOnClickListener(v -> mLinearManager.scrollToPosition(0));
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // Only the end case is handled here; when more rows remain, showMoreGames has already
        // re-armed load-more.
        if (!enable) {
            typeListAdapter.loadMoreEnd();
        }
    }

    /**
     * 刷新typeListAdapter状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(GameDownloadStateEvent downloadState) {
        // A new RefreshEventManager per event decides whether the download change needs a full
        // redraw, and the task-count callback does nothing on this screen.
        RefreshEventManager refreshEventManager = new RefreshEventManager();
        refreshEventManager.handleRefreshEvent(downloadState, new RefreshEventManager.RefreshCallback() {
            @Override
            public void refreshAdapter() {
                typeListAdapter.notifyDataSetChanged();
            }

            @Override
            public void updateTaskCount() {

            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The adapter is still null before initView, so the redraw is skipped then; otherwise
        // every row is rebound on return to the screen.
        if (ObjectUtils.isNotEmpty(typeListAdapter)) {
            typeListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // On network failure the net-error view replaces the empty view, the pending load-more is
        // marked failed, and the refresh spinner stops.
        View netErrorView = getNetErrorView(mRvSpecialDetials);
        typeListAdapter.setEmptyView(netErrorView);
        typeListAdapter.loadMoreFail();
        mSwipeLayout.finishRefresh();
    }

    @Override
    protected void onRetry() {
        // Switches back to the loading state before reloading page one.
        stateLoading();
        refresh();
    }


    @Override
    public void getRefreshData() {
        refresh();
    }

    private void refresh() {
        mPresenter.getTypeList(false, mTypeId, mType);
    }

    private void loadMore() {
        mPresenter.getTypeList(true, mTypeId, mType);
    }

    @Override
    public void showGames(List<GameBeanExt> gameBeanExts) {
        // Leaves the loading or error state before the new rows are set.
        stateMainView();
        typeListAdapter.setNewData(gameBeanExts);
        // Disables load-more when the first page doesn't fill the screen.
        typeListAdapter.disableLoadMoreIfNotFullPage(mRvSpecialDetials);
        mSwipeLayout.finishRefresh();
        // An empty result swaps in a message built from tips_empty, the category name and
        // subject_data.
        if (gameBeanExts.size() == 0) {
            typeListAdapter.setEmptyView(getEmptyView(mRvSpecialDetials, getString(R.string.tips_empty) + mTypeName + getString(R.string.subject_data)));
        }
    }

    @Override
    public void showErrMsg(String text) {
        super.showErrMsg(text);
        mSwipeLayout.finishRefresh();
        // Errors reuse the same message, which the adapter shows only while it has no rows.
        typeListAdapter.setEmptyView(getEmptyView(mRvSpecialDetials, getString(R.string.tips_empty) + mTypeName + getString(R.string.subject_data)));
        typeListAdapter.loadMoreFail();
    }

    @Override
    public void showMoreGames(List<GameBeanExt> gameBeanExts) {

        // Appends the page and re-arms load-more for the next scroll to the bottom.
        typeListAdapter.addData(gameBeanExts);
        typeListAdapter.loadMoreComplete();
    }

    @Override
    public void showGameReserveResult(int gameId, boolean result, String msg) {
        // On success, the first row with a matching game id is marked reserved with isReserve 1, a
        // dialog shows the returned message, and a result event with the cancel-ordered code is
        // posted on EventBus.
        if (result) {
            for (GameBeanExt switchItem : typeListAdapter.getData()) {
                if (switchItem.getGameId() == gameId) {
                    switchItem.setIsReserve(1);
                    break;
                }
            }
            DialogFactory.showReserveSuccessDialog(getActivity(), msg);
            EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_CANCEL_ORDERED_GAME, Activity.RESULT_OK));
        }
        // Rows are redrawn whether or not the reservation succeeded.
        typeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView; the scroll listener is removed only while the
        // bound list field is still set.
        EventBus.getDefault().unregister(this);
        if (mRvSpecialDetials != null) {
            mRvSpecialDetials.removeOnScrollListener(scrolllistener);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_list;
    }

    @Override
    public String getPageName() {
        return "游戏分类-类型列表";
    }

    /**
     * Paged list request that adds a category id and a category name to the base fields.
     */
    public static class RequestBean extends BaseListRequestBean {
        Integer categoryId;
        String category;

        public Integer getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }

    @Override
    protected boolean isSupportSwipeBack() {
        // Lets the user swipe back to close this screen.
        return true;
    }
}
