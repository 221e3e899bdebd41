/*
 * Drives the withdrawal screen through DataManager: it loads the money and platform info, sends an
 * SMS code, checks that code, and then files the withdrawal. Each public action builds a request
 * bean, signs it, and runs the DataManager observable through TransformUtils' scheduler helper. It
 * then registers the subscriber with addSubscribe, so unsubscribe can tear it down. Results go
 * back to the view: showMoney and showInfo after loading, toasts for the SMS step, and
 * drawMoneyState for the withdrawal outcome. A withdrawal runs in this order: sendSms, then
 * phoneCodeVerify, which on success calls applyForDrawMoney with the same amount and platform.
 */
package com.talsaren.zhenhaowan.ui.usercenter.withdrawal;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserPresenter;
import com.talsaren.zhenhaowan.util.DialogObserver;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class WithdrawalPresenter extends RxPresenter<WithdrawalContract.View> implements WithdrawalContract.Presenter {
    @NonNull
    private DataManager mDataManager;

    /**
     * Shared instance from DialogObserver.getInstance, used to notify listeners when the SMS
     * request fails.
     */
    private DialogObserver mObserver;

    @Inject
    public WithdrawalPresenter(DataManager dataManager){
        mDataManager = Preconditions.checkNotNull(dataManager);
        mObserver = DialogObserver.getInstance();
    }


    @Override
    public void subscribe() {
        // Loading the money and platform info is the only work done when the view subscribes.
        getDrawMoneyInfo();
    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void getDrawMoneyInfo() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.sign();
        addSubscribe(mDataManager.getDrawMoneyPlatformInfo(requestBean).
                compose(TransformUtils.<DrawMoneyResponseListBean<PlatformList>>rxSchedulerHelper()).
                subscribeWith(new CommonSubscriber<DrawMoneyResponseListBean<PlatformList>>(this) {
                    @Override
                    protected void onSuccess(DrawMoneyResponseListBean<PlatformList> response) {
                        // Both view calls read from the response's data object. showMoney receives
                        // amount, chanceLeft and leastLimit in that order.
                        mView.showMoney(response.getAmount(), response.getChanceLeft(), response.getLeastLimit());
                        mView.showInfo(response.getPlatformList());
                    }
                }));
    }

    @Override
    public void applyForDrawMoney(String money, int type) {
        DrawMoneyRequestBean requestBean = new DrawMoneyRequestBean();
        // The amount is sent as the string passed in; no parsing or range check happens here.
        requestBean.setAmount(money);
        requestBean.setPlatform(type);
        // Amount and platform are set before sign is called, the same order used by every request
        // in this class.
        requestBean.sign();

        addSubscribe(mDataManager.drawMoneyApplication(requestBean).
                compose(TransformUtils.<BaseResponseBean>rxSchedulerHelper()).
                subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean response) {
                        mView.drawMoneyState(true, response.getMsg());
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        if (code == 408){
                            mView.drawMoneyState(false, msg);
                            return true;
                        }
                        return false;
                    }
                }));
    }

    @Override
    public void sendSms(String phone) {
        SendSmsBean requestBean = new SendSmsBean();
        requestBean.setMobile(phone);
        requestBean.sign();

        addSubscribe(mDataManager.sendSms(requestBean).
                compose(TransformUtils.<BaseResponseBean>rxSchedulerHelper()).
                subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean response) {
                        // The ten-minute validity in this message is only text; nothing here
                        // tracks how long the code lasts.
                        mView.showToastSuccess("验证码已发送至您的手机, 10分钟有效");
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        if (code == 400) {
                            mView.showToastError(msg);
                            mObserver.notifyStateChanged(App.CONTEXT.getString(R.string.get_phone_code), true);
                            return true;
                        }
                        return false;
                    }
                }));
    }

    @Override
    public void phoneCodeVerify(String phone, String code, String money, int type) {
        // The request bean comes from ValidUserPresenter, and the phone number is sent as its
        // account.
        ValidUserPresenter.RequestBean requestBean = new ValidUserPresenter.RequestBean();
        requestBean.setAccount(phone);
        requestBean.setCode(code);
        requestBean.sign();
        addSubscribe(mDataManager.requestVerifyCode(requestBean)
                .compose(TransformUtils.<BaseResponseBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean response) {
                        // The withdrawal starts only after the code passes. A failed check goes
                        // through CommonSubscriber's failure path, since onFailure is not
                        // overridden, and nothing is filed.
                        WithdrawalPresenter.this.applyForDrawMoney(money, type);
                    }
                }));
    }

    /**
     * Payload of the money-info response. It is a non-static inner class with public fields that
     * DrawMoneyResponseListBean's getters read directly.
     */
    class BaseListBean<T>{
        public BigDecimal amount;
        public int chanceLeft;
        public BigDecimal leastLimit;
        public List<T> platformList;
    }

    /**
     * The getters read from data without a null check, so they assume the response carried a data
     * object. serialize = false keeps them out of fastjson's output, so the same values are not
     * written a second time beside data.
     */
    public static class DrawMoneyResponseListBean<T> extends BaseResponseBean<BaseListBean<T>>{

        @JSONField(serialize = false)
        public BigDecimal getAmount() {
            return data.amount;
        }

        @JSONField(serialize = false)
        public int getChanceLeft() {
            return data.chanceLeft;
        }

        @JSONField(serialize = false)
        public BigDecimal getLeastLimit() {
            return data.leastLimit;
        }

        @JSONField(serialize = false)
        public List<T> getPlatformList() {
            return data.platformList;
        }

    }

    public static class DrawMoneyRequestBean extends BaseRequestBean{
        /**
         * The amount is held as a String here, while the response side uses BigDecimal.
         */
        String amount;

        int platform;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }
    }

    /**
     * One entry of the platform list returned by getDrawMoneyInfo and passed to showInfo. It is a
     * non-static inner class of the presenter, and isAuthorized and commissionType are plain ints
     * whose values come from the server.
     */
    public class PlatformList{
        //平台
        private int platform;
        //平台名称
        private String platformName;
        //是否绑定
        private int isAuthorized;
        //佣金类型
        private int commissionType;
        //佣金
        private BigDecimal commission;


        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public int getIsAuthorized() {
            return isAuthorized;
        }

        public void setIsAuthorized(int isAuthorized) {
            this.isAuthorized = isAuthorized;
        }

        public int getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(int commissionType) {
            this.commissionType = commissionType;
        }

        public BigDecimal getCommission() {
            return commission;
        }

        public void setCommission(BigDecimal commission) {
            this.commission = commission;
        }
    }
}
