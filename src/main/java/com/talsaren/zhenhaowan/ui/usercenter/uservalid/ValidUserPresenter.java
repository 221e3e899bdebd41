/*
 * Carries out the verification screen's network requests: each call signs a request bean, sends it
 * through DataManager on the schedulers from TransformUtils, and reports the outcome to the
 * attached view. Each subscription is registered with addSubscribe, so unsubscribe can cancel the
 * ones still pending. Send failures are passed to the view and then to CommonSubscriber's own
 * failure handling.
 */
package com.talsaren.zhenhaowan.ui.usercenter.uservalid;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.SendEmailBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class ValidUserPresenter extends RxPresenter<ValidUserContract.View> implements
        ValidUserContract.Presenter {
    @NonNull
    private final DataManager mDataManager;
    @Inject
    public ValidUserPresenter(DataManager dataManager) {
        // Preconditions.checkNotNull throws NullPointerException on a null DataManager, so the
        // presenter is never built without one.
        mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void sendSMS(SendSmsBean bean) {
        // The bean is signed before sending, so any field it has must be set before this call.
        bean.sign();
        addSubscribe(mDataManager.sendSms(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean bean) {
                        mView.sendCodeSuccess();
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        // The view resets its countdown first. The return value still comes from
                        // CommonSubscriber's default handling.
                        mView.sendCodeFailed(message);
                        return super.onFailure(code, message);
                    }
                }));
    }

    @Override
    public void sendEmail(SendEmailBean bean) {
        bean.sign();
        addSubscribe(mDataManager.requestMailCode(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean bean) {
                        mView.sendCodeSuccess();
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        mView.sendCodeFailed(message);
                        return super.onFailure(code, message);
                    }
                }));
    }

    @Override
    public void requestValid(String account, String code) {
        RequestBean bean = new RequestBean();
        bean.setCode(code);
        bean.setAccount(account);
        bean.sign();
        addSubscribe(mDataManager.requestVerifyCode(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean bean) {
                        mView.validSuccess();
                    }


                }));
    }

    @Override
    public void checkCode(String account) {
        RequestBean bean = new RequestBean();
        bean.setAccount(account);
        bean.sign();
        addSubscribe(mDataManager.checkCodeAppeal(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<CodeResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<CodeResponseBean> bean) {
                        mView.codeCheckSuccess(bean.getData().getUrl());
                    }
                }));
    }

    @Override
    public void subscribe() {

    }

    /**
     * Request body for requestValid and checkCode. The fields must be set before sign() is called.
     */
    public static class RequestBean extends BaseRequestBean {
        String account;
        String code;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Response data for checkCode, carrying only a url.
     */
    public static class CodeResponseBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
