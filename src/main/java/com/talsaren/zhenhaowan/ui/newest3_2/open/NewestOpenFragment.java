/*
 * Shows server openings in a one-column RecyclerView with a timeline decoration, filled by the
 * presenter. onLazyInitView and retry both call refresh, which shows the loading state and calls
 * subscribe for a fresh page; scrolling to the end asks for the next page. showNewest replaces the
 * list and showMoreNewest appends to it, and both mutate mDataList in place. Network and error
 * callbacks show an empty or error view, removing the decoration only while the list is empty, and
 * mark any pending load-more as failed.
 */
package com.talsaren.zhenhaowan.ui.newest3_2.open;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameNewOpeningAdapter;
import com.talsaren.zhenhaowan.adapter.QuickTimelineAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.view.TimeLineDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewestOpenFragment extends SimpleFragment<NewestOpenPresenter> implements NewestOpenContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private GridLayoutManager mLayoutManager;
    private QuickTimelineAdapter mAdapter;
    private List<ServerBean> mDataList;
    /**
     * A single shared instance, so it can be removed and re-added by reference as the list
     * switches between empty and filled.
     */
    TimeLineDecoration timeLineDecoration;

    public static NewestOpenFragment newInstance() {
        return new NewestOpenFragment();
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        // A span count of 1 makes the grid behave as a vertical list.
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setTag(mDataList);

        // The adapter is given mDataList itself, so clearing or appending to that list followed by
        // a notify is enough to update the rows.
        mAdapter = new GameNewOpeningAdapter(R.layout.item_newest_open, mDataList);
        timeLineDecoration = TimeLineDecoration.Builder.init()
                .setDivideWidth(1)
                .setDivideColor(ContextCompat.getColor(getContext(), R.color.timeline_color))
                .setDivideShift(36)
                .setItemMarginLeft(72)
                .setItemMarginRight(10)
                .setItemMargin(10)
                .setTopStyle(TimeLineDecoration.StyleTop.PADDING)
                .build();
        rvList.addItemDecoration(timeLineDecoration);
        // Reaching the end of the list calls loadMore, which requests the page at the presenter's
        // current offset.
        mAdapter.setOnLoadMoreListener(() -> loadMore(), rvList);
        mAdapter.setEnableLoadMore(true);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        rvList.removeItemDecoration(timeLineDecoration);
        super.onDestroy();
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // The error view and the decoration change apply only when nothing is shown yet; otherwise
        // the loaded rows stay visible.
        if (mDataList == null || mDataList.size() <= 0) {
            rvList.removeItemDecoration(timeLineDecoration);
            View emptyView = getNetErrorView(rvList);
            mAdapter.setEmptyView(emptyView);
        }

        // Runs in both cases, so a load-more spinner in progress switches to its failed state.
        mAdapter.loadMoreFail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_newestopen;
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    private void refresh() {
        // The loading state is shown before subscribe, because subscribe may call stateNetInvalid
        // at once when offline.
        stateLoading();
        mPresenter.subscribe();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        refresh();
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing calls the presenter's unsubscribe, and no resume hook here calls subscribe
        // again.
        mPresenter.unsubscribe();
    }

    private void loadMore() {
        mPresenter.loadNewestOpen(true);
    }

    @Override
    public void showNewest(List<ServerBean> serverBeans) {
        stateMainView();
        // Clear-then-add keeps the same list object the adapter holds.
        mDataList.clear();
        mDataList.addAll(serverBeans);
        mAdapter.setNewData(mDataList);
        mAdapter.notifyDataSetChanged();
        if (serverBeans.size() <= 0) {
            mAdapter.setEmptyView(getEmptyView(rvList, getString(R.string.newest_open_empty)));
        } else {
            // Drops every decoration, including any added before, then adds the timeline once, so
            // a filled list never carries it twice.
            while (rvList.getItemDecorationCount()>0){
                rvList.removeItemDecorationAt(0);
            }
            rvList.addItemDecoration(timeLineDecoration);
        }
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        if (mDataList == null || mDataList.size() <= 0) {
            rvList.removeItemDecoration(timeLineDecoration);
            mAdapter.setEmptyView(getEmptyView(rvList, getString(R.string.newest_open_empty)));
        }

        mAdapter.loadMoreFail();
    }

    @Override
    public void showMoreNewest(List<ServerBean> serverBeans) {
        stateMainView();
        mDataList.addAll(serverBeans);
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showNetworkError(String errMsg) {
        LyToast.showLyToast(errMsg, LyToast.ToastType.ERROR);
    }

    /**
     * Only false has an effect, ending load-more; true leaves the adapter's current load-more
     * state as it is.
     */
    @Override
    public void setEnableLoadMore(boolean state) {
        if (!state) mAdapter.loadMoreEnd();
    }

    @Override
    public String getPageName() {
        return "游戏开服列表";
    }
}
