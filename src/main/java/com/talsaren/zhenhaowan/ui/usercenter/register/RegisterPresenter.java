/*
 * Presenter for the registration screen: it fills in and signs each bean, sends it through
 * DataManager and reports the result to the attached view. Both requests go through addSubscribe.
 * The 60-second resend countdown that starts after a sent SMS is kept in its own field and stopped
 * in detachView.
 */
package com.talsaren.zhenhaowan.ui.usercenter.register;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 注册Presenter
 */

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {
    @NonNull
    private final DataManager mDataManager;
    private Disposable countDown;


    /**
     * Construction fails at once if DataManager is null.
     */
    @Inject
    public RegisterPresenter(DataManager dataManager) {
        mDataManager = Preconditions.checkNotNull(dataManager);

    }

    @Override
    public void subscribe() {

    }

    /**
     * Disposes only what was passed to addSubscribe. The countdown in onSetBtn is not among them:
     * it runs on through a pause, and detachView disposes it.
     */
    @Override
    public void unsubscribe() {
        unSubscribe();
    }


    @Override
    public void onRgister(RegisterBean bean) {
        // Signed here, after the fragment has filled in every field of the bean.
        bean.sign();
        addSubscribe(mDataManager.register(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {

                    @Override
                    protected void onSuccess(BaseResponseBean bean) {
                        mView.registerSuccess();
                    }

                }));

    }

    @Override
    public void sendSMS(SendSmsBean bean) {
        // The valid-mobile flag is set before sign() so that it is part of the signed bean.
        bean.setValidMobile(1);
        bean.sign();
        addSubscribe(mDataManager.sendSms(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {

                    @Override
                    protected void onSuccess(BaseResponseBean bean) {
                        onSetBtn();
                        mView.sendSmsSuccess(bean.getMsg());
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // Code 427 shows the already-registered message and re-enables the send
                        // button; returning true marks the failure as handled, and any other code
                        // returns false.
                        if (code == 427) {
                            mView.registerFailure("该手机号已被注册");
                            mView.setSendSmsBtn("获取验证码", true);
                            return true;
                        } else {
                            return false;
                        }
                    }


                }));

    }


    /**
     * intervalRange(1, 60, 0, 1, SECONDS) emits 1 to 60, the first at once and then one per
     * second, so the label reads 59 S, 58 S and so on down to 0 S at 59 seconds. Completion then
     * restores 获取验证码 and enables the button. The first 60 S label is replaced almost at once.
     */
    public void onSetBtn() {
        mView.setSendSmsBtn("60 S", false);
        countDown = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // Checked on every tick because the view can detach while the countdown is
                    // still running.
                    if (mView != null) {
                        mView.setSendSmsBtn((60 - aLong) + " S", false);
                    }
                })
                .doOnComplete(() -> {
                    if (mView != null) {
                        mView.setSendSmsBtn("获取验证码", true);
                    }
                })
                .subscribe();

    }

    @Override
    public void detachView() {
        // Disposed before super.detachView so that no tick reaches the view after it detaches.
        if (countDown != null) {
            countDown.dispose();
        }
        super.detachView();
    }
}
