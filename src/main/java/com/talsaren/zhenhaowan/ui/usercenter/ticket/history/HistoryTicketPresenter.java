/*
 * Loads the history list page by page, keeping the count of entries received so far in gameSize as
 * the offset of the next request. loadHistory(false) resets that offset and asks for the first
 * page, and loadHistory(true) continues from the current offset. Each reply adds its size to
 * gameSize and passes the list to the view as a first or further page. It then compares the
 * running total with the server's count to tell the view whether more can load. A no-data error
 * code is turned into an empty first page.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket.history;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketPresenter;

import javax.inject.Inject;

public class HistoryTicketPresenter extends RxPresenter<HistoryTicketContract.View> implements HistoryTicketContract.Presenter {

    @NonNull
    private DataManager mDataManager;
    /**
     * Count of entries received so far, used as the offset of the next page request.
     */
    private int gameSize;
    /**
     * Number of rows requested per page.
     */
    private int PAGE_MAX_SIZE = 15;

    @Inject
    public HistoryTicketPresenter(DataManager dataManager) {
        this.mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void loadHistory(boolean isLoad) {
        if (!isLoad) {
            // A first load or refresh starts again from offset zero.
            gameSize = 0;
        }
        // Reuses TicketPresenter's request type to carry rows and offset.
        TicketPresenter.RequestBean requestBean = new TicketPresenter.RequestBean();
        requestBean.setRows(PAGE_MAX_SIZE);
        requestBean.setOffset(gameSize);
        requestBean.sign();
        addSubscribe(mDataManager.getUserHisCouponList(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<ResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<ResponseBean> bean) {
                        // The offset grows by the size of each page: after two pages of 15,
                        // gameSize is 30 and the next request starts at offset 30.
                        gameSize += bean.getList().size();
                        if (!isLoad) {
                            mView.showHistoryList(bean.getList());
                        } else {
                            mView.showMoreHistoryList(bean.getList());
                        }
                        // Example: with a count of 32, gameSize is 30 after two pages, so
                        // load-more stays on; the third page brings 2, making 32, which ends
                        // loading.
                        if (gameSize >= bean.getCount()) {
                            mView.setEnableLoadMore(false);
                        } else {
                            mView.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        // Only the no-data code is turned into an empty first page; every failure
                        // still passes through CommonSubscriber's handling, whose result is
                        // returned.
                        if (code == Constants.ERROR_CODE_NULL_DATA){
                            mView.showHistoryList(null);
                        }
                        return super.onFailure(code, message);
                    }
                }));
    }

    /**
     * Fields of one history entry as read from the response list.
     */
    public static class ResponseBean{
        String couponName;
        int amount;
        int condition;
        int expireTime;
        String gameName;
        int status;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getCondition() {
            return condition;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public int getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(int expireTime) {
            this.expireTime = expireTime;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
