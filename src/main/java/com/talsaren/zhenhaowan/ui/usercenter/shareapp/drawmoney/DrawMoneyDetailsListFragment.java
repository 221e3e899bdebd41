/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh, grouped by month under
 * sticky headers. Both refresh and load-more go through the presenter with the current month
 * filter. The presenter answers through showDrawMoney, setEnableLoadMore and onFailure. Each
 * header takes its month from the record's parent group and its total from the presenter's month
 * amounts. The fragment is registered on EventBus from initView until onDestroyView, and a
 * date-filter notice opens a month picker whose choice sets the filter and reloads the list.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.DrawMoneyRecordAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.DrawMoneyRecordBean;
import com.talsaren.zhenhaowan.util.NoticeEvent;
import com.talsaren.zhenhaowan.util.PickerHelper;
import com.talsaren.zhenhaowan.view.stickydecoration.PowerfulStickyDecoration;
import com.talsaren.zhenhaowan.view.stickydecoration.listener.PowerGroupListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DrawMoneyDetailsListFragment extends SimpleFragment<DrawMoneyPresenter> implements DrawMoneyContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Current month filter, where null means all months; the presenter only refreshes the month
     * totals on unfiltered loads.
     */
    String mFilterMonth;
    LinearLayoutManager mLayoutmananger;
    PowerfulStickyDecoration decoration;

    List<DrawMoneyRecordBean> mRecordList;
    DrawMoneyRecordAdapter recordAdapter;

    public static DrawMoneyDetailsListFragment newInstance() {
        return new DrawMoneyDetailsListFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        mRecordList = new ArrayList<>();
        recordAdapter = new DrawMoneyRecordAdapter(R.layout.item_draw_money_record, mRecordList);
        recordAdapter.setEmptyView(getEmptyView(rvList, getString(R.string.draw_money_empty)));
        swipeLayout.setOnRefreshListener(this::refresh);

        // The decoration draws one header above each run of adjacent rows whose group names are
        // equal.
        decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // The group name is the parent month value as text, so consecutive records of the
                // same month share a single header; a position outside the data gets null.
                if (recordAdapter.getData().size() > position && position >= 0) {
                    return String.valueOf(recordAdapter.getData().get(position).getParent().getMonth());
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                if (recordAdapter.getData().size() > position) {
                    View view = getLayoutInflater().inflate(R.layout.item_draw_money_month, null, false);
                    // Month values are treated as seconds since the epoch, hence the
                    // multiplication by 1000 before formatting as yyyy-MM.
                    String dateString = TimeUtils.millis2String(recordAdapter.getData().get(position).getParent().getMonth() * 1000L, new SimpleDateFormat("yyyy-MM"));
                    ((TextView) view.findViewById(R.id.tv_month)).setText(dateString);
                    String mLastMonthDraw = null;
                    // Checks each month-amount map for the formatted month key and takes the first
                    // non-empty value; if nothing matches, the header shows a total of 0.
                    for (HashMap<String, String> map : mPresenter.getMonthAmout()) {
                        if (map.get(dateString) != null && !map.get(dateString).equals("")) {
                            mLastMonthDraw = map.get(dateString);
                            break;
                        }
                    }
                    if (mLastMonthDraw != null) {
                        ((TextView) view.findViewById(R.id.tv_total_money)).setText(getString(R.string.drawmoney_total) + "：￥" + mLastMonthDraw);
                    } else {
                        ((TextView) view.findViewById(R.id.tv_total_money)).setText(getString(R.string.drawmoney_total) + "：￥0");
                    }

                    return view;
                }
                return null;
            }
        })
                .setGroupHeight(SizeUtils.dp2px(40)).build();
        rvList.addItemDecoration(decoration);
        rvList.setAdapter(recordAdapter);
        // laodMore fires when the list scrolls near its end while load-more is enabled.
        recordAdapter.setOnLoadMoreListener(this::laodMore, rvList);
        mLayoutmananger = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(mLayoutmananger);
        // Registered here and unregistered in onDestroyView, so filter notices are only handled
        // while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void stateError() {
        // Stops the spinner and swaps in the network-error view, which the adapter shows whenever
        // the list is empty.
        super.stateError();
        swipeLayout.setRefreshing(false);
        View view = getNetErrorView(rvList);
        recordAdapter.setEmptyView(view);
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_draw_money_details_list;
    }

    /**
     * The first load happens when the fragment is first lazily shown, not when its view is
     * created.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        refresh();
    }

    private void refresh() {
        // With no connection no request is sent, and the error view is shown instead.
        if (!NetworkUtils.isConnected()) {
            stateError();
            swipeLayout.setRefreshing(false);
            return;
        }
        swipeLayout.setRefreshing(true);
        // Load-more is switched off while the first page loads so that no page request overlaps
        // it; showDrawMoney switches it back on.
        recordAdapter.setEnableLoadMore(false);
        mPresenter.loadDrawMoney(mFilterMonth, false);
    }

    private void laodMore() {
        mPresenter.loadDrawMoney(mFilterMonth, true);
    }

    /**
     * Only false has an effect here, marking the list as fully loaded. The presenter calls this
     * after showDrawMoney, which has already re-enabled load-more.
     */
    @Override
    public void setEnableLoadMore(boolean enable) {
        if (!enable) recordAdapter.loadMoreEnd();
    }

    @Override
    public void showDrawMoney(List<DrawMoneyRecordBean> records, boolean isLoadMore) {
        swipeLayout.setRefreshing(false);
        // A fresh load replaces the data, rebuilds the sticky headers through invidate and scrolls
        // to the top; a page load appends the records and completes the load-more.
        if (!isLoadMore) {
            recordAdapter.replaceData(records);
            recordAdapter.setEnableLoadMore(true);
            swipeLayout.setRefreshing(false);
            decoration.invidate();
            rvList.scrollToPosition(0);
        } else {
            recordAdapter.setEnableLoadMore(true);
            recordAdapter.addData(records);
            recordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // The empty-data code keeps the normal empty view instead of the network-error view. In
        // every case the spinner stops and a pending load-more is marked as failed.
        if (code != Constants.ERROR_CODE_NULL_DATA) stateError();
        swipeLayout.setRefreshing(false);
        recordAdapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void filterResponse(NoticeEvent noticeEvent) {
        // Reacts only while this page is visible, so the hidden tab does not open a second picker
        // for the same notice.
        if (noticeEvent.getMtype().equals(Constants.TYPE_NOTICE_DATE_FILTER) && isSupportVisible()) {
            // With no month totals the picker is shown without options or a listener, so the
            // filter stays unchanged.
            if (mPresenter.getMonthAmout() != null && mPresenter.getMonthAmout().size() > 0) {
                OptionPicker picker = PickerHelper.getMonthFilterPicker(getActivity(), mPresenter.getMonthAmout(), mFilterMonth);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Index 0 clears the filter and reloads only if a filter was set; any
                        // other item reloads only when it differs from the current month.
                        if (index == 0) {
                            if (mFilterMonth != null) {
                                mFilterMonth = null;
                                refresh();
                            }
                        } else if (!item.equals(mFilterMonth)) {
                            mFilterMonth = item;
                            refresh();
                        }
                    }
                });
                picker.show();
            } else
                PickerHelper.getMonthFilterPicker(getActivity(), null, mFilterMonth).show();
        }
    }
}
