/*
 * Drives the send-code button for one phone or e-mail account. Sending starts a 60-second
 * countdown on the TextView and stores the send time in shared preferences under a per-type key,
 * so a newly built manager resumes whatever is left of the countdown. The DataManager requests
 * then send or verify the code and report to the optional SMSCodeListener given to register. Every
 * countdown and request is added through addSubscribe, and release hands them all to unSubscribe
 * when the owning screen goes away.
 */
package com.talsaren.zhenhaowan.model;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.base.RxLifecycle;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.SendEmailBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserPresenter;
import com.talsaren.zhenhaowan.util.PwdShowUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 邮箱和验证码校验，发送获取验证码
 */

public class CodeVerifyManager extends RxLifecycle {
    /**
     * Read at construction, so the application component must already exist when a manager is
     * created.
     */
    private DataManager mDataManager = App.getAppComponent().getDataManager();
    private TextView textView;
    private Disposable disposable;
    private RxPresenter mPresenter;
    private SMSCodeListener codeListener;
    /**
     * Restored as the button label when a countdown ends or a send request fails.
     */
    private String STR_SEND_CODE = "获取验证码";
    public final static int PHONE = 0;
    public final static int EMAIL = 1;
    /**
     * Preference key holding the last send time in milliseconds; phone and e-mail use different
     * keys, so their countdowns run independently.
     */
    private String key;
    private int contactType;

    public CodeVerifyManager(TextView textView, RxPresenter presenter, int contactFlag) {
        // contactFlag must be PHONE (0) or EMAIL (1); any other value, or a null view or
        // presenter, throws.
        if (textView == null || presenter == null || contactFlag < PHONE || contactFlag > EMAIL)
            throw new RuntimeException("invalid parameter");
        this.textView = textView;
        this.mPresenter = presenter;
        this.key = contactFlag == PHONE ? Constants.SP_VALID_CODE_CHECK_PHONE : Constants.SP_VALID_CODE_CHECK_EMAIL;
        this.contactType = contactFlag;
        // Resuming here means the button is already disabled on first display if a code was sent
        // under a minute ago.
        continueCountDown();
    }

    public CodeVerifyManager register(SMSCodeListener codeListener) {
        this.codeListener = codeListener;
        return this;
    }

    private void continueCountDown() {
        // Example: a send stored 20,500 ms ago gives 20,500, which divides to 20, leaving a
        // 40-second countdown. A stored 0, which handleFailure writes, makes the gap far more than
        // a minute, so no countdown starts.
        long duration = TimeUtils.getNowMills() - SPUtils.getInstance().getLong(key);
        if (duration < 60 * 1000L) {
            duration /= 1000;
            int second_remain = 60 - (int) duration;
            getCodeSet(second_remain);
        }
    }

    private void getCodeSet(int count) {
        setSendSmsBtn(count + " s", false);
        // Emits the values 1 to count, the first at once and then one each second. With count 60
        // the label goes "59 s" down to "0 s" over 59 seconds, and then completion makes the
        // button clickable again.
        disposable = Flowable.intervalRange(1, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> {
                    setSendSmsBtn(count - s + " s", false);
                })
                .doOnComplete(() -> {
                    setSendSmsBtn(STR_SEND_CODE, true);
                }).subscribe();
        // The field keeps only the latest countdown, which is the one handleFailure disposes.
        addSubscribe(disposable);
    }

    public void requestCode(String account) {
        // The countdown and the timestamp are set before the request goes out, so the button locks
        // at once; handleFailure undoes both if sending fails.
        getCodeSet(60);
        SPUtils.getInstance().put(key, TimeUtils.getNowMills());//倒计时控制
        if (key.equals(Constants.SP_VALID_CODE_CHECK_PHONE)) {
            requestSMSCode(account);
        } else {
            requestEmailCode(account);
        }
    }

    /**
     * 请求短信发送接口
     */
    private void requestSMSCode(String phoneNumber) {
        SendSmsBean request = new SendSmsBean();
        request.setMobile(phoneNumber);
        request.sign();
        addSubscribe(mDataManager.sendSms(request).compose(TransformUtils.rxSchedulerHelper()).subscribeWith(
                new CommonSubscriber<BaseResponseBean>(mPresenter) {
                    @Override
                    protected void onSuccess(BaseResponseBean data) {
                        // register is optional, so every callback checks for a listener.
                        if (codeListener != null) codeListener.getCodeSuccess(data);
                    }

                    @Override
                    protected boolean onFailure(int errorCode, String msg) {
                        handleFailure(msg);
                        // After the local reset, the usual CommonSubscriber failure handling still
                        // runs and decides the return value.
                        return super.onFailure(errorCode, msg);
                    }
                }
        ));
    }

    /**
     * 请求邮箱发送接口
     */
    private void requestEmailCode(String email) {
        SendEmailBean request = new SendEmailBean();
        request.setMail(email);
        request.setType(1);
        request.sign();
        addSubscribe(mDataManager.requestMailCode(request).compose(TransformUtils.rxSchedulerHelper()).subscribeWith(
                new CommonSubscriber<BaseResponseBean>(mPresenter) {
                    @Override
                    protected void onSuccess(BaseResponseBean data) {
                        if (codeListener != null) codeListener.getCodeSuccess(data);
                    }

                    @Override
                    protected boolean onFailure(int errorCode, String msg) {
                        handleFailure(msg);
                        return super.onFailure(errorCode, msg);
                    }
                }
        ));
    }

    /**
     * 请求验证码校验接口
     */
    public void verifyCode(String account, String code) {
        // A failed verification is not reported to the listener; only CommonSubscriber's default
        // failure handling applies, and the countdown is left untouched.
        ValidUserPresenter.RequestBean request = new ValidUserPresenter.RequestBean();
        request.setCode(code);
        request.setAccount(account);
        request.sign();
        addSubscribe(mDataManager.requestVerifyCode(request).compose(TransformUtils.rxSchedulerHelper()).subscribeWith(
                new CommonSubscriber<BaseResponseBean>(mPresenter) {
                    @Override
                    protected void onSuccess(BaseResponseBean data) {
                        if (codeListener != null)
                            codeListener.codeVerifySuccess(contactType, data);
                    }

                }
        ));
    }

    /**
     * Callbacks for send success, send failure with the server message, and verify success with
     * the contact type (PHONE or EMAIL).
     */
    public interface SMSCodeListener {
        void getCodeSuccess(BaseResponseBean response);

        void getCodeFailed(String errorMsg);

        void codeVerifySuccess(int type, BaseResponseBean response);
    }

    public void setSendSmsBtn(String text, boolean isClickable) {
        PwdShowUtils.changeSMSBtn(text, isClickable, this.textView);
    }

    public void release() {
        unSubscribe();
    }

    /**
     * Called only after requestCode has started a countdown, so the disposable is set. Storing 0
     * stops a recreated manager from resuming the countdown. Disposing stops the ticks before
     * doOnComplete can run, and the label has already been restored.
     */
    private void handleFailure(String errorMsg) {
        setSendSmsBtn(STR_SEND_CODE, true);
        SPUtils.getInstance().put(key, 0L);     //获取验证码失败。重置时间存储内容。
        disposable.dispose();                   //释放RxJava的订阅者和观察者
        if (codeListener != null) codeListener.getCodeFailed(errorMsg);
    }
}
