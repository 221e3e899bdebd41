/*
 * Shows a paged, date-grouped list of test servers and lets the user reserve or cancel each one,
 * while NewestTestingPresenter2 does the network work. The first page is requested from
 * onLazyInitView and later pages from the adapter's load-more callback. Results come back through
 * showNewest and showMoreNewest, which write into mDataList, the list the adapter and the sticky
 * header listener both read. A reserve tap calls stateLoading before its request, and
 * showReserveSuccess or the presenter's stateMainView calls end that state. EventBus events
 * trigger a reload after login or logout, a deferred reload after a cancelled order, and a redraw
 * after download state changes.
 */
package com.talsaren.zhenhaowan.ui.newest.testing2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameNewTestingAdapter2;
import com.talsaren.zhenhaowan.adapter.QuickTimelineAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.bean.ServerBeanTesting;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.RefreshEventManager;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.RefreshRecommendStateEvent;
import com.talsaren.zhenhaowan.view.MyLinearLayout;
import com.talsaren.zhenhaowan.view.stickydecoration.PowerfulStickyDecoration;
import com.talsaren.zhenhaowan.view.stickydecoration.listener.PowerGroupListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewestTestingFragment2 extends SimpleFragment<NewestTestingPresenter2> implements NewestTestingContract2.View {

    private static final String BINDING_KEY_ROOT = "key_is_root";
    private static final String BINDING_KEY_HISTORT = "key_is_history";

    /**
     * Filled from the arguments bundle in initView; it stays false when no arguments are set.
     */
    boolean mIsRootLayout;
    private QuickTimelineAdapter mAdapter;
    private List<ServerBeanTesting> mDataList;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Set when a cancelled-order event arrives and cleared by showNewest, so the reload waits
     * until onSupportVisible runs again.
     */
    boolean mShouldRefresh = false;

    private LinearLayoutManager mLayoutManager;
    private PowerfulStickyDecoration decoration;
    /**
     * Assigned only in newInstance, not through the arguments bundle, so it is null on an instance
     * built with the plain constructor; setFastTouchable checks for that.
     */
    private MyLinearLayout rootLayout;
    /**
     * Group key of position 0, written by getGroupName and compared in getGroupView to give the
     * first day's headers their own look.
     */
    private String firstGroupName = "";

    public NewestTestingFragment2() {
    }

    /**
     * Only the root-layout flag goes into the arguments bundle; the layout view itself is stored
     * straight on the field.
     */
    public static NewestTestingFragment2 newInstance(MyLinearLayout myLinearLayout, boolean mIsRootLayout) {
        NewestTestingFragment2 newestTesting = new NewestTestingFragment2();
        newestTesting.rootLayout = myLinearLayout;
        Bundle bundle = new Bundle();
        bundle.putBoolean(BINDING_KEY_ROOT, mIsRootLayout);
        newestTesting.setArguments(bundle);
        return newestTesting;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newest_testing;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mIsRootLayout = getArguments().getBoolean(BINDING_KEY_ROOT);
        }
        initRecyclerView();
        // The registered check keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Takes a server time in seconds, multiplies it by 1000 for Date and formats it as month-day;
     * the result is the sticky group key, so rows from the same local day share one header.
     */
    public String getDateToString(long time) {
        Date d = new Date(time * 1000);
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd");
        return sf.format(d);
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(mLayoutManager);
        rvList.setTag(mDataList);
        mAdapter = new GameNewTestingAdapter2(R.layout.item_newest_testing, mDataList);

        decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取组名，用于判断是否是同一组
                if (mDataList.size() > position && position >= 0) {
                    long time = mDataList.get(position).getServerTime();
                    // Position 0 rewrites firstGroupName each time it is asked for, so after a
                    // reload the cached key follows the new first row.
                    if (position == 0) {
                        firstGroupName = getDateToString(time);
                    }
                    return getDateToString(time);
                }
                // Positions outside the list get null instead of a key.
                return null;
            }

            @Override
            public View getGroupView(int position) {
                //获取自定定义的组View
                if (mDataList.size() > position) {
                    // A new header view is inflated, without a parent, on every call.
                    View view = getLayoutInflater().inflate(R.layout.item_group_newopen, null, false);
                    //获取实体类
                    long time = mDataList.get(position).getServerTime();
                    Calendar timeCalendar = Calendar.getInstance();
                    long thisTime = timeCalendar.getTimeInMillis();
                    Date timeDate = new Date(time*1000);
                    // The header defaults to the full month-day and time; the today and tomorrow
                    // cases below replace it with a label plus HH:mm.
                    SimpleDateFormat dayTime = new SimpleDateFormat("MM月dd日  HH:mm");
                    SimpleDateFormat dayTime2 = new SimpleDateFormat("HH:mm");
                    String dayTimeStr = dayTime.format(timeDate);
                    long timeSpan2 = 0;
                    Calendar todayLastTimeCalendar = Calendar.getInstance();
                    todayLastTimeCalendar.set(Calendar.HOUR_OF_DAY, 23);
                    todayLastTimeCalendar.set(Calendar.SECOND, 59);
                    todayLastTimeCalendar.set(Calendar.MINUTE, 59);
                    todayLastTimeCalendar.set(Calendar.MILLISECOND, 999);
                    long todayLastTime = todayLastTimeCalendar.getTimeInMillis();
                    // getTimeSpan divides the gap between the row time and the last millisecond of
                    // today by one day, truncating. A row at 10:00 tomorrow is about 10 hours past
                    // that point, giving 0 and the tomorrow label. A row at 10:00 the day after is
                    // about 34 hours past, giving 1 and keeping the full date. Today is tested
                    // first because times earlier today also fall within one day of that point.
                    timeSpan2 = TimeUtils.getTimeSpan(time*1000, todayLastTime, 24*60*60*1000);
                    if (TimeUtils.isToday(timeDate)) {
                        dayTimeStr = "今天  " + dayTime2.format(timeDate);
                    } else if (timeSpan2 == 0) {
                        dayTimeStr = "明天  " + dayTime2.format(timeDate);
                    }
                    TextView timeTv = view.findViewById(R.id.tv_time);
                    timeTv.setText(dayTimeStr);
                    // Because the key is month-day, every header on the same day as the first row
                    // hides v_mid and shows iv_top.
                    if (firstGroupName.equals(getGroupName(position))) {
                        view.findViewById(R.id.v_mid).setVisibility(View.GONE);
                        view.findViewById(R.id.iv_top).setVisibility(View.VISIBLE);
                    }
                    return view;
                }
                return null;
            }
        })
                .setGroupHeight(SizeUtils.dp2px(30)) //设置高度
                .build();
        rvList.addItemDecoration(decoration);
        mAdapter.setEnableLoadMore(true);
        // The adapter calls loadMore when rvList is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this::loadMore, rvList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.btn_reserve) {
                    // When offline, a dialog whose action opens Wi-Fi settings is shown, and
                    // neither a request nor a loading state is started.
                    if (!NetworkUtils.isConnected()) {
                        DialogFactory.showAlertDialog(getContext(), getContext().getString(R.string.tip_net_disconnect), "去设置", () ->
                                getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
                        return;
                    }
                    // Rapid repeat taps are dropped, so one tap sends one request.
                    if (!ClickUtils.isFastDoubleClick()) {
                        stateLoading();
                        if (mDataList.get(position).getIsReserve() == 1) {//已预约，点击变为取消
                            // Cancelling is keyed by game id and reserving by info id;
                            // showReserveSuccess matches rows by the same field in each case.
                            mPresenter.unSubscribeGame(mDataList.get(position).getGameId());
                        } else {
                            mPresenter.reserveGameServer(mDataList.get(position).getInfoId());
                        }
                    }
                }
            }
        });
        // After the adapter is set, change animations are turned off, so rows redrawn by
        // notifyItemRangeChanged or notifyDataSetChanged update in place without a cross-fade. The
        // cast relies on the default item animator being a SimpleItemAnimator.
        rvList.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Rebinds just the rows on screen when the page is shown again, so they are redrawn from
        // current data. The count is last minus first plus one; for example, rows 3 to 7 give 5.
        if (!mDataList.isEmpty() && mLayoutManager != null) {
            int first = mLayoutManager.findFirstVisibleItemPosition();
            mAdapter.notifyItemRangeChanged(first, mLayoutManager.findLastVisibleItemPosition() - first + 1);
        }
        if (mShouldRefresh) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        rvList.removeItemDecoration(decoration);
        // Drops requests still in flight, so their callbacks do not reach the view after destroy.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first load runs lazily on first display, not in initView.
        refresh();
        super.onLazyInitView(savedInstanceState);
    }

    private void refresh() {
        // Only a full reload shows the loading state; loadMore keeps the list visible while the
        // adapter shows its own footer.
        stateLoading();
        mPresenter.loadTestingHistory(false);
    }

    private void loadMore() {
        mPresenter.loadTestingHistory(true);
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // With nothing loaded, the header decoration is removed so no sticky header is drawn over
        // the error view. loadMoreFail runs in every case, so a failed page load leaves the footer
        // in its failed state.
        if (mDataList == null || mDataList.size() <= 0) {
            rvList.removeItemDecoration(decoration);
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
    public void showNewest(List<ServerBeanTesting> newestBeans) {
        stateMainView();
        // Cleared and refilled in place, so the list object set as the view tag and handed to
        // setNewData stays the same one.
        mDataList.clear();
        mShouldRefresh = false;
        mDataList.addAll(newestBeans);
        mAdapter.setNewData(mDataList);
        mAdapter.notifyDataSetChanged();
        if (newestBeans.size() > 0) {
            // All decorations are removed before re-adding, so a reload does not stack a second
            // header decoration, and one removed by an error path comes back.
            while (rvList.getItemDecorationCount()>0){
                rvList.removeItemDecorationAt(0);
            }
            rvList.addItemDecoration(decoration);
        } else {
            // An empty first page leaves the decoration as it was and shows the empty view.
            mAdapter.setEmptyView(getEmptyView(rvList, getString(R.string.newest_testing_empty)));
        }
    }

    @Override
    public void showMoreNewest(List<ServerBeanTesting> newestBeans) {
        stateMainView();
        // Appends the page. The presenter has already set row types, including any change to the
        // previous last row, and notifyDataSetChanged redraws both.
        mDataList.addAll(newestBeans);
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showNetworkError(String msg) {
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // Only false acts: loadMoreEnd marks that no pages remain, and true leaves the adapter's
        // load-more state unchanged.
        if (!enable) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        // Same handling as stateNetInvalid, except it shows the empty-list view instead of the
        // network error view.
        if (mDataList == null || mDataList.size() <= 0) {
            rvList.removeItemDecoration(decoration);
            mAdapter.setEmptyView(getEmptyView(rvList, getString(R.string.newest_testing_empty)));
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void showReserveSuccess(int id, boolean isCancel) {
        // Only the first row whose id matches is updated.
        if (!isCancel) {
            for (ServerBean serverBean : mDataList) {
                if (serverBean.getInfoId() == id) {
                    serverBean.setIsReserve(1);
                    break;
                }
            }
            LyToast.showLyToast(getString(R.string.toast_booking_success), LyToast.ToastType.ERROR);
        } else {
            for (ServerBean serverBean : mDataList) {
                if (serverBean.getGameId() == id) {
                    serverBean.setIsReserve(0);
                    break;
                }
            }
            LyToast.showLyToast(getString(R.string.toast_booking_cancel), LyToast.ToastType.ERROR);
        }
        // After the full redraw, the loading state from the tap ends and a
        // RefreshRecommendStateEvent is posted for other subscribers.
        mAdapter.notifyDataSetChanged();
        stateMainView();
        EventBus.getDefault().post(new RefreshRecommendStateEvent());
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread. Login or logout
     * reloads at once, while a cancelled order only sets mShouldRefresh.
     */
    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        if ((event.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS
                && event.resultCode == Activity.RESULT_OK)) {
            refresh();
        } else if (event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS
                && event.resultCode == Activity.RESULT_OK) {
            refresh();
        } else if (event.requestCode == Constants.RESULT_CODE_CANCEL_ORDERED_GAME
                && event.resultCode == Activity.RESULT_OK) {
            mShouldRefresh = true;
        }
    }

    /**
     * Runs on the main thread because it touches the adapter. RefreshEventManager decides from the
     * event whether refreshAdapter is called, and the task-count callback is empty here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(GameDownloadStateEvent event) {
        new RefreshEventManager().handleRefreshEvent(event, new RefreshEventManager.RefreshCallback() {
            @Override
            public void refreshAdapter() {
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void updateTaskCount() {
            }
        });
    }

    @Override
    public void showReserveFailure(String errMsg) {
        showNetworkError(errMsg);
    }

    @Override
    public void setFastTouchable(boolean enable) {
        // rootLayout is null unless set through newInstance, and then the touch toggle is skipped.
        if (rootLayout != null) {
            rootLayout.setFastTouchable(enable);
        }
    }

    @Override
    public String getPageName() {
        return "游戏开测列表";
    }
}
