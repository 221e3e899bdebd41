/*
 * Shows a paged list of income records grouped by month, and drives loading through the injected
 * presenter. A refresh (first lazy init, swipe, retry or a month event) restarts paging with
 * loadIncome(month, false). Reaching the list end calls loadIncome(month, true), and the presenter
 * answers through showIncome, setEnableLoadMore and onFailure. A sticky header decoration groups
 * rows by each record's parent month and looks up that month's total in the presenter's
 * month-amount list. The fragment registers with EventBus in initView and unregisters in
 * onDestroyView, and a date-filter notice opens a month picker whose choice is kept in
 * mFilterMonth.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.income;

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
import com.talsaren.zhenhaowan.adapter.IncomeRecordAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.IncomeRecordBean;
import com.talsaren.zhenhaowan.util.NoticeEvent;
import com.talsaren.zhenhaowan.util.PickerHelper;
import com.talsaren.zhenhaowan.util.ShareAppDetailsMonthFilterPickedEvent;
import com.talsaren.zhenhaowan.view.stickydecoration.PowerfulStickyDecoration;
import com.talsaren.zhenhaowan.view.stickydecoration.listener.PowerGroupListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 推广佣金的收益列表
 */
public class IncomeDetailsListFragment extends SimpleFragment<IncomePresenter> implements IncomeContract.View {

    public static IncomeDetailsListFragment newInstance() {
        return new IncomeDetailsListFragment();
    }

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    LinearLayoutManager mLayoutmananger;
    RecyclerView.OnScrollListener scrollListener;
    /**
     * Month filter sent with every load; null means all months, and only the picker changes it.
     */
    String mFilterMonth = null;
    IncomeRecordAdapter recordAdapter;
    /**
     * Backing list given to the adapter at creation; later pages reach it only through replaceData
     * or addData on the adapter.
     */
    List<IncomeRecordBean> mRecordList;
    PowerfulStickyDecoration decoration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_details_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        mRecordList = new ArrayList<>();
        recordAdapter = new IncomeRecordAdapter(R.layout.item_income_record, mRecordList);
        recordAdapter.setEmptyView(getEmptyView(rvList, getString(R.string.income_empty)));
        swipeLayout.setOnRefreshListener(() -> IncomeDetailsListFragment.this.refresh());
        decoration =
                PowerfulStickyDecoration.Builder
                        .init(new PowerGroupListener() {
                            @Override
                            public String getGroupName(int position) {
                                // The group key is the parent month value as a string, so
                                // consecutive rows with equal keys share one header; positions
                                // outside the data return null.
                                if (recordAdapter.getData().size() > position && position >= 0) {
                                    return String.valueOf((recordAdapter.getData().get(position)).getParent().getMonth());
                                }
                                return null;
                            }

                            @Override
                            public View getGroupView(int position) {
                                if (recordAdapter.getData().size() > position) {
                                    View month = getLayoutInflater().inflate(R.layout.item_draw_money_month, null, false);
                                    // The parent month is multiplied by 1000 before millis2String,
                                    // so it is held in seconds; the yyyy-MM text is both the
                                    // header label and the key looked up in the month totals.
                                    String s = TimeUtils.millis2String((recordAdapter.getData().get(position)).getParent().getMonth() * 1000L, new SimpleDateFormat("yyyy-MM"));
                                    ((TextView) month.findViewById(R.id.tv_month)).setText(s);
                                    String total = null;
                                    // Each map is searched for the formatted month key and the
                                    // first non-empty value wins; with no match the header shows
                                    // 0. The presenter refills this list only on unfiltered loads,
                                    // so while a filter is set the totals come from the last
                                    // unfiltered response.
                                    for (HashMap<String, String> tmp : mPresenter.getMonthAmout()) {
                                        if (tmp.get(s) != null && !tmp.get(s).equals("")) {
                                            total = tmp.get(s);
                                            break;
                                        }
                                    }
                                    if (total != null) {
                                        ((TextView) month.findViewById(R.id.tv_total_money)).setText(getString(R.string.income_total) + "：￥" + total);
                                    } else {
                                        ((TextView) month.findViewById(R.id.tv_total_money)).setText(getString(R.string.income_total) + "：￥" + 0);
                                    }
                                    return month;
                                }
                                return null;
                            }
                        })
                        .setGroupHeight(SizeUtils.dp2px(40))
                        .build();
        rvList.addItemDecoration(decoration);
        rvList.setAdapter(recordAdapter);
        // Fires laodMore when the adapter reaches the end of rvList, continuing from the
        // presenter's current offset.
        recordAdapter.setOnLoadMoreListener(() -> IncomeDetailsListFragment.this.laodMore(), rvList);
        mLayoutmananger = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(mLayoutmananger);


        // Must stay paired with the unregister in onDestroyView, since EventBus rejects
        // registering the same subscriber twice if initView runs again without it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void stateError() {
        super.stateError();
        swipeLayout.setRefreshing(false);
        // The network error view replaces the empty view, so an empty or cleared list shows the
        // error state; onRetry reloads the first page.
        View netErrorView = getNetErrorView(rvList);

        recordAdapter.setEmptyView(netErrorView);
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        refresh();
    }

    /**
     * When connected, shows the spinner, turns load-more off so no paging request runs during the
     * reset, and asks for the first page with the current filter; when offline, it goes to the
     * error state and sends no request.
     */
    private void refresh() {
        if (NetworkUtils.isConnected()) {
            swipeLayout.setRefreshing(true);
            recordAdapter.setEnableLoadMore(false);
            mPresenter.loadIncome(mFilterMonth, false);
        } else {
            stateError();
            swipeLayout.setRefreshing(false);
        }
    }

    private void laodMore() {
        mPresenter.loadIncome(mFilterMonth, true);
    }

    @Override
    public void setEnableLoadMore(boolean loadMore) {
        // Only false acts here, marking the end of data; true needs nothing because showIncome has
        // already re-enabled load-more.
        if (!loadMore) {
            recordAdapter.loadMoreEnd();
        }
    }

    /**
     * The presenter calls this before setEnableLoadMore, so the load-more re-enabled here is then
     * ended by setEnableLoadMore(false) when the last page arrives.
     */
    @Override
    public void showIncome(List<IncomeRecordBean> list, boolean isLoadMore) {
        swipeLayout.setRefreshing(false);
        if (!isLoadMore) {
            recordAdapter.setEnableLoadMore(true);
            swipeLayout.setRefreshing(false);
            // A first-page result replaces all rows and scrolls to the top; a load-more result is
            // appended and the pending load-more is completed.
            recordAdapter.replaceData(list);
            decoration.invidate();
            rvList.scrollToPosition(0);
        } else {
            recordAdapter.addData(list);
            recordAdapter.setEnableLoadMore(true);
            recordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onFailure(int errno, String msg) {

        // An empty-data error code keeps the normal empty view instead of switching to the network
        // error view; the spinner stops in every case.
        if (errno != Constants.ERROR_CODE_NULL_DATA) {
            stateError();
        }
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        rvList.removeOnScrollListener(scrollListener);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void pickedMonthFilter(ShareAppDetailsMonthFilterPickedEvent event) {
        refresh();
    }


    @Subscribe
    public void filterResponse(NoticeEvent event) {
        if (event.getMtype().equals(Constants.TYPE_NOTICE_DATE_FILTER)) {
            // Only a visible instance responds, so a hidden one does not open a second picker for
            // the same notice.
            if (!isSupportVisible())
                return;
            // With month totals loaded, the picker lists them and handles picks; otherwise it is
            // shown without a listener, so picking changes nothing.
            if (mPresenter.getMonthAmout() != null && mPresenter.getMonthAmout().size() > 0) {
                OptionPicker picker = PickerHelper.getMonthFilterPicker(getActivity(), mPresenter.getMonthAmout(), mFilterMonth);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        // 全部
                        if (position == 0) {
                            // Position 0 is the all-months entry. It clears the filter and reloads
                            // only if a month was set.
                            if (mFilterMonth != null) {
                                mFilterMonth = null;
                                refresh();
                            }
                        } else {
                            // Reloads only when the picked month differs; picking the current
                            // month again does nothing.
                            if (!option.equals(mFilterMonth)) {
                                mFilterMonth = option;
                                refresh();
                            }
                        }
                    }
                });
                picker.show();
            } else {
                OptionPicker picker = PickerHelper.getMonthFilterPicker(getActivity(), null, mFilterMonth);
                picker.show();
            }
        }

    }

}
