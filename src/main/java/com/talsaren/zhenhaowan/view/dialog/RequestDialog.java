/*
 * Shows a loading dialog while asking the server whether the logged-in account already has an
 * email, then posts an EventBus event that opens the matching next screen. instance() hands out
 * one shared object whose context is replaced on each call. requestMailDialog() creates the
 * dialog, starts the request and only then shows the dialog. The request's callbacks close the
 * loading dialog when the stream completes or fails, and they show a toast on failure.
 */
package com.talsaren.zhenhaowan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.GetMailRequestBean;
import com.talsaren.zhenhaowan.bean.GetMailResponseBean;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.retrofit.ApiStores;
import com.talsaren.zhenhaowan.ui.usercenter.bindingnumber.BindingNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserFragment;
import com.talsaren.zhenhaowan.util.DialogUtils;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestDialog {

    /**
     * Replaced on every requestMailDialog call, so in-flight requests keep their own reference
     * instead of reading this field.
     */
    private Dialog mDialog;
    /**
     * Created anew for each request, and that request's subscriber is added to it so it can be
     * disposed through it.
     */
    private CompositeDisposable mCompositeDisposable;
    private Retrofit mRetrofit;
    Context mContext;
    static RequestDialog requestDialog;

    public RequestDialog(Context context) {
        mContext = context;
    }

    /**
     * One shared instance: the context passed on each call replaces the one held before.
     */
    public static RequestDialog instance(Context context) {
        if (requestDialog == null) {
            requestDialog = new RequestDialog(context);
        }
        requestDialog.mContext = context;
        return requestDialog;
    }

    /**
     * A new loading dialog is created on every call. The callbacks dismiss the dialog that
     * mDialog held when their request started.
     */
    public void requestMailDialog() {
        mDialog = new Dialog(mContext, DialogUtils.getStyle());
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_loading, null);
        mDialog.setContentView(v);
        requestCheckAccount();
        mDialog.show();
    }


    protected void requestCheckAccount() {
        final Dialog dialog = mDialog;

        mCompositeDisposable = new CompositeDisposable();
        // A new Retrofit client is built for each request. It points at Constants.API_BASE_URL and
        // uses Gson parsing and RxJava 2 call adaptation, which lets checkUser return a Flowable.
        mRetrofit = new Retrofit.Builder().baseUrl(Constants.API_BASE_URL)
                //增加解析
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //请求客户端
                .client(new OkHttpClient())
                .build();
        ApiStores apiService = mRetrofit.create(ApiStores.class);
        GetMailRequestBean requestBean = new GetMailRequestBean();
        // The account comes from the stored login-account preference. sign() is called only after
        // it is set, so the account is already on the bean when it is signed.
        requestBean.setAccount(SPUtils.getInstance().getString(Constants.USER_LOGIN_ACCOUNT_LIST));
        requestBean.sign();
        Flowable homePageResponseFlowable = apiService.checkUser(requestBean);
        // subscribeWith returns the ResourceSubscriber itself, which implements Disposable, so the
        // cast holds.
        mCompositeDisposable.add((Disposable) homePageResponseFlowable.compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new ResourceSubscriber<BaseResponseBean<GetMailResponseBean>>() {
                    @Override
                    public void onNext(BaseResponseBean<GetMailResponseBean> responseBean) {
                        // A non-null, non-empty email chooses the validate-by-email route, while
                        // null or "" chooses direct phone binding. The loading dialog is not
                        // closed here but in onComplete.
                        if (responseBean.getData().getEmail() != null && responseBean.getData().getEmail().length() > 0) {
                            //已绑定邮箱，要求用户先用邮箱绑定手机
                            EventBus.getDefault().post(new StartBrotherEvent(ValidUserFragment.newInstance(responseBean.getData().getEmail(), ValidUserFragment.ValidType.VALID_EMAIL_NEXT_BIND_PHONE)));
                            LyToast.showLyToast(App.CONTEXT.getString(R.string.tips_bind_phone), LyToast.ToastType.ERROR);
                        } else {
                            //未绑定邮箱，直接绑定手机号
                            EventBus.getDefault().post(new StartBrotherEvent(BindingNumberFragment.newInstance(BindingNumberFragment.BindType.TYPE_PHONE)));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // The isShowing check keeps dismiss from acting on a dialog that is
                        // already closed.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        LyToast.showLyToast(App.CONTEXT.getString(R.string.network_exception), LyToast.ToastType.ERROR);
                    }

                    @Override
                    public void onComplete() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }));
    }
}
