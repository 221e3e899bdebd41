/*
 * Shows a paged list of games that have active gifts, with pull-to-refresh, load-more and a
 * toolbar search entry. Loading goes through refresh, which checks connectivity and asks the
 * presenter for the first page. refresh runs on first display, on pull-down, on retry and after
 * login or logout events. Reaching the end of the list calls loadList(true). The presenter answers
 * through showList, setEnableLoadMore, showNetworkError and the base error callbacks, which swap
 * the adapter's empty view and stop the refresh spinner. The fragment registers on the default
 * EventBus in initView and unregisters in onDestroy.
 */
package com.talsaren.zhenhaowan.ui.gifts.activegifts;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.ActiveGiftsListedGameAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.ActiveGiftsGameBean;
import com.talsaren.zhenhaowan.bean.GiftRecommendBean;
import com.talsaren.zhenhaowan.ui.search.SearchFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActiveGiftsListedGameFragment extends SimpleFragment<ActiveGiftsListedGamePresenter>
        implements ActiveGiftsListedGameContract.View {

    @BindView(R.id.rv_gift)
    RecyclerView rvGifts;

    @BindView(R.id.layout_swiper)
    SmartRefreshLayout swipeLayout;

    Toolbar toolbar;
    List<GiftRecommendBean.DataBean.ListBean> mListData = new ArrayList<>();

    private ActiveGiftsListedGameAdapter mAdapter;

    private int iSelectedGiftId;

    public static ActiveGiftsListedGameFragment newInstance() {
        return new ActiveGiftsListedGameFragment();
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        toolbar = initToolBar(view, "活动礼包", R.mipmap.ic_black_left_arrow);

        toolbar.inflateMenu(R.menu.toolbar_menu_active_gift_listed_game);
        // The menu's first item is given a custom action view, and a click on it opens the search
        // page with argument 1.
        MenuItem giftsMenuItem = toolbar.getMenu().getItem(0);
        giftsMenuItem.setActionView(R.layout.layout_menu_active_gifts_search);
        giftsMenuItem.getActionView().setOnClickListener(v -> startFragment(SearchFragment.newInstance(1)));
        initRecyclerView();

        // Guards against registering twice if initView runs again for the same instance, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initRecyclerView() {
        rvGifts.addItemDecoration(new VerticalItemDecoration(UIHelper.dp2px(10)));
        rvGifts.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ActiveGiftsListedGameAdapter();
        // The adapter is bound to the RecyclerView before the load-more listener and the
        // not-full-page check, which both use the same RecyclerView.
        mAdapter.bindToRecyclerView(rvGifts);
        mAdapter.setOnLoadMoreListener(this::loadMore, rvGifts);
        // Turns load-more off while the items fit on one screen, so a short list does not request
        // another page at once.
        mAdapter.disableLoadMoreIfNotFullPage(rvGifts);
        pullToRefresh(swipeLayout);
        swipeLayout.setEnableRefresh(true);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the page becomes visible, the list jumps back to the top.
        rvGifts.scrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        // Pending requests are dropped before the bus unregisters and the base teardown runs.
        mPresenter.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getRefreshData() {
        refresh();
    }

    @Override
    public void showErrMsg(String errMsg) {
        super.showErrMsg(errMsg);
        // Stops the refresh spinner and sets the empty-gift placeholder, which only shows while
        // the adapter has no items.
        swipeLayout.finishRefresh();
        mAdapter.setEmptyView(getEmptyView(rvGifts, App.CONTEXT.getString(R.string.empty_active_gift)));
    }

    @Override
    public void showNetworkError(String errorMsg) {
        // A network error only shows a toast and leaves the list and spinner as they are.
        LyToast.showLyToast(errorMsg, LyToast.ToastType.ERROR);
    }

    @Override
    public void showList(List<ActiveGiftsGameBean> list, boolean isLoadMore) {
        // Load-more appends the page. A fresh load replaces all data and checks again whether the
        // new first page fills the screen.
        if (isLoadMore) {
            mAdapter.addData(list);
            swipeLayout.setEnableRefresh(true);
        } else {
            mAdapter.setNewData(list);
            swipeLayout.setEnableRefresh(true);
            mAdapter.disableLoadMoreIfNotFullPage(rvGifts);
        }

        // The refresh spinner is finished in both branches.
        swipeLayout.finishRefresh();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // true reopens load-more and marks the current load as done; false shows the end of the
        // list and stops further load-more calls.
        if (enable) {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private void refresh() {
        // Without a connection no request is made and the network-error view is set. With one, a
        // loading view is set until data arrives.
        if (NetworkUtils.isConnected()) {
            mAdapter.setEmptyView(getLoadingView(rvGifts));
            mListData.clear();
            mPresenter.loadList(false);
        } else {
            mAdapter.setEmptyView(getNetErrorView(rvGifts));
        }
    }

    private void loadMore() {
        // The presenter carries on from the offset of the items already loaded.
        mPresenter.loadList(true);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first data load waits until the fragment is first shown.
        refresh();
    }


    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        // With the default thread mode, this runs on the thread that posts the event; null events
        // are ignored.
        if (event != null) {
            // Only login and logout success reload the list.
            if (event.resultCode == RESULT_OK) {
                switch (event.requestCode) {
                    case Constants.RESULT_CODE_USER_LOGOUT_SUCCESS:
                    case Constants.RESULT_CODE_USER_LOGIN_SUCCESS:
                        refresh();
                        break;
                }
            }
        }
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // The net-error view is set only when nothing is listed, so existing items stay visible;
        // the pending load-more is marked failed either way.
        if (mAdapter.getItemCount() <= 0) {
            mAdapter.setEmptyView(getNetErrorView(rvGifts));
        }
        mAdapter.loadMoreFail();
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_gifts_listed_game;
    }

    @Override
    public String getPageName() {
        return "活动礼包";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }
}
