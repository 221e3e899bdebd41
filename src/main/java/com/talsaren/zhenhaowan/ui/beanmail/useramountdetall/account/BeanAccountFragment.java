/*
 * Shows a pull-to-refresh, load-more list of income and expense rows. The first load runs when the
 * fragment is lazily initialised, a pull or a login event runs a refresh, and scrolling to the
 * bottom asks for the next page. Each of these calls the presenter, which answers through
 * showIncome or showIncomeMore and then setEnableLoadMore. Offline checks run before any request,
 * and errors end both spinners and show an empty or network-error view inside the adapter.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.BeanAccountAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收支明细
 */
public class BeanAccountFragment extends SimpleFragment<BeanAccountPresenter> implements BeanAccountContract.View {
  @BindView(R.id.rv_user_pay_list)
  RecyclerView mRvUserPayList;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout swipeLayout;
  private BeanAccountAdapter beanAccountAdapter;
  /**
   * Backing list handed to the adapter at construction; showIncomeMore appends here and then
   * notifies the adapter, so it relies on the adapter still holding this same list.
   */
  List<BeanAccountPresenter.LeBeansAccount> mPayDataList;

  private LinearLayoutManager mLayoutManager;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_recharge_record;
  }

  @Override
  protected boolean allowToClickRetry() {
    return false;
  }

  @Override
  protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override
  protected void initView(View view) {
    mPayDataList = new ArrayList<>();
    initRecycleView();
    swipeLayout.setOnRefreshListener(() -> refresh());
    //注册EventBus
    EventBus.getDefault().register(this);

  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);

    // The first load waits for lazy initialisation rather than running in initView.
    initLoad();

  }


  private void initRecycleView() {
    mLayoutManager = new LinearLayoutManager(getContext());
    mRvUserPayList.setLayoutManager(mLayoutManager);
    beanAccountAdapter = new BeanAccountAdapter(R.layout.item_bean_account, mPayDataList);
    // Reaching the bottom calls laodMore, which asks the presenter for the page after the rows
    // already received.
    beanAccountAdapter.setOnLoadMoreListener(() -> laodMore(), mRvUserPayList);
    mRvUserPayList.setAdapter(beanAccountAdapter);
  }

  public static BeanAccountFragment newInstance() {
    return new BeanAccountFragment();
  }

  @Subscribe
  public void loginResponse(FragmentResultEvent response) {
    // Reloads only when both the request code matches the login-success constant and the result is
    // RESULT_OK.
    if (response.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS && response.resultCode == Activity.RESULT_OK) {
      refresh();
    }
  }

  @Override
  public void showIncome(List<BeanAccountPresenter.LeBeansAccount> list) {
    // An empty first page sets the empty view before replaceData, so the adapter shows the
    // placeholder text.
    if (list.size() == 0) {
      beanAccountAdapter.setEmptyView(getEmptyView(mRvUserPayList, "暂无收支明细"));
    }
    beanAccountAdapter.replaceData(list);
    // refresh and initLoad switched load-more off while the first page was in flight, so it is
    // switched back on here. setEnableLoadMore may then end it.
    beanAccountAdapter.setEnableLoadMore(true);
    swipeLayout.setRefreshing(false);
    //判断是否满页，是否显示底部加载项布局
    beanAccountAdapter.disableLoadMoreIfNotFullPage(mRvUserPayList);
    stateMainView();
  }

  @Override
  public void showIncomeMore(List<BeanAccountPresenter.LeBeansAccount> list) {
    // Appends to the shared backing list instead of replacing it, so earlier pages stay on screen.
    mPayDataList.addAll(list);
    beanAccountAdapter.notifyDataSetChanged();
    beanAccountAdapter.loadMoreComplete();
  }


  @Override
  public void stateNetInvalid() {
    super.stateNetInvalid();
    View netErrorView = getNetErrorView(mRvUserPayList);
    beanAccountAdapter.setEmptyView(netErrorView);
    swipeLayout.setRefreshing(false);
    beanAccountAdapter.loadMoreFail();
  }

  @Override
  protected void onRetry() {
    refresh();
  }

  /**
   * SwipeRefreshLayout 下拉刷新
   */
  private void refresh() {
    // When offline, no request is sent and the error state is shown instead.
    if (!NetworkUtils.isConnected()) {
      stateNetInvalid();
      return;
    }
    swipeLayout.setRefreshing(true);
    //禁止滑动到底部加载
    beanAccountAdapter.setEnableLoadMore(false);
    mPresenter.requestIcome(false);
  }

  @Override
  public void showErrMsg(String msg) {
    super.showErrMsg(msg);
    beanAccountAdapter.setEmptyView(getEmptyView(mRvUserPayList, "暂无收支明细"));
    swipeLayout.setRefreshing(false);
    beanAccountAdapter.loadMoreFail();
  }

  private void initLoad() {
    if (!NetworkUtils.isConnected()) {
      stateNetInvalid();
      return;
    }
    // Unlike refresh, this uses the base loading state rather than the pull spinner.
    swipeLayout.setRefreshing(false);
    stateLoading();
    beanAccountAdapter.setEnableLoadMore(false);
    mPresenter.requestIcome(false);
  }

  private void laodMore() {
    mPresenter.requestIcome(true);
  }

  @Override
  public void setEnableLoadMore(boolean enable) {
    // Only false acts, marking the list as finished. True needs nothing because showIncome already
    // re-enabled loading and a load-more completion leaves it on.
    if (!enable) {
      beanAccountAdapter.loadMoreEnd();
    }
  }

  @Override
  public void onDestroyView() {
    // Unregisters before super so no event arrives while the views are being torn down.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }
}
