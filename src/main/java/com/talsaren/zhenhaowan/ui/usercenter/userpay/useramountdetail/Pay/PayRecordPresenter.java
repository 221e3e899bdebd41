/*
 * Loads the consumption history page by page for a type and month filter, and loads one record's
 * details, updating the view through PayRecordContract.View. loadPayRecord with isLoadmore false
 * starts again at offset zero and the view replaces its list; with true it asks for the next page
 * from mOffset and the view appends. mOffset and the monthly totals in mAmountList persist across
 * calls, so a load-more only makes sense after a refresh with the same filter. recordPayDetails
 * does not use the paging state: it shows the loading state, fetches one record and hands it to
 * the view.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay;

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
 * 消费记录: pages through the user's consumption records, filtered by type and month, keeps the
 * per-month totals for the group headers and the month picker, and loads one record's details.
 */
public class PayRecordPresenter extends RxPresenter<PayRecordContract.View> implements PayRecordContract.Presenter {

    /**
     * Rows asked for per request. The end of paging is decided by the server's count and by an
     * empty page, never by a page shorter than this.
     */
    private static final int PAGE_MAX_SIZE = 20;

    @NonNull
    private final DataManager mDataManager;

    /**
     * Offset of the next page: the number of records received since the last refresh.
     */
    private int mOffset;

    /**
     * One single-entry map per month ("yyyy-MM" → total), newest first.
     */
    private final List<HashMap<String, String>> mAmountList = new ArrayList<>();

    @Inject
    public PayRecordPresenter(@NonNull DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public List<HashMap<String, String>> getMonthAmout() {
        // Returns the live list, not a copy. Later unfiltered loads clear and refill it in place,
        // so a caller holding the reference sees each new set of totals.
        return mAmountList;
    }

    @Override
    public void loadPayRecord(String type, String month, boolean isLoadmore) {
        // A refresh restarts at the first row, while a load-more keeps the offset reached so far.
        // After 20 rows have been received, the next load-more asks for offset 20.
        if (!isLoadmore) {
            mOffset = 0;
        }
        RequestBean requestBean = new RequestBean();
        requestBean.setType(type);
        requestBean.setMonth(month);
        // mOffset is copied into the request now; onSuccess advances it only once the page
        // arrives.
        requestBean.setOffset(mOffset);
        requestBean.setRows(PAGE_MAX_SIZE);
        // sign() is called last, after type, month, offset and rows are all set.
        requestBean.sign();
        addSubscribe(mDataManager.requestPayHistory(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResponsePayBean<PayItem>>(this) {
                    @Override
                    protected void onSuccess(ResponsePayBean<PayItem> response) {
                        // A page with no list is treated as empty. The view still gets a non-null
                        // list, the offset does not move, and load-more is switched off below.
                        List<PayItem> list = response.getList() == null ? new ArrayList<>() : response.getList();
                        // The monthly totals are taken only from an unfiltered load, so the picker
                        // keeps offering every month while one month is shown.
                        if (month == null || month.isEmpty()) {
                            // Clearing first makes an unfiltered refresh or load-more replace the
                            // totals instead of appending to them. If the response has no totals,
                            // the list stays empty.
                            mAmountList.clear();
                            if (response.getMonthAmount() != null) {
                                mAmountList.addAll(response.getMonthAmount());
                            }
                        }
                        // The view appends a load-more page and replaces its rows on a refresh.
                        if (isLoadmore) {
                            mView.showMoreUserPay(list);
                        } else {
                            mView.showUserPay(list);
                        }
                        // The offset counts rows received. With count 45, pages of 20, 20 and 5
                        // move it to 20, 40 and 45, and since 45 < 45 is false, load-more turns
                        // off.
                        mOffset += list.size();
                        // The empty-list test ends paging even if count overstates what the server
                        // returns. A missing data block gives count 0, which also ends it.
                        mView.setEnableLoadMore(mOffset < response.getCount() && !list.isEmpty());
                    }

                    @Override
                    protected boolean onFailure(int errorCode, String msg) {
                        // A failed next page keeps the rows already shown and ends paging.
                        if (isLoadmore) {
                            mView.setEnableLoadMore(false);
                            // Returning true skips CommonSubscriber's default failure handling for
                            // a load-more.
                            return true;
                        }
                        // A failed refresh goes to CommonSubscriber's default handling, with
                        // mOffset already reset to 0.
                        return super.onFailure(errorCode, msg);
                    }
                }));
    }

    @Override
    public void recordPayDetails(String orderId, int type) {
        // The detail request carries the record's order id and a numeric type and does not depend
        // on the paging state.
        GameConsumptionOrderDetails requestBean = new GameConsumptionOrderDetails();
        requestBean.setOrderId(orderId);
        requestBean.setType(type);
        requestBean.sign();
        // The loading state starts before the request. Both callbacks below return to the main
        // view, so it closes on success and on a failure routed to onFailure.
        mView.stateLoading();
        addSubscribe(mDataManager.getGameConsumptionOrderDetails(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<PayItemDetails>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<PayItemDetails> bean) {
                        mView.stateMainView();
                        // The caller's orderId is passed to the view alongside the details instead
                        // of being read from the response.
                        mView.showRecordPayDetails(orderId, bean.getData());
                    }

                    @Override
                    protected boolean onFailure(int errorCode, String msg) {
                        // The list stays as it is; only the loading dialog closes.
                        mView.stateMainView();
                        return true;
                    }
                }));
    }

    /**
     * Body of v5.user/consume. type: "0" all, "1" game, "2" other, "3" goods. A null month means all
     * months, otherwise "yyyy-MM".
     */
    public static class RequestBean extends BaseListRequestBean {
        private String type;
        /**
         * Left null for all months. Any non-empty value also stops loadPayRecord from refreshing
         * the monthly totals.
         */
        private String month;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }

    /**
     * Page of records plus the per-month totals.
     */
    public static class PayListBean<T> {
        /**
         * Total number of records for the filter, compared with mOffset to decide whether another
         * page exists.
         */
        public int count;
        public List<T> list;
        /**
         * Read only on unfiltered loads; each map holds one month and its total.
         */
        public List<HashMap<String, String>> monthAmount;
    }

    /**
     * The getters read through a data block that may be null: count falls back to 0, and list and
     * monthAmount to null. serialize = false keeps fastjson from writing them out as extra
     * properties.
     */
    public static class ResponsePayBean<T> extends BaseResponseBean<PayListBean<T>> {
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
     * One consumption record. createTime is in seconds; status 0 unpaid, 1 paid, 2 closed; type is
     * numeric text ("2" = lebean deduction).
     */
    public static class PayItem {
        private String orderId;
        private String type;
        private String name;
        private String amount;
        private String realAmount;
        /**
         * Seconds held in an int, while PayItemDetails keeps its times as long.
         */
        private int createTime;
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Body of v4.User/consumeInfo: the record's order id and type.
     */
    public static class GameConsumptionOrderDetails extends BaseRequestBean {
        private String orderId;
        /**
         * An int, while PayItem.type is text; recordPayDetails takes it as an int.
         */
        private int type;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Details of one consumption record. Amounts are decimal text; times are in seconds; payType 1
     * Alipay, otherwise WeChat; status 0 unpaid, 1 paid, 2 closed.
     */
    public static class PayItemDetails {
        private String orderId;
        private String type;
        private String productName;
        private String amount;
        private String realAmount;
        private String couponAmount;
        private String ttbAmount;
        private String payAmount;
        private String point;
        private String deductLebean;
        private String realDeductLebean;
        private int payType;
        private int status;
        private long createTime;
        private long payTime;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getTtbAmount() {
            return ttbAmount;
        }

        public void setTtbAmount(String ttbAmount) {
            this.ttbAmount = ttbAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getDeductLebean() {
            return deductLebean;
        }

        public void setDeductLebean(String deductLebean) {
            this.deductLebean = deductLebean;
        }

        public String getRealDeductLebean() {
            return realDeductLebean;
        }

        public void setRealDeductLebean(String realDeductLebean) {
            this.realDeductLebean = realDeductLebean;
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
