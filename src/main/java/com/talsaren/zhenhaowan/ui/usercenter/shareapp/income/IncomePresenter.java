/*
 * Loads income records page by page using an offset counter and feeds them to the view. Each
 * request carries 20 rows, the running offset and the optional month, and is signed before it is
 * sent. The monthly groups in the response are flattened into one list, with each record pointing
 * back to its group. The offset then grows by the rows received until it reaches the server's
 * count. Month totals are kept for the view's headers and filter picker, but only unfiltered loads
 * refresh them.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.income;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.IncomeRecordBean;
import com.talsaren.zhenhaowan.bean.IncomeResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 收益详情
 */
public class IncomePresenter extends RxPresenter<IncomeContract.View> implements IncomeContract.Presenter {

    /**
     * Offset of the next page: the number of records received since the last reset.
     */
    private int gameSize;
    private final int PAGE_MAX_SIZE = 20;
    private List<HashMap<String, String>> mAmountList = new ArrayList<>();

    @NonNull
    private final DataManager dataManager;

    @Inject
    public IncomePresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 获取月度的金额列表
     */
    @Override
    public List<HashMap<String, String>> getMonthAmout() {
        return mAmountList;
    }

    @Override
    public void loadIncome(String date, boolean isLoadMore) {
        // A fresh load resets the offset to 0, and load-more continues from it. Overlapping
        // requests would read the same offset, which is why the fragment turns load-more off
        // during a refresh.
        if (!isLoadMore) {
            gameSize = 0;
        }
        IncomeRequestBean bean = new IncomeRequestBean();
        bean.setRows(PAGE_MAX_SIZE);
        bean.setOffset(gameSize);
        bean.setDate(date);
        bean.sign();
        addSubscribe(dataManager.getIncomeRecords(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<IncomeBaseResponseListBean<IncomeResponseBean<IncomeRecordBean>>>(this) {
                    @Override
                    protected void onSuccess(IncomeBaseResponseListBean<IncomeResponseBean<IncomeRecordBean>> response) {
                        List<IncomeResponseBean<IncomeRecordBean>> list = response.getList();
                        // Removes month groups with no records and steps i back after each
                        // removal, so the element shifted into slot i is not skipped. This edits
                        // the response's own list, so the next loop sees only non-empty groups.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getRecords().size() == 0) {
                                list.remove(i);
                                i--;
                            }
                        }
                        List<IncomeRecordBean> showList = new ArrayList<>();
                        for (IncomeResponseBean<IncomeRecordBean> bean1 : response.getList()) {
                            for (IncomeRecordBean record : bean1.getRecords()) {
                                record.setParent(bean1); // 关联所属月份分组
                            }
                            // Groups holding 3 and 2 records produce a showList of 5 rows in group
                            // order.
                            showList.addAll(bean1.getRecords());
                        }
                        mView.showIncome(showList, isLoadMore);
                        // With a count of 45, successive pages move the offset to 20, then 40,
                        // then 45; the third page sends setEnableLoadMore(false).
                        gameSize = gameSize + showList.size();
                        if (gameSize >= response.getCount()) {
                            mView.setEnableLoadMore(false);
                        } else {
                            mView.setEnableLoadMore(true);
                        }
                        // 未按月份筛选时刷新月度金额
                        if (date == null || date.equals("")) {
                            mAmountList.clear();
                            if (response.getMonthAmount() != null)
                                mAmountList.addAll(response.getMonthAmount());
                        }
                    }

                    @Override
                    protected boolean onFailure(int errno,final String msg) {
                        // The view is told first, and the base class's result is then returned
                        // unchanged.
                        mView.onFailure(errno,msg);
                        return super.onFailure(errno, msg);
                    }
                }));
    }

    /**
     * Payload shape: page items, the total record count and a list of month-to-amount maps.
     */
    static class BaseListBean<T> {
        public List<T> list;
        public int count;
        public List<HashMap<String, String>> monthAmount;
    }

    /**
     * The getters read the data payload directly, are excluded from JSON serialization, and need
     * data to be non-null.
     */
    public static class IncomeBaseResponseListBean<T> extends BaseResponseBean<BaseListBean<T>> {
        @JSONField(serialize = false)
        public int getCount() {
            return data.count;
        }

        @JSONField(serialize = false)
        public List<T> getList() {
            return data.list;
        }

        @JSONField(serialize = false)
        public List<HashMap<String, String>> getMonthAmount() {
            return data.monthAmount;
        }
    }

    /**
     * 赚取佣金记录的请求参数
     */
    public static class IncomeRequestBean extends BaseListRequestBean {
        String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

}
