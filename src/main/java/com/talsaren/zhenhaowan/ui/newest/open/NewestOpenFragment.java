/*
 * Shows the open-server list with sticky date headers and paged loading driven by
 * NewestOpenPresenter. On lazy init, refresh asks the presenter to subscribe, and the first page
 * arrives in showNewest. Reaching the end of the list calls loadMore, whose page arrives in
 * showMoreNewest, and setEnableLoadMore(false) shows the end footer. The adapter, the RecyclerView
 * tag and the header listener all hold the same mDataList, so it is changed in place. The header
 * decoration is removed whenever an empty or error view is shown, and it is re-added when data
 * arrives.
 */
package com.talsaren.zhenhaowan.ui.newest.open;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameNewOpeningAdapter;
import com.talsaren.zhenhaowan.adapter.QuickTimelineAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.view.stickydecoration.PowerfulStickyDecoration;
import com.talsaren.zhenhaowan.view.stickydecoration.listener.PowerGroupListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewestOpenFragment extends SimpleFragment<NewestOpenPresenter> implements NewestOpenContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private QuickTimelineAdapter mAdapter;
    private List<ServerBean> mDataList;
    private LinearLayoutManager mLayoutManager;
    private PowerfulStickyDecoration decoration;


    public static NewestOpenFragment newInstance() {
        return new NewestOpenFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
    }
    
    /**
     * Holds the MM-dd key of the item at position 0, recorded by getGroupName. Headers with this
     * key get the top-marker styling.
     */
    String firstGroupName = "";

    /**
     * Takes seconds and multiplies by 1000 for Date, then formats month and day in the default
     * time zone. The result is the group key, so items on the same day share one header.
     */
    public String getDateToString(long time) {
        Date d = new Date(time * 1000L);
        return new SimpleDateFormat("MM-dd").format(d);
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(mLayoutManager);
        rvList.setTag(mDataList);

        mAdapter = new GameNewOpeningAdapter(R.layout.item_newest_open, mDataList);
        decoration=PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // Positions outside the list, including negative ones, give null instead
                        // of a key.
                        if (mDataList.size() > position && position >= 0) {
                            long time = mDataList.get(position).getServerTime(); //     时间戳精确到秒
                            // A query for position 0 also refreshes firstGroupName, so the key
                            // follows the list after each reload.
                            if (position==0)
                            {
                                firstGroupName= getDateToString(time);
                            }
                            return getDateToString(time);
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (mDataList.size() > position) {
                            View view = getLayoutInflater().inflate(R.layout.item_group_newopen, null, false);
                            long time = mDataList.get(position).getServerTime(); //     时间戳精确到秒
                            long mills = time * 1000L;//时间戳秒转毫秒
                            Calendar current = Calendar.getInstance();
                            long currentTime = current.getTimeInMillis();
                            Date d = new Date(mills);
                            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日  HH:mm");
                            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                            String result = sdf.format(d);

                            // actual is set to the last millisecond of today, which is the
                            // reference point for the tomorrow label.
                            Calendar actual = Calendar.getInstance();
                            actual.set(Calendar.HOUR_OF_DAY, 23);
                            actual.set(Calendar.SECOND, 59);
                            actual.set(Calendar.MINUTE, 59);
                            actual.set(Calendar.MILLISECOND, 999);
                            long time2 = actual.getTimeInMillis();

                            // Today's items show a today label with the time only. Other items
                            // start from the month-day-time pattern.
                            if (TimeUtils.isToday(d)) {
                                result = "今天  " + sdf2.format(d);
                            }else {
                                result = sdf.format(d);
                                // span in whole days (86400000 ms per day)
                                long dayCount = TimeUtils.getTimeSpan(mills, time2, 86400000);
                                // A span of less than one whole day from the end of today counts
                                // as 0. An item at 10:00 tomorrow is about ten hours past that
                                // point, so it gets the tomorrow label. An item 30 hours past
                                // gives span 1 and keeps the full date.
                                if (dayCount == 0) {
                                    result = "明天  " + sdf2.format(d);
                                }
                            }
                            TextView tvTime = view.findViewById(R.id.tv_time);
                            tvTime.setText(result);

                            // Headers for the first item's date hide v_mid and show iv_top; other
                            // headers keep the layout defaults.
                            if (firstGroupName.equals(getGroupName(position)))
                            {
                                view.findViewById(R.id.v_mid).setVisibility(View.GONE);
                                view.findViewById(R.id.iv_top).setVisibility(View.VISIBLE);
                            }
                            return view;
                        } else {
                            return null;
                        }
                    }
                })
                .setGroupHeight(SizeUtils.dp2px(30)) //设置高度
                .build();
        rvList.addItemDecoration(decoration);

        mAdapter.setOnLoadMoreListener(this::loadMore, rvList);
        mAdapter.setEnableLoadMore(true);
        rvList.setAdapter(mAdapter);

    }

    @Override
    public void onDestroy() {
        mPresenter.unsubscribe();
        rvList.removeItemDecoration(decoration);
        super.onDestroy();
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // The error view replaces the list only when there is nothing to show. Existing items stay
        // visible, and only the load-more footer reports the failure.
        if (mDataList == null || mDataList.size() <= 0) {
            rvList.removeItemDecoration(decoration);
            View emptyView = getNetErrorView(rvList);
            mAdapter.setEmptyView(emptyView);
        }
        mAdapter.loadMoreFail();
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    private void refresh() {
        // The loading state is shown before the request, so the presenter's result or error later
        // replaces it.
        stateLoading();
        mPresenter.subscribe();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        refresh();
        super.onLazyInitView(savedInstanceState);
    }

    private void loadMore() {
        mPresenter.loadNewestOpen(true);
    }

    @Override
    public void showNewest(List<ServerBean> data) {
        stateMainView();
        // Clearing and refilling keeps the same list object that the adapter, the tag and the
        // header listener hold.
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.setNewData(mDataList);
        mAdapter.notifyDataSetChanged();
        if (data.size() > 0) {
            // Removing every decoration before adding it back leaves exactly one header
            // decoration, even if an error path removed it earlier.
            while (rvList.getItemDecorationCount() > 0) {
                rvList.removeItemDecorationAt(0);
            }
            rvList.addItemDecoration(decoration);
        } else {
            mAdapter.setEmptyView(getEmptyView(rvList, getString(R.string.newest_open_empty)));
        }
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        // This follows the same rule as stateNetInvalid, but shows the empty-list message instead
        // of the network error view.
        if (mDataList == null || mDataList.size() <= 0) {
            rvList.removeItemDecoration(decoration);
            mAdapter.setEmptyView(getEmptyView(rvList, getString(R.string.newest_open_empty)));
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void showMoreNewest(List<ServerBean> data) {
        stateMainView();
        // Appending in place needs only a change notification. loadMoreComplete then lets the
        // footer trigger the next page.
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showNetworkError(String message) {
        LyToast.showLyToast(message, LyToast.ToastType.ERROR);
    }

    @Override
    public void setEnableLoadMore(boolean enableLoadMore) {
        // A value of true does nothing, because load-more was already enabled in initRecyclerView.
        // A value of false shows the end footer.
        if (!enableLoadMore) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_newestopen;
    }


    @Override
    public String getPageName() {
        return "游戏开服列表";
    }


}
