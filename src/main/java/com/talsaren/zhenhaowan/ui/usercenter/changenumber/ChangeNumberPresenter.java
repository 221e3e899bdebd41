/*
 * Sends two kinds of signed requests through DataManager, a verification SMS and a rebind, each on
 * the schedulers from TransformUtils, and reports success to the view. Both subscriptions are
 * added with addSubscribe and ended by unsubscribe, which ChangeNumberFragment calls in onDestroy;
 * subscribe does nothing. Only success reaches the view. On failure, CommonSubscriber's default
 * handling runs and no view callback is made. RequestBean carries the code and the mobile number
 * for rebind.
 */
package com.talsaren.zhenhaowan.ui.usercenter.changenumber;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class ChangeNumberPresenter extends RxPresenter<ChangeNumberContract.View> implements ChangeNumberContract.Presenter {
    @NonNull
    private final DataManager mDataManager;

    @Inject
    public ChangeNumberPresenter(DataManager dataManager) {
        // Guava's checkNotNull rejects a null DataManager with NullPointerException when the
        // presenter is built.
        mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void unsubscribe() {
        // Forwards to RxPresenter's unSubscribe, the counterpart of the addSubscribe calls below.
        unSubscribe();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void sendSMS(SendSmsBean sendSmsBean) {
        // Signed just before sending, after the caller has filled the bean.
        sendSmsBean.sign();
        addSubscribe(mDataManager.sendSms(sendSmsBean).
                compose(TransformUtils.rxSchedulerHelper()).
                subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean baseResponseBean) {
                        mView.sendSmsSuccess();
                    }
                }));
    }

    @Override
    public void rebind(RequestBean requestBean) {
        requestBean.sign();
        addSubscribe(mDataManager.rebind(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean baseResponseBean) {
                        mView.reBindingSuccess();
                    }
                }));
    }

    /**
     * Body of the rebind request: the verification code and the mobile number, on top of the
     * fields BaseRequestBean adds. Its sign method is called in rebind before sending.
     */
    public static class RequestBean extends BaseRequestBean {
        String verifyCode;
        String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }
    }
}
