/*
 * Shows the user's bean balance and a two-column grid of goods. A header inside the grid holds the
 * balance, an expiry tip, and links that post events to open the detail and explanation pages.
 * Both requests are issued after the enter animation and again on retry. Presenter callbacks fill
 * the header and list, and the adapter's load-more listener asks for further pages. The fragment
 * is registered with EventBus from initView to onDestroyView, so a pay-finish notice refreshes the
 * balance.
 */
package com.talsaren.zhenhaowan.ui.beanmail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GoodsAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.ui.beanmail.explain.BeanExplianFragment;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.BeanDetailFragment;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.NoticeEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述：   乐豆商城
 */
public class BeanMallFragment extends SimpleFragment<BeanMallPresenter> implements BeanMallContract.View {
    private Toolbar mToolbar;
    /**
     * Not bound by ButterKnife; set from the inflated header in initRecycleView, so these are null
     * until initView has run.
     */
    TextView tvBeanAmount;
    TextView tvTips;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.view_error)
    LinearLayout mViewErr;


    private GridLayoutManager mGridLayoutManager;
    private GoodsAdapter mGoodsAdapter;
    /**
     * The same list instance is shared with the adapter. The show methods mutate it in place and
     * then notify, so replacing the reference would leave the adapter holding the old list.
     */
    private List<BeanMallPresenter.GoodsDetail> mGoodsList;
    public static BeanMallFragment newInstance() {
        return new BeanMallFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bean_mall;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        mToolbar = initToolBar(view,"乐豆商城",R.mipmap.ic_black_left_arrow);
        mViewErr.setVisibility(View.GONE);
        // Must stay paired with the unregister in onDestroyView, or a later register of the same
        // instance would fail.
        EventBus.getDefault().register(this);
        initRecycleView();
    }

    private void initRecycleView(){
        mGoodsList = new ArrayList<>();
        mGridLayoutManager= new GridLayoutManager(getContext(),2);
        rvList.setLayoutManager(mGridLayoutManager);
        mGoodsAdapter = new GoodsAdapter(R.layout.item_goods,mGoodsList);
        // Scrolling to the end calls laodMore, which asks the presenter for the next page.
        mGoodsAdapter.setOnLoadMoreListener(()-> laodMore(),rvList);
        View header = getLayoutInflater().inflate(R.layout.header_bean_mall,null);
        tvBeanAmount = header.findViewById(R.id.tv_bean_amount);
        tvTips =  header.findViewById(R.id.tv_tips);
        header.findViewById(R.id.tv_detail).setOnClickListener(v->{
            EventBus.getDefault().post(new StartBrotherEvent(BeanDetailFragment.newInstance()));
        });
        header.findViewById(R.id.tv_help).setOnClickListener(v->{
            EventBus.getDefault().post(new StartBrotherEvent(BeanExplianFragment.newInstance()));
        });
        // The header is added before the adapter is attached, so it is in place from the first
        // layout.
        mGoodsAdapter.addHeaderView(header);
        rvList.setAdapter(mGoodsAdapter);
        // A loading view fills the grid until the first list arrives. showMallList replaces it
        // with the empty view, and stateNetInvalid replaces it with the network error view.
        mGoodsAdapter.setEmptyView(getLoadingView(rvList));
    }

    private void laodMore(){
        mPresenter.requestBeanMallList(true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Both requests are deferred until the enter animation has finished.
        mPresenter.requestBeanMall();
        mPresenter.requestBeanMallList(false);
    }

    @Override
    protected void onRetry() {

        mPresenter.requestBeanMall();
        mPresenter.requestBeanMallList(false);
        super.onRetry();
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        mGoodsAdapter.setEmptyView(getNetErrorView(rvList));
    }

    @Override
    public void showNetworkError(String msg) {
        stateMainView();
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
        // Also marks any pending load-more as failed, so the footer stops waiting.
        mGoodsAdapter.loadMoreFail();
        mViewErr.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // Only disabling is acted on. Passing true leaves the adapter's load-more state as it was;
        // showMallListMore resets it with loadMoreComplete.
        if (!enable) {
            mGoodsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        mGoodsAdapter.loadMoreFail();
    }

    @Override
    public void showMall(BeanMallPresenter.LeBeanInfo bean) {
        // expireTime is in seconds and is turned into milliseconds. The span to now is counted in
        // whole days, using a unit of 86,400,000 ms.
        long day = TimeUtils.getTimeSpan(bean.expireTime*1000,System.currentTimeMillis(), 86400000);
        String date = TimeUtils.millis2String(bean.expireTime*1000, new SimpleDateFormat("MM月dd日", Locale.getDefault()));
        mViewErr.setVisibility(View.GONE);
        // Parsing exLebeans as a double treats strings such as "0.00" as zero. The tip shows only
        // when that amount is positive and the span is under 30 days.
        if(day<30 && Double.parseDouble(""+bean.exLebeans)>0){
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
            String expireYear = TimeUtils.millis2String(bean.expireTime*1000, yearFormat);
            // Compares the expiry year with the current year, so the tip says 今年 for this year and
            // the numeric year otherwise.
            boolean thisYear = expireYear.equals(TimeUtils.millis2String(System.currentTimeMillis(), yearFormat));
            SpannableString stringSpan = new SpannableString("有" + bean.exLebeans + "乐豆将在" + (thisYear ? "今年" : expireYear + "年") + date + "过期");
            // Colours only the amount. The text starts with one character, 有, so for exLebeans
            // "120" the span covers indices 1 up to 4, which is exactly "120".
            stringSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FDE26F")), 1, bean.exLebeans.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(stringSpan);
        }else{
            // INVISIBLE keeps the tip's space in the header layout.
            tvTips.setVisibility(View.INVISIBLE);
        }

        tvBeanAmount.setText(bean.lebeans);
    }

    @Override
    public void showMallList(List<BeanMallPresenter.GoodsDetail> list) {
        stateMainView();
        // From now on an empty result shows the empty view. setHeaderAndEmpty keeps the header
        // visible alongside it.
        mGoodsAdapter.setEmptyView(getEmptyView(rvList));
        mGoodsAdapter.setHeaderAndEmpty(true);
        // Clearing and refilling the shared list replaces the first page in place.
        mGoodsList.clear();
        mGoodsList.addAll(list);
        mGoodsAdapter.notifyDataSetChanged();
        // When the first page does not fill the screen, load-more is turned off so that it does
        // not fire at once.
        mGoodsAdapter.disableLoadMoreIfNotFullPage(rvList);
    }

    @Override
    public void showMallListMore(List<BeanMallPresenter.GoodsDetail> list) {
        // Appends a page to the shared list and then closes the current load-more cycle.
        mGoodsList.addAll(list);
        mGoodsAdapter.notifyDataSetChanged();
        mGoodsAdapter.loadMoreComplete();
    }


    @Subscribe
    public void payFinish(NoticeEvent event){
        // Only pay-finish notices are handled, and they reload just the balance header, not the
        // goods list.
        if(event.getMtype().equals(Constants.TYPE_NOTICE_PAY_FINISH)){
            mPresenter.requestBeanMall();
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }
    @Override
    public String getPageName() {
        return "乐豆商城";
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick(R.id.retry)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retry:
                onRetry();
                break;
        }
    }




}
