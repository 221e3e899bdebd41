/*
 * Shows the voucher screen: two counters for general and exclusive vouchers above a paged list of
 * games, inside a pull-to-refresh layout. Each refresh puts a loading view in the list, then asks
 * the presenter for the two counts and the first page. The presenter answers through
 * showCurrencyAndSpecialCount, showListData, setLoadMoreEnable or showErrMsg. A refresh starts
 * when the enter animation ends, on retry, and on login or logout events from EventBus. The
 * adapter's load-more listener requests each further page, and onDestroy releases the presenter
 * and the EventBus subscription that initView registered.
 */
package com.talsaren.zhenhaowan.ui.gifts.cashcoupon;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.CashCouponAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.CashCouponBean;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CashCouponFragment extends SimpleFragment<CashCouponPresenter> implements CashCouponContract.View {

    private static final String TAG = "CashCouponFragment";

    // 通用的代金券个数
    @BindView(R.id.tv_currency_cash_coupon_count)
    TextView tvCurrencyCashCouponCount;
    // 专享代金券的个数
    @BindView(R.id.tv_special_cash_coupon_count)
    TextView tvSpecialCashCouponCount;

    @BindView(R.id.rv_cash_coupon_game_list)
    RecyclerView rvCashCouponGameList;
    @BindView(R.id.layout_swiper)
    SmartRefreshLayout swipeLayout;

    // 通用的代金券
    @BindView(R.id.currency_cash_coupon)
    LinearLayout currencyCashCoupon;
    // 专享的代金券
    @BindView(R.id.special_cash_coupon)
    LinearLayout specialCashCoupon;
    /**
     * Not bound by annotation; initView fills it from the base class's initToolBar.
     */
    Toolbar toolbar;

    private CashCouponAdapter mAdapter;
    private List<CashCouponBean.CashCouponGameBean> mListData = new ArrayList<>();

    public static CashCouponFragment newInstance() {
        return new CashCouponFragment();
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component, so it must run before any method here
        // touches mPresenter.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        toolbar = initToolBar(view, "代金券", R.mipmap.ic_black_left_arrow);
        initRecyclerView();
        // The guard keeps initView from registering this subscriber a second time, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initRecyclerView() {
        Log.d(TAG, "initRecyclerView: 1");
        rvCashCouponGameList.addItemDecoration(new VerticalItemDecoration(UIHelper.dp2px(10)));

        rvCashCouponGameList.setLayoutManager(new LinearLayoutManager(getContext()));
        Log.d(TAG, "initRecyclerView: 2");
        mAdapter = new CashCouponAdapter();
        mAdapter.bindToRecyclerView(rvCashCouponGameList);
        // Next pages come back through showListData with isLoadMore true, which appends them
        // instead of replacing the list.
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.loadListData(true);
        }, rvCashCouponGameList);
        Log.d(TAG, "initRecyclerView: 3");
        pullToRefresh(swipeLayout);
        swipeLayout.setEnableRefresh(true);
        // Load-more starts off, and showListData decides after the first page whether it stays
        // off.
        mAdapter.setEnableLoadMore(false);
        Log.d(TAG, "initRecyclerView: 4");
    }

    /**
     * 通用代金券或专享代金券点击事件
     */
    @OnClick({R.id.currency_cash_coupon, R.id.special_cash_coupon})
    public void commonOrSpecialClick(View view) {
        // The ids map to the couponType the list screen uses: 1 for general vouchers, 2 for
        // exclusive ones. The fragment is posted in a StartBrotherEvent, so whichever subscriber
        // handles that event starts it.
        switch (view.getId()) {
            case R.id.currency_cash_coupon:
                EventBus.getDefault().post(new StartBrotherEvent(CashCouponListFragment.newInstance(null, 1)));
                break;
            case R.id.special_cash_coupon:
                EventBus.getDefault().post(new StartBrotherEvent(CashCouponListFragment.newInstance(null, 2)));
                break;
            default:
                break;
        }
    }

    private void refresh() {
        // The loading view stays until data arrives or an error or network view replaces it.
        mAdapter.setEmptyView(getLoadingView(rvCashCouponGameList));
        mPresenter.loadCurrencyAndSpecialCount();
        mPresenter.loadListData(false);
    }

    @Subscribe
    public void loginResponse(FragmentResultEvent e) {
        // Only successful results with the login or logout request code reload both counts and the
        // list. Other codes and a null event are ignored.
        if (e != null && e.resultCode == RESULT_OK) {
            switch (e.requestCode) {
                case Constants.RESULT_CODE_USER_LOGOUT_SUCCESS:
                case Constants.RESULT_CODE_USER_LOGIN_SUCCESS:
                    refresh();
                    break;
            }
        }
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // A network failure replaces the list's empty view, and onRetry reloads from there.
        mAdapter.setEmptyView(getNetErrorView(rvCashCouponGameList));
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first load waits for the enter animation to end instead of running in initView.
        getRefreshData();
        Log.d(TAG, "onEnterAnimationEnd: ");
    }

    @Override
    public void showListData(List<CashCouponBean.CashCouponGameBean> datas, boolean isLoadMore) {
        // A refresh replaces the adapter data, while load-more appends it and marks that page as
        // finished.
        if (!isLoadMore) {
            mAdapter.setNewData(datas);
            // Lets the adapter turn load-more off when the first page does not fill the list.
            mAdapter.disableLoadMoreIfNotFullPage(rvCashCouponGameList);
        } else {
            mAdapter.addData(datas);
            mAdapter.loadMoreComplete();
        }
        // Both branches stop the pull header, including when a load-more arrives during a pull.
        swipeLayout.finishRefresh();
    }

    @Override
    public void showCurrencyAndSpecialCount(int currencyCount, int countSpecialCash) {
        // Each count gets the sheet suffix, so a count of 10 shows as "10张".
        tvCurrencyCashCouponCount.setText(currencyCount + "张");
        tvSpecialCashCouponCount.setText(countSpecialCash + "张");
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // true leaves load-more ready for the next page, and false marks the list as having no
        // more pages.
        if (enable) {
            mAdapter.loadMoreComplete();
        } else {
            LogUtils.i("加载更多 " + mAdapter.isLoadMoreEnable());
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getRefreshData() {
        Log.d(TAG, "getRefreshData: ");
        refresh();
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        swipeLayout.finishRefresh();
        // The refresh header stops and the list shows the empty-voucher message in place of the
        // loading view.
        mAdapter.setEmptyView(getEmptyView(rvCashCouponGameList, App.CONTEXT.getString(R.string.empty_cash_copon_for_game)));
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the page becomes visible again, for example on returning from a voucher list,
        // it shows the top of the list.
        rvCashCouponGameList.scrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter and the EventBus subscription before the base class tears the
        // fragment down.
        mPresenter.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cash_coupon;
    }

    @Override
    public String getPageName() {
        return "代金券";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }
}
