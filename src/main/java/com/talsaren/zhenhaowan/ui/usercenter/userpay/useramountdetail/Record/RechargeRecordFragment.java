/*
 * Shows the user's recharge history as a list with swipe-to-refresh, paging, sticky month headers
 * and a month filter. initView builds the list and registers on EventBus, and onLazyInitView
 * starts the first unfiltered load. Refresh, paging and filter picks all go through
 * mPresenter.loadRecord, which answers through showUserRecord, showMoreUserRecord or
 * setEnableLoadMore. The adapter is built over mChargeDataList, and the header decoration reads
 * that list by position, so both see the same rows. mFilterMonth carries the chosen month into
 * every later load.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.ChargeHistoryAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.NoticeEvent;
import com.talsaren.zhenhaowan.util.PickerHelper;
import com.talsaren.zhenhaowan.view.stickydecoration.PowerfulStickyDecoration;
import com.talsaren.zhenhaowan.view.stickydecoration.listener.PowerGroupListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeRecordFragment extends SimpleFragment<RechargeRecordPresenter> implements RechargeRecordContract.View {
    @BindView(R.id.rv_user_pay_list)
    RecyclerView mRvUserPayList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private ChargeHistoryAdapter mChargeHistoryAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The adapter is built over this list, showMoreUserRecord appends to it directly, and the
     * group listener indexes it by adapter position.
     */
    List<RechargeRecordPresenter.ChargeItem> mChargeDataList;
    PowerfulStickyDecoration decoration;
    /**
     * Month picked in the filter, or null for all months; passed to every loadRecord call after
     * the first load.
     */
    String mFilterMonth;




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_record;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        mChargeDataList = new ArrayList<>();
        initRecycleView();
        swipeLayout.setOnRefreshListener(() -> refresh());
        // Paired with unregister in onDestroyView; both @Subscribe methods below depend on this
        // registration.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initload clears any month filter, so the first load is always unfiltered.
        initload();
    }
    private void initRecycleView(){
        mLayoutManager = new LinearLayoutManager(getContext());
        mRvUserPayList.setLayoutManager(mLayoutManager);
        mChargeHistoryAdapter = new ChargeHistoryAdapter(R.layout.item_user_charge,mChargeDataList);


        // Scrolling to the end requests the next page with the same month filter; the answer
        // arrives in showMoreUserRecord.
        mChargeHistoryAdapter.setOnLoadMoreListener(() ->laodMore(),mRvUserPayList);



        mChargeHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RechargeRecordPresenter.ChargeItem item = mChargeHistoryAdapter.getData().get(position);
                String orderNumber = item.getOrderId();
                item.getAmount();
                item.getPayType();
                item.getPayTime();

                // The details area and the status text both ask the presenter for order details,
                // which come back in showRecordRechargeDetails. The copy button puts the order id
                // on the clipboard, and shows the toast only when the clipboard service was found.
                switch (view.getId()){
                    case R.id.cl_charge_record_details:
                    case R.id.tv_order_status:
                        mPresenter.RecordRechargeDetails(orderNumber);
                        break;
                    case R.id.tv_copy_order_number:
                        ClipboardManager cmb = (ClipboardManager)RechargeRecordFragment.this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cmb!=null) {
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", orderNumber));
                            LyToast.showLyToast("订单号已复制至剪切板", LyToast.ToastType.SUCCESS);
                        }
                        break;
                }
            }
        });

        decoration =  PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if (mChargeDataList.size() > position && position >= 0) {

                            // Pay times are in seconds, matching current below. "Today" means
                            // within the last 24 hours, not the calendar day. Example with now =
                            // 200000: thisDay = 113600 and twoDay = 27200, so 150000 is today,
                            // 50000 is yesterday, and 20000 gets its month string. A time exactly
                            // equal to thisDay fails both tests and also gets its month string.
                            int mPayTime = mChargeDataList.get(position).getPayTime();
                            long current  = Calendar.getInstance().getTimeInMillis()/1000;
                            long day = 24*60*60;
                            long thisDay = current-day;
                            long twoDay = current-day-day;
                            if (mPayTime> thisDay){
                                return getString(R.string.today);
                            } else if (mPayTime> twoDay && mPayTime < thisDay){
                                return getString(R.string.yestoday);
                            }else {
                                return getDateToString(mPayTime);

                            }


                        } else {
                            // Positions outside the list have no group name.
                            return null;
                        }

                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取自定定义的组View
                        if (mChargeDataList.size() > position ) {
                            View v = RechargeRecordFragment.this.getLayoutInflater().inflate(R.layout.item_group_title, null, false);
                            int t = mChargeDataList.get(position).getPayTime();
                            // Multiplying by the long literal promotes the int seconds to long
                            // before scaling to milliseconds, so the product cannot overflow int.
                            Date date = new Date(t*1000l);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                            String sd = format.format(date);
                            TextView title = v.findViewById(R.id.tv_time);
                            title.setText(sd);
                            String  total = null;

                                // The first map whose value for this yyyy-MM key is non-empty
                                // gives the total. If no map has one, the header shows 0.
                                List<HashMap<String, String>> list =mPresenter.getMonthAmout();
                                for (HashMap<String, String> map:list){
                                    if (map.get(sd)!=null&& !map.get(sd).equals("")) {
                                        total =  map.get(sd);
                                        break;
                                    }
                                }
                            if (total!=null) {

                            ((TextView) (v.findViewById(R.id.tv_total_amount))).setText(getString(R.string.recharge_total)+"：￥"+total);

                            } else {
                                ((TextView) (v.findViewById(R.id.tv_total_amount))).setText(getString(R.string.recharge_total)+"：￥"+0);

                            }
                            return v;
                        } else {
                            return null;
                        }

                    }
                })


                .setGroupHeight(SizeUtils.dp2px(40))
                .build();

        mRvUserPayList.addItemDecoration(decoration);
        mRvUserPayList.setAdapter(mChargeHistoryAdapter);
    }

    public static RechargeRecordFragment newInstance() {
        return new RechargeRecordFragment();
    }

    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        // Reloads only after a login request that finished with RESULT_OK.
        if ((Constants.RESULT_CODE_USER_LOGIN_SUCCESS == event.requestCode) && (event.resultCode == Activity.RESULT_OK)) {
            refresh();
        }
    }
    @Subscribe
    public void  filterResponse(NoticeEvent event){
        // Only the fragment currently visible reacts to the date-filter notice.
        if (event.getMtype().equals(Constants.TYPE_NOTICE_DATE_FILTER)&& isSupportVisible()) {
            // When month data exists, the picker lists it and a pick changes the filter. Otherwise
            // a picker built from null data is shown with no pick listener.
            if (mPresenter.getMonthAmout()!=null&&mPresenter.getMonthAmout().size()>0 ) {
                OptionPicker picker = PickerHelper.getMonthFilterPicker(getActivity(), mPresenter.getMonthAmout(),mFilterMonth);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String item) {
                        // Position 0 clears the filter and reloads only if a filter was set. Any
                        // other position sets that month and reloads, unless the same month is
                        // picked again.
                        if (position ==0) {
                            if (mFilterMonth!=null) {
                                mFilterMonth = null;

                                refresh();

                            }
                        } else {
                            if (item.equals(mFilterMonth))
                                return;
                            else {
                                mFilterMonth = item;

                                refresh();

                            }

                        }
                    }
                });
                picker.show();
            }else {
                PickerHelper.getMonthFilterPicker(getActivity(), null,mFilterMonth).show();
            }
        }
    }

    @Override
    public void showUserRecord(List<RechargeRecordPresenter.ChargeItem> chargeItems) {
        // The empty view is set only when the first page is empty. replaceData then swaps in the
        // new rows.
        if (chargeItems.size() ==0 ) {
            mChargeHistoryAdapter.setEmptyView(getEmptyView(mRvUserPayList,getString(R.string.recharge_empty)));
        }
        mChargeHistoryAdapter.replaceData(chargeItems);
        // Load-more is turned off when the first page does not fill the list.
        mChargeHistoryAdapter.disableLoadMoreIfNotFullPage();
        swipeLayout.setRefreshing(false);
        // Headers are recomputed for the new rows, and the list jumps back to the top because the
        // contents were replaced.
        decoration.invidate();
        mRvUserPayList.scrollToPosition(0);
        stateMainView();
    }

    @Override
    public void showMoreUserRecord(List<RechargeRecordPresenter.ChargeItem> chargeItems) {
        // Rows are appended to the list the adapter already uses, and the loading footer is then
        // closed.
        mChargeDataList.addAll(chargeItems);
        mChargeHistoryAdapter.notifyDataSetChanged();
        mChargeHistoryAdapter.loadMoreComplete();
    }

    @Override
    public void showRecordRechargeDetails(String orderId, RechargeRecordPresenter.ChargeItemInfo info) {
       DialogFactory.showOrderDetailsDialog2(mActivity,orderId,info);
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // Only false acts here: loadMoreEnd marks that there are no further pages. True leaves the
        // adapter as it is.
        if (!enable) {
            mChargeHistoryAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroyView() {
        // The decoration is detached and EventBus is unregistered before the view is torn down.
        if (decoration != null)
            mRvUserPayList.removeItemDecoration(decoration);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Converts seconds to a yyyy-MM string. Older records in the same month get equal group names
     * and so share one header.
     */
    public String getDateToString(long time) {
        long l  = 1000;
        Date d = new Date(time*l);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        return sf.format(d);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onDestroy.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        View mNetErrorView = getNetErrorView(mRvUserPayList);
        mChargeHistoryAdapter.setEmptyView(mNetErrorView);
        swipeLayout.setRefreshing(false);
        mChargeHistoryAdapter.loadMoreFail();
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        // Server errors fall back to the empty-records view rather than an error view.
        mChargeHistoryAdapter.setEmptyView(getEmptyView(mRvUserPayList,getString(R.string.recharge_empty)));
        swipeLayout.setRefreshing(false);
        mChargeHistoryAdapter.loadMoreFail();
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    /**
     * When connected, shows the spinner, turns load-more off while page one loads, and reloads
     * with the current month filter. Otherwise it switches to the network-error state.
     */
    private void refresh() {
        if (NetworkUtils.isConnected()) {
            swipeLayout.setRefreshing(true);
            mChargeHistoryAdapter.setEnableLoadMore(false);
            mPresenter.loadRecord(mFilterMonth,false);
        }else {
            stateNetInvalid();
        }
    }
    /**
     * Unlike refresh, this resets the filter and leaves the spinner hidden.
     */
    private void initload() {
        mFilterMonth =null;
        if (NetworkUtils.isConnected()) {
            swipeLayout.setRefreshing(false);
            mChargeHistoryAdapter.setEnableLoadMore(false);
            mPresenter.loadRecord(null,false);
            return;
        }else {
            stateNetInvalid();
        }
    }
    private  void laodMore(){
        mPresenter.loadRecord(mFilterMonth,true);
    }
    @Override
    protected  boolean allowToClickRetry(){
        return false;
    }
}
