/*
 * Passes the fragment's requests to DataManager and reports the results through the view. Each of
 * the four requests fills a bean, calls sign() and then sends it. The call runs through
 * TransformUtils.rxSchedulerHelper and is registered with addSubscribe, so unsubscribe cancels
 * everything still running. Code requests report through sendSmsSuccsee or sendSmsFailed, and
 * server code 427 gets an "already bound" message. The bind calls handle only success here; their
 * failures are left to CommonSubscriber.
 */
package com.talsaren.zhenhaowan.ui.usercenter.bindingnumber;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.SendEmailBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class BindingNumberPresenter extends RxPresenter<BindingNumberContract.View> implements BindingNumberContract.Presenter {
    @NonNull
    private final DataManager mDataManager;

    @Inject
    public BindingNumberPresenter(DataManager dataManager) {
        // Throws NullPointerException at construction when no DataManager is given.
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
    public void sendSMS(SendSmsBean sendSmsBean) {
        // The flag is set before sign(), keeping the order every request here follows: fill the
        // fields, sign, then send.
        sendSmsBean.setValidMobile(1);
        sendSmsBean.sign();
        addSubscribe(mDataManager.sendSms(sendSmsBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {

                    @Override
                    protected void onSuccess(BaseResponseBean responseBean) {
                        mView.sendSmsSuccsee();
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        mView.sendSmsFailed(message);
                        if (code == 427) {
                            mView.bindingFailure(App.CONTEXT.getString(R.string.phone_had_bind));
                            mView.setSendSmsBtn(App.CONTEXT.getString(R.string.get_phone_code), true);
                            return true;
                        }
                        return false;
                    }
                }));
    }



    @Override
    public void requestEmailCode(SendEmailBean sendEmailBean) {
        sendEmailBean.sign();
        addSubscribe(mDataManager.requestMailCode(sendEmailBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {

                    @Override
                    protected void onSuccess(BaseResponseBean responseBean) {
                        mView.sendSmsSuccsee();
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        mView.sendSmsFailed(message);
                        // Works like the SMS failure path, but code 427 shows the
                        // mail-already-bound message instead.
                        if (code == 427) {
                            mView.bindingFailure(App.CONTEXT.getString(R.string.mail_had_bind));
                            mView.setSendSmsBtn(App.CONTEXT.getString(R.string.get_phone_code), true);
                            return true;
                        }
                        return false;
                    }
                }));
    }

    @Override
    public void bindingNumber(final String mobile, String code) {
        RequestBean requestBean = new RequestBean();
        requestBean.setMobile(mobile);
        requestBean.setCode(code);
        requestBean.sign();
        addSubscribe(mDataManager.binding(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean response) {
                        SPUtils.getInstance().put(Constants.USER_PHONE_NUMBER, mobile);
                        mView.bindingSuccess();
                    }
                }));
    }

    @Override
    public void bindingEmail(String email, String code) {
        BindEmailBean requestBean = new BindEmailBean();
        requestBean.setMail(email);
        requestBean.setCode(code);
        requestBean.sign();
        addSubscribe(mDataManager.bindingEmail(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean response) {
                        mView.bindingSuccess();
                    }
                }));
    }


    /**
     * Request for the phone bind, filled and signed in bindingNumber and passed to
     * DataManager.binding.
     */
    public static class RequestBean extends BaseRequestBean {
        String mobile;
        String code;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Request for the email bind, filled and signed in bindingEmail and passed to
     * DataManager.bindingEmail.
     */
    public static class BindEmailBean extends BaseRequestBean {
        String mail;
        String code;

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }


}
