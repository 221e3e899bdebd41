/*
 * Sends login, registration and SMS-code requests through DataManager and reports the results to
 * the LoginContract view. Each request bean is signed and run through
 * TransformUtils.rxSchedulerHelper() with a CommonSubscriber, and its disposable is handed to
 * addSubscribe in the base RxPresenter. A successful login stores the user in UserManager and
 * SharedPreferences and refreshes push tags before telling the view. A successful SMS send starts
 * a 60-second button countdown, kept in a field that detachView disposes.
 */
package com.talsaren.zhenhaowan.ui.usercenter.login;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.ChannelFilterInfo;
import com.talsaren.zhenhaowan.bean.LoginResponse;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.support.UserManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 类描述：登录注册Presenter层代码 - 负责数据的获取并返回给UI层进行展示
 */
public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    @NonNull
    private final DataManager mDataManager;
    /**
     * Holds the latest SMS-button countdown. It stays null until the first successful SMS send,
     * only onSetBtn assigns it, and detachView disposes it.
     */
    private Disposable countDown;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        // checkNotNull throws NullPointerException at once on a null DataManager, so the request
        // methods can use the field without checks.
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
    public void login(final String userName, String password) {
        final RequestBean requestBean = new RequestBean();
        requestBean.setPassword(password);
        requestBean.setUsername(userName);
        // requestBean is final because onSuccess reads the username back from this same object
        // when it saves it.
        requestBean.sign();
        addSubscribe(mDataManager.login(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<LoginResponse>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<LoginResponse> loginResponseModelBaseResponse) {
                        // The user is stored first and the preference writes and push-tag refresh
                        // follow, so loginSuccess at the end runs with all login state already in
                        // place.
                        UserManager.setUser(loginResponseModelBaseResponse.getData());

                        //保存登录成功的账号及用户信息在本地
                        SPUtils spUtils = SPUtils.getInstance();
                        // Despite the key name, a single username string is stored here, and it
                        // replaces any earlier value rather than adding to a list.
                        spUtils.put(Constants.USER_LOGIN_ACCOUNT_LIST, requestBean.getUsername());
                        spUtils.put(Constants.USER_TOKEN, loginResponseModelBaseResponse.getData().getToken());
                        spUtils.put(Constants.USER_CHANNEL, loginResponseModelBaseResponse.getData().getChannelId());
                        spUtils.put(Constants.USER_CHANNEL_TYPE, loginResponseModelBaseResponse.getData().getSchemeId());
                        LoginResponse loginResponse = loginResponseModelBaseResponse.getData();
                        //渠道
                        String channelTag = "Channel" + loginResponse.getChannelId();
                        //渠道类型
                        String ChannelTypeTag = "ChannelType" + loginResponse.getSchemeId();

                        // Tags are a fixed prefix followed by the id. For example, channelId 5 and
                        // schemeId 2 give "Channel5" and "ChannelType2".
                        ChannelFilterInfo channelFilterInfo = new ChannelFilterInfo(channelTag, ChannelTypeTag);
                        //刷新推送标签
                        UserManager.refreshPushTags(channelFilterInfo);

                        mView.loginSuccess();//登录成功回调
                    }
                }));
    }


    @Override
    public void register(final RegisterBean registerBean) {
        // The caller's RegisterBean is signed in place. There is no onFailure override, so only
        // success reaches the view from here.
        registerBean.sign();
        addSubscribe(mDataManager.register(registerBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean responseBean) {
                        mView.registerSuccess();
                    }
                }));
    }

    @Override
    public void sendSMS(SendSmsBean smsBean) {
        // The caller's bean gets the fixed flag 1 before it is signed.
        smsBean.setValidMobile(1);
        smsBean.sign();
        addSubscribe(mDataManager.sendSms(smsBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean responseBean) {
                        // The countdown starts before sendSmsSuccess, so the button is already
                        // disabled and showing "60 S" when the view handles the message.
                        onSetBtn();
                        mView.sendSmsSuccess(responseBean.getMsg());
                    }

                    @Override
                    protected boolean onFailure(int errorCode, String msg) {
                        // Only code 427 is handled here. The view gets the already-registered
                        // message and the button is re-enabled with its default label, because no
                        // countdown was started. Every other code returns false.
                        if (errorCode == 427) {
                            mView.registerFailure("该手机号已被注册");
                            mView.setSendSmsBtn("获取验证码", true);
                            return true;
                        }
                        return false;
                    }
                }));
    }

    /**
     * Locks the SMS button for 60 seconds. intervalRange emits 1..60, the first at once and then
     * one per second, so the label runs 59 S down to 0 S and "60 S" shows only until the first
     * tick. On completion the button is enabled again. The countdown is kept apart from
     * addSubscribe, so it runs on through a pause, and detachView disposes it.
     */
    public void onSetBtn() {
        mView.setSendSmsBtn("60 S", false);
        countDown = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // Ticks arrive later on the main thread, so the view may already be gone; the
                    // completion handler below uses the same check.
                    if (mView != null) {
                        mView.setSendSmsBtn(60 - aLong + " S", false);
                    }
                }).doOnComplete(() -> {
            if (mView != null)
                mView.setSendSmsBtn("获取验证码", true);
        }).subscribe();
    }

    @Override
    public void detachView() {
        // countDown is null if no SMS was sent. It is disposed before the base detach so that no
        // tick or completion reaches the view afterwards.
        if (countDown != null) {
            countDown.dispose();
        }
        super.detachView();
    }

    /**
     * Login request body: a username and a password on top of BaseRequestBean, whose sign() login
     * calls after both fields are set.
     */
    public static class RequestBean extends BaseRequestBean {
        String username;
        String password;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
