/*
 * Shows the user's exchange records in a pull-to-refresh list that loads more rows as it scrolls.
 * The first load starts from onLazyInitView with a loading state. Pull-to-refresh and a
 * login-success event reload from the start, and scrolling to the end asks the presenter for the
 * next page. The presenter answers through showExchange, showExchangeMore and setEnableLoadMore,
 * while network and server failures fall back to an empty or network-error view. Item buttons copy
 * an order number or open a detail dialog, and the EventBus registration made in initView is
 * undone in onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.BeanExchangeAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description 兑换记录
 */

public class BeanExchangeFragment extends SimpleFragment<BeanExchangePresenter>
    implements BeanExchangeContract.View {

    @BindView(R.id.rv_user_pay_list)
    RecyclerView mRvUserPayList;
    private BeanExchangeAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is constructed; showExchangeMore appends to it
     * directly.
     */
    List<BeanExchangePresenter.BeanExchange> mList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        mList = new ArrayList<>();
        initRecycleView();
        swipeLayout.setOnRefreshListener(this::refresh);
        // Registered here and unregistered in onDestroyView, so login events reach this fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initload();
    }

    private void initRecycleView() {
        mLayoutManager = new LinearLayoutManager(getContext());
        mRvUserPayList.setLayoutManager(mLayoutManager);
        mAdapter = new BeanExchangeAdapter(R.layout.item_bean_exchange, mList);

        // Reaching the end of the list calls laodMore, which requests the next page from the
        // presenter's current offset.
        mAdapter.setOnLoadMoreListener(this::laodMore,mRvUserPayList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is looked up by position in the adapter's current data.
                BeanExchangePresenter.BeanExchange bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_copy:
                        ClipboardManager clipboard=(ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // If the clipboard service is unavailable, nothing is copied and no toast
                        // is shown.
                        if(clipboard!=null){
                            clipboard.setPrimaryClip(ClipData.newPlainText("Label",bean.getOrderOn()) );
                            LyToast.showLyToast("订单号已复制至剪切板", LyToast.ToastType.SUCCESS);
                        }
                        break;
                    case R.id.tv_order_detail:
                        DialogFactory.showLeBeanExchangeDialog(getActivity(),bean);
                        break;
                }
            }
        });
        mRvUserPayList.setAdapter(mAdapter);
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_record;
    }

    @Override
    protected boolean allowToClickRetry() {
        return false;
    }

    @Override
    public void showErrMsg(String message) {
        super.showErrMsg(message);
        // A server error shows the no-records text, stops the refresh spinner and marks any
        // pending load-more as failed so that it can be tried again.
        mAdapter.setEmptyView(getEmptyView(mRvUserPayList,"暂无兑换记录"));
        swipeLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        View emptyView = getNetErrorView(mRvUserPayList);
        mAdapter.setEmptyView(emptyView);
        swipeLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
    }

    @Override
    protected void onRetry() {
        refresh();
    }
    public static BeanExchangeFragment newInstance() {
        return new BeanExchangeFragment();
    }


    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        // Only a login-success request code with result RESULT_OK reloads the list.
        if (event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS && event.resultCode == RESULT_OK) {
            refresh();
        }
    }
    private void refresh() {
        if (NetworkUtils.isConnected()) {
            swipeLayout.setRefreshing(true);
            // Load-more is switched off while a refresh runs, because the presenter resets its
            // offset to zero for this request; showExchange switches it back on.
            mAdapter.setEnableLoadMore(false);
            mPresenter.requestExchange(false);
        }else {
            stateNetInvalid();
        }
    }
    private void initload() {
        if(NetworkUtils.isConnected()){
            // The first load shows the loading state instead of the swipe spinner.
            swipeLayout.setRefreshing(false);
            stateLoading();
            mAdapter.setEnableLoadMore(false);
            mPresenter.requestExchange(false);
        }else {
            stateNetInvalid();
        }
    }
    private void laodMore() {
        mPresenter.requestExchange(true);
    }

    @Override
    public void showExchange(List<BeanExchangePresenter.BeanExchange> list) {
        if(list.size()==0){
            mAdapter.setEmptyView(getEmptyView(mRvUserPayList,"暂无兑换记录"));
        }
        mAdapter.replaceData(list);
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // Turns load-more back off when the rows do not fill the list's visible area, so a short
        // first page does not start paging.
        mAdapter.disableLoadMoreIfNotFullPage(mRvUserPayList);
        stateMainView();
    }

    @Override
    public void showExchangeMore(List<BeanExchangePresenter.BeanExchange> list) {
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // Only the false case acts, and loadMoreEnd marks paging as finished. A true value leaves
        // the adapter's load-more state as showExchange or showExchangeMore left it, since the
        // presenter calls this method after them.
        if (!enable) {
            mAdapter.loadMoreEnd();
        }
    }
}
