/*
 * Pages through history entries in a RecyclerView with pull-to-refresh and load-more. The adapter
 * is built in initView, and the first page is requested after the enter animation ends, or the
 * network error view is shown when offline. Refresh and retry request from offset zero through
 * loadHistory(false), and reaching the list end asks for the next page through loadHistory(true).
 * The presenter replies with showHistoryList for a first page, showMoreHistoryList for later
 * pages, and setEnableLoadMore after each page to stop the refresh spinner and end loading when
 * all entries have arrived.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket.history;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.HistoryTicketAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryTicketFragment extends SimpleFragment<HistoryTicketPresenter> implements HistoryTicketContract.View {

    @BindView(R.id.rv_ticket_list)
    RecyclerView mRvTicketList;
    @BindView(R.id.refresh_ticket)
    SwipeRefreshLayout mRefreshTicket;
    private HistoryTicketAdapter mTicketAdapter;
    private List<HistoryTicketPresenter.ResponseBean> mTicketBeanList = new ArrayList<>();
    private Toolbar mToolbar;

    public static HistoryTicketFragment newInstance() {
        return new HistoryTicketFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ticket;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        stateLoading();
        mToolbar = initToolBar(view, "历史代金券", R.mipmap.ic_black_left_arrow);
        // initRecycleView must run here, before onEnterAnimationEnd, because stateError and the
        // show methods all use mTicketAdapter.
        initRecycleView();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first page is requested only after the enter animation ends; offline, the error view
        // is shown and nothing is sent.
        if (NetworkUtils.isConnected()){
            mPresenter.loadHistory(false);
        }else {
            stateError();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Stops the refresh spinner so a failed pull-to-refresh does not keep spinning, then shows
        // the network error view as the adapter's empty view.
        mRefreshTicket.setRefreshing(false);
        mTicketAdapter.setEmptyView(getNetErrorView(mRvTicketList));
    }

    private void initRecycleView() {
        mRvTicketList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; each row uses the item_user_history_ticket layout.
        mTicketAdapter = new HistoryTicketAdapter(R.layout.item_user_history_ticket, null);
        mTicketAdapter.bindToRecyclerView(mRvTicketList);
        // The listener is tied to the RecyclerView, so the adapter calls loadMore when the list is
        // scrolled to its end.
        mTicketAdapter.setOnLoadMoreListener(this::loadMore, mRvTicketList);
        mRefreshTicket.setOnRefreshListener(this::refresh);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    protected void onRetry() {
        // Retry from the error view starts again from the first page.
        mPresenter.loadHistory(false);
    }

    private void refresh() {
        // Load-more is turned off while refreshing, so a page request using the old offset is not
        // started alongside the reload from zero.
        mTicketAdapter.setEnableLoadMore(false);
        mPresenter.loadHistory(false);
    }

    private void loadMore() {
        mPresenter.loadHistory(true);
    }

    @Override
    public void showHistoryList(List<HistoryTicketPresenter.ResponseBean> responseBeans) {
        stateMainView();
        // A null list arrives from the presenter's no-data failure: the empty view with its
        // message is shown and load-more is ended.
        if (responseBeans == null){
            mTicketAdapter.setEmptyView(getEmptyView(mRvTicketList, "暂无历史代金券"));
            mTicketAdapter.loadMoreEnd();
        }else {
            mTicketAdapter.setNewData(responseBeans);
            // disableLoadMoreIfNotFullPage stops load-more when the first page does not fill the
            // screen, so a short list does not start a page request at once.
            mTicketAdapter.disableLoadMoreIfNotFullPage();
        }
        mRefreshTicket.setRefreshing(false);
    }

    @Override
    public void showMoreHistoryList(List<HistoryTicketPresenter.ResponseBean> responseBeans) {
        // loadMoreComplete clears the loading footer so the next scroll to the end can ask for
        // another page.
        mTicketAdapter.addData(responseBeans);
        mTicketAdapter.loadMoreComplete();
    }

    @Override
    public void setEnableLoadMore(boolean bool) {
        // Called after each successful page. False means every entry has arrived, so the adapter
        // shows its end state; true leaves load-more as the show methods set it.
        stateMainView();
        mRefreshTicket.setRefreshing(false);
        if (!bool){
            mTicketAdapter.loadMoreEnd();
        }
    }

    @Override
    public String getPageName() {
        return "历史代金券";
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's requests once the fragment is destroyed.
        mPresenter.unsubscribe();
    }
}
