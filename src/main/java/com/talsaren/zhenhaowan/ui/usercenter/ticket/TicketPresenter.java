/*
 * Loads the user's vouchers page by page and redeems exchange codes through DataManager, pushing
 * the results to the view. loadUserTicket keeps a running offset in gameSize: a fresh load resets
 * it to 0, each success adds the page size, and comparing it with the server's total decides
 * whether paging goes on. Each request is a signed bean sent on the schedulers from TransformUtils
 * and tracked with addSubscribe, so unsubscribe can dispose it. A successful redemption starts a
 * fresh first-page load.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseHomeTicketListBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.HomeTicketBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class TicketPresenter extends RxPresenter<TicketContract.View> implements TicketContract.Presenter {
    @NonNull
    private DataManager mDataManager;

    /**
     * Rows asked for per page, and so the step between offsets while pages come back full.
     */
    private int PAGE_MAX_SIZE = 15;//每页请求的数量
    /**
     * Vouchers received so far and the offset of the next request; it changes only on success, so
     * a failed page leaves it as it was.
     */
    private int gameSize;//当前请求的数量

    @Inject
    public TicketPresenter(DataManager dataManager) {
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
    public void loadUserTicket(boolean isLoad) {
        // A first load or refresh starts again at offset 0; a load-more keeps the current offset.
        if (!isLoad){
            gameSize = 0;
        }
        RequestBean requestBean = new RequestBean();
        requestBean.setRows(PAGE_MAX_SIZE);
        requestBean.setOffset(gameSize);
        requestBean.sign();
        addSubscribe(mDataManager.getUserCouponList(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<TicketResponseBean>>(this) {

                    @Override
                    protected void onSuccess(BaseResponseListBean<TicketResponseBean> response) {
                        // Example with a total of 40 and pages of 15: pages of 15, 15 and 10 raise
                        // gameSize to 15, 30 and 40, and at 40 >= 40 paging ends and the history
                        // footer is added.
                        gameSize += response.getList().size();
                        if (!isLoad){
                            mView.showTicket(response.getList());
                        }else {
                            mView.showMoreTicket(response.getList());
                        }

                        // The history footer is requested only together with the end of the list.
                        if (gameSize >= response.getCount()){
                            mView.setEnableLoadMore(false,true);
                        }else {
                            mView.setEnableLoadMore(true,false);
                        }
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // 412 means no usable voucher, or no further page on a load-more. true
                        // marks it handled here; every other code returns false.
                        if (code == Constants.ERROR_CODE_NULL_DATA) {//暂无可用代金券
                            if (isLoad) {
                                mView.setEnableLoadMore(false,true);
                            } else {
                                mView.showTicket(null);
                            }
                            return true;
                        }
                        return false;
                    }
                })
        );
    }

    @Override
    public void exchangeTicket(String code) {
        ExchangeTicketBean exchangeTicketBean = new ExchangeTicketBean();
        exchangeTicketBean.setCode(code);
        exchangeTicketBean.sign();
        addSubscribe(mDataManager.getExchangeCode(exchangeTicketBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseHomeTicketListBean<HomeTicketBean>>(this) {
                    @Override
                    protected void onSuccess(BaseHomeTicketListBean<HomeTicketBean> listBaseHomeTicketListBean) {
                        mView.showExchangeTicket(listBaseHomeTicketListBean);
                        // Reloads from offset 0 so the redeemed voucher shows up; this also resets
                        // gameSize.
                        loadUserTicket(false);
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // Codes 456, 457 and 458 show the server message as an error toast; every
                        // code, these included, then goes to the base handler.
                        if (code == 456){
                            mView.showError(msg);
                        }else if (code == 457){
                            mView.showError(msg);
                        }else if (code == 458){
                            mView.showError(msg);
                        }
                        return super.onFailure(code, msg);
                    }
                }));
    }

    /**
     * Paging request body: offset is how many vouchers to skip, rows how many to return.
     */
    public static class RequestBean extends BaseRequestBean {
        int offset;
        int rows;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }
    }

    /**
     * Request body holding the code to redeem.
     */
    public static class ExchangeTicketBean extends BaseRequestBean{
        String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * One voucher row from the list call; the fragment extracts a quoted game name from gameName
     * when gameType is 1, and opens the condition dialog for game types 1 and 3.
     */
    public static class TicketResponseBean {

        private String couponName;
        private String amount;
        private int condition;
        private int expireTime;
        private String gameName;
        private String allGame;
        private int gameType;
        private int rechargeType;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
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

        public String getAllGame() {
            return allGame;
        }

        public void setAllGame(String allGame) {
            this.allGame = allGame;
        }

        public int getGameType() {
            return gameType;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public int getRechargeType() {
            return rechargeType;
        }

        public void setRechargeType(int rechargeType) {
            this.rechargeType = rechargeType;
        }
    }
}
