/*
 * Base subscriber for one request whose result is a BaseResponseBean; subclasses implement
 * onSuccess and may override onFailure and onFinished. onNext and onError both turn a problem into
 * an error code and message and pass it to doFailureDefault. That method lets onFailure handle it
 * first, then falls back to the presenter. Both paths skip all handling once the presenter or its
 * view is gone, and both end by calling onFinished.
 */
package com.talsaren.zhenhaowan.common;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.retrofit.NoNetworkException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Des:网络请求统一集合处理，简化网络请求错误处理
 */
public abstract class CommonSubscriber<T extends BaseResponseBean> extends ResourceSubscriber<T> {
    /**
     * Presenter that gets the default error handling; when it or its view is null, results and
     * errors are dropped.
     */
    private RxPresenter mPresenter;

    /**
     * RxSubcribe构造方法
     */
    protected CommonSubscriber(RxPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * 开始请求
     */
    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * 返回数据
     */
    @Override
    public void onNext(T model) {
        // Stops here once the view is gone, so neither onSuccess nor any failure handling reaches
        // a destroyed screen; onFinished still runs.
        if (mPresenter == null || mPresenter.getView() == null) {
            LogUtils.d("CommonSubscriber:View is Destory");
            onFinished();
            return;
        }
        // Only code 200 counts as success, and even then the body must pass checkSign; any other
        // code is passed on with the server's own message.
        if (model.getCode() == 200) {
            if (model.checkSign()) {
                onSuccess(model);
            } else {
                LogUtils.i("签名出错了~~！");
                doFailureDefault(Constants.ERROR_CODE_SIGNATURE_VERIFY_EXCEPTION, App.CONTEXT.getString(R.string.msg_network_request_error));
            }
        } else {
            doFailureDefault(model.getCode(), model.getMsg());
        }
        onFinished();
    }

    /**
     * 返回结束
     */
    @Override
    public void onComplete() {

    }

    /**
     * 请求异常
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.e("网络异常", e.toString());
        if (mPresenter == null || mPresenter.getView() == null) {
            LogUtils.d("CommonSubscriber:View is Destory");
            onFinished();
            return;
        }
        // The checks below run in order and the first match wins; for example an HttpException
        // with status 500 gives ERROR_CODE_SERVER_ERROR_EXCEPTION and the message
        // 服务器错误，请稍后再试（500）.
        int errorCode;
        String errorMessage;
        if (e instanceof NetworkErrorException) {
            errorCode = Constants.ERROR_CODE_NETWORK_ERROR_EXCEPTION;
            errorMessage = "网络错误";
        } else if (e instanceof UnknownHostException) {
            errorCode = Constants.ERROR_CODE_UNKNOWN_HOST_EXCEPTION;
            errorMessage = "网络无连接";
        } else if (e instanceof SocketTimeoutException) {
            errorCode = Constants.ERROR_CODE_SOCKET_TIMEOUT_EXCEPTION;
            errorMessage = "请求超时，请稍后再试";
        } else if (e instanceof ConnectException) {
            errorCode = Constants.ERROR_CODE_SOCKET_CONNECTION_EXCEPTION;
            errorMessage = "网络连接错误，请检查网络";
        } else if (e instanceof NoNetworkException) {
            errorCode = Constants.ERROR_CODE_NET_CONNECTION_EXCEPTION;
            // Left empty because in default handling this code goes to stateNetError, which takes
            // no message.
            errorMessage = "";
        } else if (e instanceof HttpException) {
            errorCode = Constants.ERROR_CODE_SERVER_ERROR_EXCEPTION;
            errorMessage = String.format("服务器错误，请稍后再试（%s）", ((HttpException) e).code());
        } else {
            errorCode = Constants.ERROR_CODE_UNKNOWN_EXCEPTION;
            errorMessage = "未知错误，请稍后再试";
        }
        doFailureDefault(errorCode, errorMessage);
        onFinished();
    }

    /**
     * 网络请求失败，默认处理
     */
    private void doFailureDefault(int errorCode, String msg) {
        // If a subclass returns true from onFailure, none of the presenter calls below run,
        // including stateMainView.
        if (onFailure(errorCode, msg)) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // Null-data errors are reported with an empty message, the login and binding codes log the
        // user out with msg, and every other code shows msg through onRequestError.
        if(errorCode == Constants.ERROR_CODE_NULL_DATA){
            mPresenter.onRequestError("");
        }else if (errorCode == Constants.ERROR_CODE_NET_CONNECTION_EXCEPTION) {
            mPresenter.stateNetError();
        } else if (errorCode == Constants.ERROR_CODE_NO_LOGIN || errorCode==Constants.ERROR_CODE_NO_BINDING || errorCode==Constants.ERROR_CODE_NO_BINDING_GIFT) {
            mPresenter.logout(errorCode, msg);
        } else {
            mPresenter.onRequestError(msg);
        }
        mPresenter.stateMainView();
    }

    /**
     * 网络请求成功
     */
    protected abstract void onSuccess(T model);

    /**
     * 网络请求失败，返回true时代表该错误已经得到处理，不继续执行默认处理
     */
    protected boolean onFailure(int errorCode, String msg) {
        return false;
    }

    /**
     * 网络请求结束
     */
    protected void onFinished() {
    }

}
