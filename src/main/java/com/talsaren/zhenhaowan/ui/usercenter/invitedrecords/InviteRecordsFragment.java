/*
 * Shows invite records as a paged list under a headline with the total invite count. After the
 * enter animation, refresh checks the network and calls the presenter's subscribe for the first
 * page; reaching the list's end asks for the next page. The presenter replies through showNewest,
 * showMoreNewest or LoadMoreEnd, and the failure paths mark the adapter's load-more as failed.
 * flEmpty is shown only when a first page or an error leaves the list empty.
 */
package com.talsaren.zhenhaowan.ui.usercenter.invitedrecords;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.InviteRecordsAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Desction: 邀请记录
 */
public class InviteRecordsFragment extends SimpleFragment<InviteRecordsPresenter> implements
        InviteRecordsContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    private InviteRecordsAdapter mAdapter;

    /**
     * Initial list given to the adapter in initRecyclerView; later checks read the adapter's
     * getData() instead.
     */
    private List<InviteRecordsPresenter.InviteBean> mDataList;
    private LinearLayoutManager mLayoutManager;

    public static InviteRecordsFragment newInstance() {
        return new InviteRecordsFragment();
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_records;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initView(android.view.View view) {
        initToolBar(view, getString(R.string.invite_records), R.mipmap.ic_black_left_arrow);
        initRecyclerView();
        // The headline shows a count of 0 until showNewest replaces it with the server total.
        SpannableStringBuilder spanned = new SpanUtils()
                .append(getString(R.string.invite_success))
                .append("  0  ").setForegroundColor(getResources().getColor(R.color.orange_gift))
                .append("人")
                .create();
        tvMsg.setText(spanned);

    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(mLayoutManager);
        mAdapter = new InviteRecordsAdapter(R.layout.item_invite_records, mDataList);
        // Reaching the end of rvList fires loadMore, which asks the presenter for the page after
        // those already received.
        mAdapter.setOnLoadMoreListener(InviteRecordsFragment.this::loadMore, rvList);
        mAdapter.setEnableLoadMore(true);
        rvList.setAdapter(mAdapter);
    }

    private void loadMore() {
        mPresenter.getInviteList(true);
    }

    @Override
    public void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // With no rows, the network-error view takes the list's place; with rows, they stay
        // visible and only the load-more footer fails.
        if (mAdapter.getData().size() <= 0) {   // 没有数据设置错误布局
            android.view.View errorView = getNetErrorView(rvList);
            mAdapter.setEmptyView(errorView);
        }
        flEmpty.setVisibility(android.view.View.GONE);
        mAdapter.loadMoreFail();
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    private void refresh() {
        // When offline, no request is sent and the error layout is shown instead.
        if (NetworkUtils.isConnected()) {
            stateLoading();
            flEmpty.setVisibility(android.view.View.GONE);
            mPresenter.subscribe();
        } else {
            stateNetInvalid();
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Presenter subscriptions are released when the page is destroyed.
    }

    @Override
    public void showNewest(BaseResponseListBean<InviteRecordsPresenter.InviteBean> bean) {
        stateMainView();
        // Replaces all rows, so a retry or refresh never stacks a first page on old data.
        mAdapter.setNewData(bean.getList());
        SpannableStringBuilder spanned = new SpanUtils()
                .append(getString(R.string.invite_success))
                .append("  " + bean.getCount() + "  ").setForegroundColor(getResources().getColor(R.color.orange_gift))
                .append("人")
                .create();
        tvMsg.setText(spanned);
        // An empty first page shows the empty frame; for example, zero invites returns an empty
        // list and flEmpty becomes visible.
        if(bean.getList().size() >0 ){
            flEmpty.setVisibility(android.view.View.GONE);
        }else {
            flEmpty.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void showErrMsg(String errMsg) {
        super.showErrMsg(errMsg);
        // Keeps existing rows on screen after a failed request and shows the empty frame only if
        // nothing was loaded.
        if (mAdapter.getData().size() > 0) {
            flEmpty.setVisibility(android.view.View.GONE);
        } else {
            flEmpty.setVisibility(android.view.View.VISIBLE);
        }

        mAdapter.loadMoreFail();
    }

    @Override
    public void showMoreNewest(List<InviteRecordsPresenter.InviteBean> list) {
        stateMainView();
        // Appends the next page and resets the footer so later scrolling can trigger another load.
        mAdapter.addData(list);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void LoadMoreEnd() {
        // Called by the presenter once received rows reach the server total, so no further
        // load-more fires.
        mAdapter.loadMoreEnd();
    }
}
