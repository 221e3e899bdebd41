/*
 * Loads withdrawal records page by page, for all months or for one month. It flattens the month
 * groups in each response into a single record list and hands that list to the view. It keeps the
 * running offset between calls, so a refresh has to come before any load-more. It also caches the
 * month totals from the latest unfiltered response for the view's headers and month picker.
 * Requests go through the data manager with the scheduler helper, and addSubscribe keeps track of
 * their subscriptions.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.DrawMoneyRecordBean;
import com.talsaren.zhenhaowan.bean.DrawMoneyResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DrawMoneyPresenter extends RxPresenter<DrawMoneyContract.View> implements DrawMoneyContract.Presenter {

    @NonNull
    private final DataManager dataManager;
    /**
     * Count of records received so far; it is sent as the next request offset and compared with
     * the server's total count.
     */
    private int gameSize;
    private final int PAGE_MAX_SIZE = 20;
    /**
     * Month totals, replaced only by unfiltered loads, so the list still covers every month while
     * a filter is active.
     */
    private List<HashMap<String, String>> mAmountList;

    @Inject
    public DrawMoneyPresenter(@NonNull DataManager dataManager) {
        this.mAmountList = new ArrayList<>();
        this.dataManager = dataManager;
    }

    @Override
    public List<HashMap<String, String>> getMonthAmout() {
        return mAmountList;
    }

    @Override
    public void loadDrawMoney(String date, boolean isLoadMore) {
        // A refresh restarts at offset 0, while load-more continues after the records already
        // received; for example, after two full pages of 20 the offset is 40.
        if (!isLoadMore) gameSize = 0;
        DrawMoneyRequestBean drawMoneyRequestBean = new DrawMoneyRequestBean();
        drawMoneyRequestBean.setRows(PAGE_MAX_SIZE);
        drawMoneyRequestBean.setOffset(gameSize);
        drawMoneyRequestBean.setDate(date);
        drawMoneyRequestBean.sign();
        addSubscribe(dataManager.getDrawMoneyRecords(drawMoneyRequestBean).compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<DrawMoneyBaseResponseListBean<DrawMoneyResponseBean<DrawMoneyRecordBean>>>(this) {
                    @Override
                    protected void onSuccess(DrawMoneyBaseResponseListBean<DrawMoneyResponseBean<DrawMoneyRecordBean>> response) {
                        List<DrawMoneyResponseBean<DrawMoneyRecordBean>> list = response.getList();
                        // Drops month groups that have no records. The i-- re-checks the index
                        // that the next group slides into; for example, with groups [empty, three
                        // records] the first is removed, i goes back to -1, and the next pass
                        // checks the second group at 0.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getRecords().size() == 0) {
                                list.remove(i);
                                i--;
                            }
                        }
                        List<DrawMoneyRecordBean> records = new ArrayList<>();
                        for (DrawMoneyResponseBean<DrawMoneyRecordBean> month : response.getList()) {
                            for (DrawMoneyRecordBean drawMoneyRecordBean : month.getRecords()) {
                                // Each record gets a link back to its month group, which the view
                                // reads to build the group name and header.
                                drawMoneyRecordBean.setParent(month);
                            }
                            records.addAll(month.getRecords());
                        }
                        // Shown before the offset and load-more updates, so that showDrawMoney
                        // re-enabling load-more can then be ended by setEnableLoadMore(false).
                        mView.showDrawMoney(records, isLoadMore);

                        gameSize += records.size();
                        // For example, with a count of 45, pages of 20, 20 and 5 bring the offset
                        // to 45, which is at least 45, so load-more ends.
                        if (gameSize >= response.getCount()) {
                            mView.setEnableLoadMore(false);
                        } else {
                            mView.setEnableLoadMore(true);
                        }
                        // A null or empty date means an unfiltered load, and only that kind of
                        // load replaces the cached month totals.
                        if (date == null || date.equals("")) {
                            mAmountList.clear();
                            if (response.getMonthAmount() != null)
                                mAmountList.addAll(response.getMonthAmount());
                        }
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // The view is told first, then the base handling result is returned.
                        mView.onFailure(code, msg);
                        return super.onFailure(code, msg);
                    }
                }));
    }

    /**
     * Shape of the response data: the total record count, the month groups and the month-amount
     * maps.
     */
    static class BaseListBean<T> {
        public int count;
        public List<T> list;
        public List<HashMap<String, String>> monthAmount;
    }

    /**
     * The getters read from the inherited data field; serialize = false keeps them out of
     * serialized JSON.
     */
    public static class DrawMoneyBaseResponseListBean<T> extends BaseResponseBean<BaseListBean<T>> {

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
     * Adds the month filter to the paging request; null asks for all months.
     */
    public static class DrawMoneyRequestBean extends BaseListRequestBean {
        String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
