/*
 * Shows the user's pay records as a paged list under sticky month headers, filtered by record type
 * and by month. The type radio buttons, pull-to-refresh and the month picker set mFilterType and
 * mFilterMonth and then call refresh, which asks the presenter for a first page. Scrolling to the
 * end calls loadMore for the next page with the same filters. The presenter answers through
 * showUserPay, showMoreUserPay, setEnableLoadMore, showErrMsg and showRecordPayDetails. The month
 * picker opens on a NoticeEvent from the EventBus, which is registered in initView and
 * unregistered in onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.talsaren.zhenhaowan.adapter.PayHistoryAdapter;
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

public class PayRecordFragment extends SimpleFragment<PayRecordPresenter> implements PayRecordContract.View {

    private static final String TAG = PayRecordFragment.class.getSimpleName();

    @BindView(R.id.rg_pay_record)
    RadioGroup mRgPayRecord;
    @BindView(R.id.rb_pay_record_whole)
    RadioButton mRbPayRecordWhole;
    @BindView(R.id.rb_pay_record_game_consumption)
    RadioButton mRbPayRecordGameConsumption;
    @BindView(R.id.rb_pay_record_commodity_purchase)
    RadioButton mRbPayRecordCommodityPurchase;
    @BindView(R.id.rb_pay_record_other)
    RadioButton mRbPayRecordOther;
    @BindView(R.id.rv_user_pay_list)
    RecyclerView mRvUserPayList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private PayHistoryAdapter mPayHistoryAdapter;

    private LinearLayoutManager mLayoutManager;
    private static final String ORDER_DEDUCT_LEBEAN = "2";        //乐豆抵扣商品
    /**
     * 筛选的值
     * 0 全部 1 游戏消费 2 其他 3 商品消费
     */
    String mFilterType = "0";
    /**
     * Null means all months; otherwise it holds the text of the picker item that was chosen and is
     * passed unchanged to loadPayRecord.
     */
    String mFilterMonth; // 筛选的月份

    public static PayRecordFragment newInstance() {
        return new PayRecordFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_record;
    }

    @Override
    protected void initView(View view) {
        initRecycleView();

        //注册监听事件
        mRgPayRecord.setOnCheckedChangeListener(listen);

        // Pull-to-refresh reloads the first page with the current type and month filters.
        swipeLayout.setOnRefreshListener(this::refresh);
        // This registration is undone in onDestroyView, so the two @Subscribe handlers get events
        // only while the view exists.
        EventBus.getDefault().register(this);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first data load happens here, on the first lazy display, not in initView; it also
        // clears any month filter.
        initLoad();

    }

    /**
     * Kept as a field so that showUserPay and showErrMsg can call invidate after the data changes,
     * and so that onDestroyView can remove it.
     */
    PowerfulStickyDecoration decoration;

    private void initRecycleView() {
        mLayoutManager = new LinearLayoutManager(getContext());
        mRvUserPayList.setLayoutManager(mLayoutManager);
        mPayHistoryAdapter = new PayHistoryAdapter(R.layout.item_user_pay, new ArrayList<>());
        // Reaching the end of the list calls loadMore, which asks for the next page with the same
        // filters.
        mPayHistoryAdapter.setOnLoadMoreListener(this::loadMore, mRvUserPayList);
        mPayHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter data; both click branches use the order id of the
                // tapped row.
                PayRecordPresenter.PayItem payItem = mPayHistoryAdapter.getData().get(position);
                String orderId = payItem.getOrderId();
                switch (view.getId()) {
                    case R.id.tv_copy_order_number : {
                        //点击复制就是会复制到粘贴板的
                        ClipboardManager clipboard = (ClipboardManager)
                                getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copy and its success toast happen only when the clipboard service is
                        // available.
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(ClipData.newPlainText("Label", orderId));
                            LyToast.showLyToast("订单号已复制至剪切板", LyToast.ToastType.SUCCESS);
                        }
                        break;
                    }
                    case R.id.cl_pay_record_details:
                    case R.id.tv_order_statusa:
                        // Both the row body and its status text open the details. The item type
                        // must be a decimal integer string, because parseInt throws otherwise.
                        mPresenter.recordPayDetails(orderId, Integer.parseInt(payItem.getType()));
                        break;
                    default:
                        break;

                }

            }
        });

        // 吸顶分组
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取群组名
                        //这里的数量需要获取list的数量的
                        if (mPayHistoryAdapter.getData().size() > position && position >= 0) {
                            // createTime is in seconds; getDateToString turns it into a yyyy-MM
                            // string, so every record of the same month gets the same group name.
                            int createTime = mPayHistoryAdapter.getData().get(position).getCreateTime();
                            //获取群组的名字
                            return getDateToString(createTime);
                        }
                        return null;

                    }

                    @Override
                    public View getGroupView(int position) {
                        //设置吸顶的样式
                        int dataSize = mPayHistoryAdapter.getData().size();
                        if ( dataSize > position ) {
                            //获取群组的View
                            View view = getLayoutInflater().inflate(R.layout.item_group_title, null, false);
                            //初始化布局title 标题
                            int createTime = mPayHistoryAdapter.getData().get(position).getCreateTime();
                            Calendar cd = Calendar.getInstance();
                            long timeStamp = cd.getTimeInMillis();// 获取当前时间戳
                            // The 1000L makes the multiplication long. A seconds value such as
                            // 3,000,000 becomes 3,000,000,000 ms, which is above the int maximum.
                            Date date = new Date(createTime * 1000L);
                            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM");
                            String time = sfd.format(date);

                            TextView tv_time = view.findViewById(R.id.tv_time);
                            tv_time.setText(time);
                            String monthAmount = null;
                            // The presenter's list is searched in order. The first map with a
                            // non-empty value under the header's yyyy-MM key gives the total. A
                            // month found in no map shows ￥0.
                            for (HashMap<String, String> monthMap : mPresenter.getMonthAmout()) {
                                if (monthMap.get(time) != null && !monthMap.get(time).equals("")) {
                                    monthAmount = monthMap.get(time);
                                    break;
                                }
                            }
                            if (monthAmount != null) {
                                TextView sTotalAmount = view.findViewById(R.id.tv_total_amount);
                                sTotalAmount.setText(getString(R.string.consumer_total) + "："+"￥"+monthAmount);
                            } else {
                                TextView sTotalAmount = view.findViewById(R.id.tv_total_amount);
                                sTotalAmount.setText(getString(R.string.consumer_total) + "："+"￥0");
                            }

                            return view;
                        }

                        return null;

                    }
                })

                .setGroupHeight(SizeUtils.dp2px(40))//高度
                .setDivideColor(getResources().getColor(R.color.gray_background))//分割线颜色
                .setDivideHeight(SizeUtils.dp2px(1))//分割线高度
                .build();
        mRvUserPayList.addItemDecoration(decoration);
        mRvUserPayList.setAdapter(mPayHistoryAdapter);
    }

    //登录成功界面的返回
    @Subscribe
    public void loginResponse(FragmentResultEvent event) {

        // Only a successful login result reloads the list; any other result is ignored.
        if (event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS && event.resultCode == Activity.RESULT_OK) {
            //登陆成功 获取数据
            refresh();
        }

    }
    @Subscribe
    public void filterResponse(NoticeEvent event) {
        if (event.getMtype().equals(Constants.TYPE_NOTICE_DATE_FILTER)) { //通知
            // The picker opens only when this fragment is the visible page, so the toolbar's
            // filter event is ignored while the page is hidden.
            if (isSupportVisible()) {
                OptionPicker.OnOptionPickListener pickListener = new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Index 0 is the all-months entry and clears the filter; any other index
                        // stores the item text as the month. Both paths reload the first page.
                        if (index == 0) { //全部月份时为null
                            mFilterMonth = null;
                            refresh();
                        } else {
                            mFilterMonth = item;
                            refresh();
                        }

                    }
                };
                //初始化picker
                if (mPresenter.getMonthAmout() != null && mPresenter.getMonthAmout().size() > 0) {
                    OptionPicker mMonthFiterPicker = PickerHelper.getMonthFilterPicker(getActivity(), mPresenter.getMonthAmout(), mFilterMonth);
                    mMonthFiterPicker.setOnOptionPickListener(pickListener);
                    mMonthFiterPicker.show();
                } else {
                    OptionPicker mMonthFiterPicker = PickerHelper.getMonthFilterPicker(getActivity(), null, mFilterMonth);
                    mMonthFiterPicker.setOnOptionPickListener(pickListener);
                    mMonthFiterPicker.show();
                }
            }
        }

    }

    @Override
    public void showUserPay(List<PayRecordPresenter.PayItem> payListData) {
        // An empty first page sets the empty-state view before the data is replaced.
        if (payListData.size() == 0) {
            mPayHistoryAdapter.setEmptyView(getEmptyView(mRvUserPayList, getString(R.string.consumer_empty)));
        }
        mPayHistoryAdapter.replaceData(payListData);
        // Turns load-more off when the first page does not fill the screen.
        mPayHistoryAdapter.disableLoadMoreIfNotFullPage();
        swipeLayout.setRefreshing(false);
        // The headers are worked out again from the new data, and the list jumps to the top
        // because the whole data set was replaced.
        decoration.invidate();

        mRvUserPayList.scrollToPosition(0);


        stateMainView();
    }

    @Override
    public void showMoreUserPay(List<PayRecordPresenter.PayItem> list) {
        // Appends the next page to the rows already shown; loadMoreComplete lets the adapter ask
        // for another page later.
        mPayHistoryAdapter.addData(list);
        mPayHistoryAdapter.notifyDataSetChanged();
        mPayHistoryAdapter.loadMoreComplete();

    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // Only false is acted on: loadMoreEnd marks that there are no more pages. True leaves the
        // load-more state as it is.
        if (!enable) {
            mPayHistoryAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showRecordPayDetails(String orderId, PayRecordPresenter.PayItemDetails payItemDetails) {
        // A detail type of "2" opens the Lebean deduct dialog; any other type opens the
        // consumption dialog.
        if (TextUtils.equals(payItemDetails.getType(), "2")) {
            DialogFactory.showLebeanDeductDialog(mActivity, orderId, payItemDetails);
        } else {
            DialogFactory.showConsumptionDialog(mActivity, orderId, payItemDetails);
        }
    }

    @Override
    protected boolean allowToClickRetry() {
        return false;
    }

    @Override
    protected void onRetry() {
       refresh();
    }

    private RadioGroup.OnCheckedChangeListener listen = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // The checked id is read from the group. The default label sits before the
            // whole-records case, so any unmatched id, such as -1 when the group is cleared, also
            // selects type "0".
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_pay_record_game_consumption:
                    mFilterType = "1";
                    break;
                case R.id.rb_pay_record_other:
                    mFilterType = "2";
                    break;
                case R.id.rb_pay_record_commodity_purchase:
                    mFilterType = "3";
                    break;
                default:
                case R.id.rb_pay_record_whole:
                    mFilterType = "0";
                    break;
            }

            // Each type change reloads the first page and keeps the current month filter.
            refresh();
        }
    };


    private void refresh() {
        // Without a connection no request is made, and the network-error state is shown instead.
        if (NetworkUtils.isConnected()) {
            swipeLayout.setRefreshing(true);
            // Load-more is switched off while the first page loads, so a scroll to the end cannot
            // ask for a next page of the old list.
            mPayHistoryAdapter.setEnableLoadMore(false);
            mPresenter.loadPayRecord(mFilterType, mFilterMonth, false);
        } else {
            stateNetInvalid();
        }
    }

    /**
     * Unlike refresh, this shows the full loading state instead of the swipe spinner and always
     * starts with the month filter cleared; the type filter is kept.
     */
    private void initLoad() {
        mFilterMonth = null;
        if (NetworkUtils.isConnected()) {
            swipeLayout.setRefreshing(false);
            stateLoading();
            mPayHistoryAdapter.setEnableLoadMore(false);
            mPresenter.loadPayRecord(mFilterType, null, false);
        }else {
            stateNetInvalid();
        }

    }
    private void loadMore() {
        // Uses the same filters as the last first-page load, with isLoadmore set to true to ask
        // for the following page.
        mPresenter.loadPayRecord(mFilterType, mFilterMonth, true);
    }
    @Override
    public void showErrMsg(String errMsg) {
        // On an error the list is emptied, the empty view is shown and the pending load-more is
        // marked as failed, so rows from an earlier filter do not stay on screen.
        decoration.invidate();
        //此处应该要置空数据的
        mPayHistoryAdapter.setNewData(new ArrayList<>());

        mPayHistoryAdapter.setEmptyView(getEmptyView(mRvUserPayList, getString(R.string.consumer_empty)));
        swipeLayout.setRefreshing(false);
        mPayHistoryAdapter.loadMoreFail();
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // The network-error view becomes the adapter's empty view, and the spinner and load-more
        // are stopped.
        View netErrorView = getNetErrorView(mRvUserPayList);
        mPayHistoryAdapter.setEmptyView(netErrorView);
        swipeLayout.setRefreshing(false);
        mPayHistoryAdapter.loadMoreFail();
    }




    /**
     * Turns a seconds timestamp into a yyyy-MM string in the device's default time zone. The same
     * format is the key for the month totals read in getGroupView.
     */
    public String getDateToString(long time) {
        Date d = new Date(time * 1000L);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        return sf.format(d);
    }




    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // Removes the decoration and unregisters from the EventBus before the view goes away,
        // pairing with the setup in initView and initRecycleView.
        if (decoration != null) {
            mRvUserPayList.removeItemDecoration(decoration);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }
}
