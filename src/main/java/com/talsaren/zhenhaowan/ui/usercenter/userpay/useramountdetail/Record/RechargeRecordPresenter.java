/*
 * Pages through the recharge orders, for all months or for one month, and fetches one order's
 * details for the view. loadRecord resets mOffset to 0 on a refresh and continues from it on a
 * load-more, so a load-more belongs after a refresh with the same filter. Each successful page
 * advances mOffset by its size. mAmountList keeps the monthly totals between calls and is rebuilt
 * only by loads without a month filter. RecordRechargeDetails leaves the paging state alone and
 * wraps one detail request in the view's loading state.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 充值记录: pages through the user's recharge orders, optionally for one month, keeps the
 * per-month totals for the group headers and the month picker, and loads one order's details.
 */
public class RechargeRecordPresenter extends RxPresenter<RechargeRecordContract.View> implements RechargeRecordContract.Presenter {

    /**
     * Rows requested per page. Paging stops on the server count or on an empty page, never on a
     * short page.
     */
    private static final int PAGE_MAX_SIZE = 20;

    @NonNull
    private final DataManager mDataManager;

    /**
     * Offset of the next page: the number of orders received since the last refresh.
     */
    private int mOffset;

    /**
     * One single-entry map per month ("yyyy-MM" → total), newest first.
     */
    private final List<HashMap<String, String>> mAmountList = new ArrayList<>();

    @Inject
    public RechargeRecordPresenter(@NonNull DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public List<HashMap<String, String>> getMonthAmout() {
        // Always the same list instance. Unfiltered loads clear and refill it, so callers see
        // updates without calling again.
        return mAmountList;
    }

    @Override
    public void loadRecord(String filter, boolean isLoadMore) {
        // Only a refresh rewinds the offset. A load-more after 40 received orders asks for offset
        // 40.
        if (!isLoadMore) {
            mOffset = 0;
        }
        RequestBean requestBean = new RequestBean();
        // The filter goes into the month field. When it is null or empty, the success handler
        // below also replaces the monthly totals.
        requestBean.setMonth(filter);
        requestBean.setOffset(mOffset);
        requestBean.setRows(PAGE_MAX_SIZE);
        // Signed after every field, including offset and rows, has been set.
        requestBean.sign();
        addSubscribe(mDataManager.requestChargeHistory(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResponseBean<ChargeItem>>(this) {
                    @Override
                    protected void onSuccess(ResponseBean<ChargeItem> response) {
                        // A missing list becomes an empty one, so the view calls and the offset
                        // update below need no null check.
                        List<ChargeItem> list = response.getList() == null ? new ArrayList<>() : response.getList();
                        // Totals come only from an unfiltered load, so the picker keeps every month.
                        if (filter == null || filter.isEmpty()) {
                            // Cleared before refilling, so totals are replaced, not accumulated. A
                            // response without monthAmount leaves the list empty.
                            mAmountList.clear();
                            if (response.getMonthAmount() != null) {
                                mAmountList.addAll(response.getMonthAmount());
                            }
                        }
                        if (isLoadMore) {
                            mView.showMoreUserRecord(list);
                        } else {
                            mView.showUserRecord(list);
                        }
                        // With count 25, pages of 20 and 5 bring the offset to 20 and then 25, and
                        // since 25 < 25 is false, load-more turns off.
                        mOffset += list.size();
                        // An empty page ends paging even when the count says more remain. A
                        // response without data reports count 0, which also ends it.
                        mView.setEnableLoadMore(mOffset < response.getCount() && !list.isEmpty());
                    }

                    @Override
                    protected boolean onFailure(int errorCode, String msg) {
                        // A failed next page keeps the rows already shown and ends paging.
                        if (isLoadMore) {
                            mView.setEnableLoadMore(false);
                            // true bypasses CommonSubscriber's default handling for a failed
                            // load-more.
                            return true;
                        }
                        // A failed refresh is left to the default handling, with mOffset already
                        // back at 0.
                        return super.onFailure(errorCode, msg);
                    }
                }));
    }

    @Override
    public void RecordRechargeDetails(String orderId) {
        // The request holds only the order id and does not touch the paging state.
        OrderDetailBean requestBean = new OrderDetailBean();
        requestBean.setOrderId(orderId);
        requestBean.sign();
        // Loading starts before the request; onSuccess and onFailure both return to the main view.
        mView.stateLoading();
        addSubscribe(mDataManager.getOrderInfo(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<ChargeItemInfo>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<ChargeItemInfo> bean) {
                        mView.stateMainView();
                        // The id the caller passed is handed back with the details instead of
                        // being taken from the response.
                        mView.showRecordRechargeDetails(orderId, bean.getData());
                    }

                    @Override
                    protected boolean onFailure(int errorCode, String msg) {
                        mView.stateMainView();
                        // Failures are absorbed here: the loading state closes and true skips the
                        // default handling.
                        return true;
                    }
                }));
    }

    /**
     * Body of v2.Business/getOrderList (and v1.user/pay): a page, and a month "yyyy-MM" or null for
     * all months.
     */
    public static class RequestBean extends BaseListRequestBean {
        private String month;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }

    /**
     * Page of orders plus the per-month totals.
     */
    public static class ChargeListBean<T> {
        /**
         * Total orders for the filter; loadRecord compares it with mOffset.
         */
        public int count;
        public List<T> list;
        public List<HashMap<String, String>> monthAmount;
    }

    /**
     * Null-safe views of the data block: count 0, and a null list or null totals, when data is
     * missing. serialize = false keeps fastjson from emitting them as properties.
     */
    public static class ResponseBean<T> extends BaseResponseBean<ChargeListBean<T>> {
        @JSONField(serialize = false)
        public int getCount() {
            return data == null ? 0 : data.count;
        }

        @JSONField(serialize = false)
        public List<T> getList() {
            return data == null ? null : data.list;
        }

        @JSONField(serialize = false)
        public List<HashMap<String, String>> getMonthAmount() {
            return data == null ? null : data.monthAmount;
        }
    }

    /**
     * One recharge order. payTime in seconds; payStatus 0 unpaid, 10 paid, 20 failed, 30 pending,
     * 40 refunded, 50 closed; payType 0 WeChat, 1 Alipay, 2 manual, 3 withdrawal, 4 channel.
     */
    public static class ChargeItem {
        private String orderId;
        private String title;
        private String amount;
        /**
         * Seconds held in an int, while ChargeItemInfo stores its times as long.
         */
        private int payTime;
        private int payStatus;
        private int payType;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getPayTime() {
            return payTime;
        }

        public void setPayTime(int payTime) {
            this.payTime = payTime;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }

    /**
     * Body of v2.Business/orderInfo: the order id.
     */
    public static class OrderDetailBean extends BaseRequestBean {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * Details of one recharge order. Times in seconds; status 10 = paid.
     */
    public static class ChargeItemInfo {
        private String amount;
        private int payType;
        private int status;
        private long createTime;
        private long payTime;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }
    }
}
