/*
 * Shows a paged, timeline-decorated list of open-test schedule items and lets the user reserve or
 * cancel each one. The first lazy init calls refresh, which asks NewestTestingPresenter2 for the
 * first page. The presenter answers through showNewest, showMoreNewest and setEnableLoadMore, and
 * scrolling to the end calls loadMore for the next page. mDataList is the one list the adapter
 * renders; reservation callbacks change its items in place and then redraw. EventBus events for
 * login, logout, cancelled reservations and download state trigger reloads or redraws, so the
 * registration in initView is paired with unregister in onDestroy.
 */
package com.talsaren.zhenhaowan.ui.newest3_2.testing2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameNewTestingAdapter2;
import com.talsaren.zhenhaowan.adapter.QuickTimelineAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.bean.ServerBeanTesting;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.RefreshRecommendStateEvent;
import com.talsaren.zhenhaowan.view.MyLinearLayout;
import com.talsaren.zhenhaowan.view.TimeLineDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewestTestingFragment2 extends SimpleFragment<NewestTestingPresenter2> implements NewestTestingContract2.View {

    private static final String BINDING_KEY_HISTORT = "key_is_history";

    private static final String BINDING_KEY_ROOT = "key_is_root";

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private QuickTimelineAdapter mAdapter;

    private List<ServerBeanTesting> mDataList;

    private GridLayoutManager mLayoutManager;

    /**
     * Set only as a field, not through the arguments, so it is null if the system recreates the
     * fragment; setFastTouchable checks for that.
     */
    private MyLinearLayout rootLayout;
    TimeLineDecoration timeLineDecoration;
    boolean mIsRootLayout;
    /**
     * Set when a reservation is cancelled elsewhere so that the next onSupportVisible reloads the
     * list; showNewest clears it again.
     */
    boolean mShouldRefresh = false;

    /**
     * Only isRoot goes into the arguments Bundle; rootLayout is assigned directly on the new
     * instance.
     */
    public static NewestTestingFragment2 newInstance(MyLinearLayout rootLayout,boolean isRoot) {
        NewestTestingFragment2 fragment = new NewestTestingFragment2();
        fragment.rootLayout = rootLayout;
        Bundle args = new Bundle();
        args.putBoolean(BINDING_KEY_ROOT,isRoot);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        Bundle args = getArguments();
        if(args != null){
            mIsRootLayout = args.getBoolean(BINDING_KEY_ROOT);
        }
        initRecyclerView();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        // A grid with a span count of 1, so items are laid out in a single column.
        mLayoutManager = new GridLayoutManager(getContext(),1);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setTag(mDataList);
        mAdapter = new GameNewTestingAdapter2(R.layout.item_newest_testing, mDataList);
        // One decoration instance is kept so that the error paths can remove it and showNewest can
        // add it back without duplicates.
        timeLineDecoration=TimeLineDecoration.Builder.init()
                .setDivideWidth(1)
                .setDivideColor(ContextCompat.getColor(getContext(), R.color.timeline_color))
                .setDivideShift(36)
                .setItemMarginLeft(72)
                .setItemMarginRight(10)
                .setItemMargin(10)
                .setTopStyle(TimeLineDecoration.StyleTop.PADDING).build();
        rvList.addItemDecoration(timeLineDecoration);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this::loadMore, rvList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_reserve) {
                // When offline, a dialog offers to open the Wi-Fi settings and no request is sent.
                if (!NetworkUtils.isConnected()) {
                    DialogFactory.showAlertDialog(getContext(),
                            getContext().getString(R.string.tip_net_disconnect),
                            "去设置",
                            () -> getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
                    return;
                }

                // Rapid repeat taps are ignored; otherwise the page shows loading until the
                // presenter reports back.
                if (!ClickUtils.isFastDoubleClick()) {
                    stateLoading();
                    // An item with isReserve 1 is cancelled by its game id; any other value
                    // reserves it by its info id. showReserveSuccess matches items by the same
                    // ids.
                    if (mDataList.get(position).getIsReserve() == 1) {
                        mPresenter.unSubscribeGame(mDataList.get(position).getGameId());
                    } else {
                        mPresenter.reserveGameServer(mDataList.get(position).getInfoId());
                    }
                }


            }
        });
        rvList.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Rebinds only the rows on screen, for example first 2 and last 5 gives 5 - 2 + 1 = 4 rows
        // starting at position 2, so that the visible items are redrawn when the page reappears.
        if (!mDataList.isEmpty() && mLayoutManager != null) {
            mAdapter.notifyItemRangeChanged(mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition() - mLayoutManager.findFirstVisibleItemPosition() + 1);
        }
        if (mShouldRefresh) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Balances the register call made in initView, so this fragment no longer receives events
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        rvList.removeItemDecoration(timeLineDecoration);
        super.onDestroy();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first load happens here rather than in initView, so data is only requested once the
        // fragment is lazily initialised.
        refresh();
        super.onLazyInitView(savedInstanceState);
    }

    private void refresh() {
        // Refresh fetches the share data and restarts paging at offset 0; the presenter resets its
        // offset when isLoadMore is false.
        stateLoading();
        mPresenter.loadAppShare();
        mPresenter.loadTestingHistory(false);
    }

    @Override
    public String getPageName() {
        return "游戏开测列表";
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's subscriptions are unsubscribed on every pause; data is requested again
        // only through refresh or loadMore.
        mPresenter.unsubscribe();
    }

    private void loadMore() {
        mPresenter.loadTestingHistory(true);
    }


    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // The timeline decoration is removed only while the list is empty, so the network-error
        // view isn't drawn with timeline lines; in every case the load-more footer is marked as
        // failed.
        if (mDataList == null || mDataList.size() <= 0) {
            rvList.removeItemDecoration(timeLineDecoration);
            View netErrorView = getNetErrorView(rvList);
            mAdapter.setEmptyView(netErrorView);

        }
        mAdapter.loadMoreFail();
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newest_testing;
    }

    @Override
    protected void initInject() {

    }


    @Override
    public void showNewest(List<ServerBeanTesting> beans) {
        stateMainView();
        mDataList.clear();
        mShouldRefresh = false;
        mDataList.addAll(beans);
        mAdapter.setNewData(mDataList);
        mAdapter.notifyDataSetChanged();
        // On a non-empty page every decoration is cleared and the timeline is added back exactly
        // once, which restores it after an error path removed it. An empty page shows the empty
        // view instead.
        if (beans.size()>0){
            while ( rvList.getItemDecorationCount()>0) {
                rvList.removeItemDecorationAt(0);
            }
            rvList.addItemDecoration(timeLineDecoration);
        }else {
            mAdapter.setEmptyView(getEmptyView(rvList,getString(R.string.newest_testing_empty)));
        }
    }

    @Override
    public void showMoreNewest(List<ServerBeanTesting> beans) {
        stateMainView();
        // The new items are appended after the existing ones; the presenter calls
        // setEnableLoadMore afterwards to end paging when nothing is left.
        mDataList.addAll(beans);
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showNetworkError(String errorMessage) {
        LyToast.showLyToast(errorMessage, LyToast.ToastType.ERROR);
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // Only the false case acts and marks the end of the data; true leaves the state that
        // loadMoreComplete set.
        if (!enable) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showErrMsg(String errMsg) {
        super.showErrMsg(errMsg);
        // As in stateNetInvalid, the decoration is dropped only when there is no data to draw it
        // over, and the load-more footer fails either way.
        if (mDataList == null || mDataList.size() <= 0) {
            rvList.removeItemDecoration(timeLineDecoration);
            mAdapter.setEmptyView(getEmptyView(rvList,getString(R.string.newest_testing_empty)));
        }
        mAdapter.loadMoreFail();
    }

    /**
     * 预约成功 或 预约取消
     */
    @Override
    public void showReserveSuccess(int id, boolean isCancel) {
        // A reservation looks up the item by info id and a cancellation by game id, matching the
        // ids the click handler sent. Only the first match is updated.
        if (!isCancel) {
            for (ServerBeanTesting serverBean : mDataList) {
                if (serverBean.getInfoId() == id) {
                    serverBean.setIsReserve(1);
                    break;
                }
            }
            LyToast.showLyToast(getString(R.string.toast_booking_success), LyToast.ToastType.SUCCESS);
        } else {
            for (ServerBeanTesting serverBean : mDataList) {
                if (serverBean.getGameId() == id) {
                    serverBean.setIsReserve(0);
                    break;
                }
            }
            LyToast.showLyToast(getString(R.string.toast_booking_cancel), LyToast.ToastType.ERROR);
        }

        // The item was changed in place, so the whole list is redrawn, loading ends, and a
        // RefreshRecommendStateEvent tells other pages that reservation state changed.
        mAdapter.notifyDataSetChanged();
        stateMainView();
        EventBus.getDefault().post(new RefreshRecommendStateEvent());
    }

    @Override
    public void showReserveFailure(String showMsg) {
        showNetworkError(showMsg);
    }

    @Override
    public void setFastTouchable(boolean enable) {
        // The presenter turns this off while a reserve or cancel request runs and back on in
        // onFinished.
        if (rootLayout!=null){
            rootLayout.setFastTouchable(enable);
        }
    }

    /**
     * 登录、登出后刷新列表，取消预约后标记为需要刷新
     */
    @Subscribe
    public void loginResponse(FragmentResultEvent bean) {
        // Login and logout reload the list at once; a cancelled reservation only raises
        // mShouldRefresh, and the reload happens on the next onSupportVisible.
        if (bean.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS && bean.resultCode == Activity.RESULT_OK) {
            refresh();
        } else if (bean.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS && bean.resultCode == Activity.RESULT_OK) {
            refresh();
        } else if (bean.requestCode==Constants.RESULT_CODE_CANCEL_ORDERED_GAME && bean.resultCode==Activity.RESULT_OK){
            mShouldRefresh = true;
        }
    }

    /**
     * Runs on the main thread because it redraws the adapter whenever a download state event is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(GameDownloadStateEvent bean) {
        mAdapter.notifyDataSetChanged();
    }

}
