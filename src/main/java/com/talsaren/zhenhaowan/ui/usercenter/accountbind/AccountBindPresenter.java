/*
 * Runs the account-binding flow for the fragment: it loads each platform's bind state, sends SMS
 * codes and verifies them, then starts Alipay auth, WeChat auth or an unbind depending on the
 * tapped row cached in DataCache and the action type. Alipay goes from server auth info to the
 * SDK's AuthTask and then to bindAccount; WeChat hands a request to its SDK and resumes when the
 * fragment passes the returned code to bindAccount. Network calls go through DataManager with
 * rxSchedulerHelper and are registered with addSubscribe, and results reach the fragment through
 * the View callbacks.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountbind;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.AuthTask;
import com.google.common.base.Preconditions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponsePlatformBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.bean.ThirdAccountBean;
import com.talsaren.zhenhaowan.bean.ThirdAuthRequestBean;
import com.talsaren.zhenhaowan.bean.UnbindRequestBean;
import com.talsaren.zhenhaowan.bean.ZFBAuthInfo;
import com.talsaren.zhenhaowan.bean.ZFBAuthResponse;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserPresenter;
import com.talsaren.zhenhaowan.util.DataCache;
import com.talsaren.zhenhaowan.util.DialogObserver;
import com.talsaren.zhenhaowan.util.WXApiUtils;
import com.talsaren.zhenhaowan.util.alipay.AuthResult;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class AccountBindPresenter extends RxPresenter<AccountBindContract.View> implements AccountBindContract.Presenter {

    @NonNull
    private final DataManager mDataManager;
    /**
     * Shared DialogObserver, used here only to signal the code dialog when an SMS send is
     * rejected.
     */
    private DialogObserver observe;

    @Inject
    public AccountBindPresenter(DataManager dataManager) {
        // The DataManager must not be null; checkNotNull throws NullPointerException at
        // construction otherwise.
        mDataManager = Preconditions.checkNotNull(dataManager);
        observe = DialogObserver.getInstance();
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void queryAccountState() {
        BaseRequestBean requestBean = new BaseRequestBean();
        // Both view calls run on success: the list first, then the hasMobile flag, where any
        // nonzero value counts as a bound phone.
        addSubscribe(mDataManager.queryPlatformAuthorizedState(requestBean.sign())
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponsePlatformBean<ThirdAccountBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponsePlatformBean<ThirdAccountBean> bean) {
                        mView.showBindState(bean.getList());
                        mView.isPhoneBinded(bean.getHasMobile() != 0);
                    }
                }));
    }

    @Override
    public void sendSMS(String mobile) {
        SendSmsBean requestBean = new SendSmsBean();
        requestBean.setMobile(mobile);
        requestBean.sign();
        addSubscribe(mDataManager.sendSms(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean bean) {
                        mView.showToast("验证码已发送至您的手机，10分钟有效", true);
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        // Only code 400 is handled here: the server message is toasted and the
                        // observer is notified with the get_phone_code string and true; every
                        // other code returns false.
                        if (code == 400) {
                            mView.showToast(message, false);
                            observe.notifyStateChanged(App.CONTEXT.getString(R.string.get_phone_code), true);
                            return true;
                        }
                        return false;
                    }
                }));
    }

    @Override
    public void phoneCodeVerify(String mobile, String code, int type) {
        ValidUserPresenter.RequestBean bean = new ValidUserPresenter.RequestBean();
        bean.setCode(code);
        bean.setAccount(mobile);
        bean.sign();
        addSubscribe(mDataManager.requestVerifyCode(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean bean) {
                        // list positions: 0 = Alipay, 1 = WeChat
                        int clickPosition = DataCache.getInstance().getClickPosition();
                        // The dialog is closed before branching; the cached tap position and the
                        // captured type then pick the next step, for example position 1 with
                        // TYPE_ACCOUNT_UNBIND calls unBindAccount(TYPE_WECHAT_AUTH_PLATFORM). Any
                        // other position does nothing further.
                        mView.closeDialog();
                        if (clickPosition == 0) {
                            if (type == AccountBindFragment.TYPE_ACCOUNT_BIND) {
                                getZFBAuthInfo();
                            } else {
                                unBindAccount(AccountBindFragment.TYPE_ZHIFUBAO_AUTH_PLATFORM);
                            }
                        } else if (clickPosition == 1) {
                            if (type == AccountBindFragment.TYPE_ACCOUNT_BIND) {
                                doWechatAuth();
                            } else {
                                unBindAccount(AccountBindFragment.TYPE_WECHAT_AUTH_PLATFORM);
                            }
                        }
                    }
                }));
    }

    @Override
    public void doWechatAuth() {
        // Without the WeChat app only a toast is shown. Otherwise the request is handed to the
        // WeChat SDK and this method returns; binding continues when the fragment's AuthEvent
        // handler calls bindAccount with the event's code.
        if (WXApiUtils.getWXApi().isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "leyou_wx_login";
            WXApiUtils.getWXApi().sendReq(req);
        } else {
            mView.showToast("请先安装微信客户端", false);
        }
    }

    /**
     * First Alipay step: asks the server for the auth-info string for platform 1 and passes it to
     * handleZFBAuth with the RSA2 flag set.
     */
    private void getZFBAuthInfo() {
        ZFBAuthInfo requestBean = new ZFBAuthInfo();
        requestBean.setPlatform(AccountBindFragment.TYPE_ZHIFUBAO_AUTH_PLATFORM);
        requestBean.sign();
        addSubscribe(mDataManager.getPlatformAuthInfo(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<ZFBAuthResponse>>(this){
                    @Override
                    protected void onSuccess(BaseResponseBean<ZFBAuthResponse> bean) {
                     String authInfo=   bean.getData().getAuthInfo();
                        handleZFBAuth(authInfo,true);
                    }
                }));
    }

    private void handleZFBAuth(String authInfo, boolean rsa2) {
        // authV2 runs on the io scheduler because it waits for the Alipay flow to finish; the
        // result is observed on the main thread so the view can be updated.
        addSubscribe(Observable.create((ObservableOnSubscribe<Map<String,String>>)e->{
            Map<String, String> result = null;
           result = new AuthTask(getActivity()).authV2(authInfo, rsa2);
            e.onNext(result);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    AuthResult authResult = new AuthResult(result, true);
                    // Only resultStatus 9000 together with resultCode 200 counts as success and
                    // sends the auth code to bindAccount; any other pair shows the failure toast.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        bindAccount(AccountBindFragment.TYPE_ZHIFUBAO_AUTH_PLATFORM, authResult.getAuthCode());
                    } else {
                        mView.showToast("授权失败，请稍后重试", false);
                    }
                }));
    }

    /**
     * @param type     第三方平台类型
     * @param authCode 第三方认证后返回参数
     */
    @Override
    public void bindAccount(int type, String authCode) {
        // Loading state is shown before the request; on success the view leaves loading, marks the
        // tapped row authorized through showBindResult(true) and toasts.
        mView.stateLoading();
        ThirdAuthRequestBean requestBean = new ThirdAuthRequestBean();
        requestBean.setAuthCode(authCode);
        requestBean.setPlatform(type);
        requestBean.sign();
        addSubscribe(mDataManager.bindThirdPlatformAccount(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean bean) {
                        mView.stateMainView();
                        mView.showBindResult(true);
                        mView.showToast("绑定成功", true);
                    }
                }));
    }

    @Override
    public void unBindAccount(int type) {
        // Mirrors bindAccount: on success the tapped row's isAuthorized is cleared through
        // showBindResult(false).
        mView.stateLoading();
        UnbindRequestBean requestBean = new UnbindRequestBean();
        requestBean.setPlatform(type);
        requestBean.sign();
        addSubscribe(mDataManager.unbindThirdPlatformAccount(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean bean) {
                        mView.stateMainView();
                        mView.showToast("解绑成功", true);
                        mView.showBindResult(false);
                    }
                }));
    }

    @Override
    public Activity getActivity() {
        // Resolved through the view; handleZFBAuth uses it to build the Alipay AuthTask.
        return mView.providerActivity();
    }
}
