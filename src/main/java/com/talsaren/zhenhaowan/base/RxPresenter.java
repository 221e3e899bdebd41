/*
 * Base presenter that holds the view between attachView and detachView. unsubscribe delegates to
 * RxLifecycle's unSubscribe. The helpers forward errors and state changes to the held view.
 */
package com.talsaren.zhenhaowan.base;

public class RxPresenter<T extends BaseView> extends RxLifecycle implements BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    /**
     * 状态返回异常的情况下
     *
     * @param code 提供异常的状态码
     * @param msg  提供异常消息提示
     */
    public void logout(int code, String msg) {
        // After detachView this does nothing. Fragments get loginout so they can log out or prompt
        // for phone binding; any other view only shows msg.
        if (mView != null) {
            if (mView instanceof BaseValidFragment) {
                ((BaseValidFragment) mView).loginout(code, msg);
            } else if (mView instanceof BaseFragment) {
                ((BaseFragment) mView).loginout(code, msg);
            } else {
                mView.showErrMsg(msg);
            }
        }
    }

    /**
     * These forwards do not check mView, so a call after detachView throws NullPointerException.
     */
    public void onRequestError(String msg) {
        mView.showErrMsg(msg);
    }

    public void stateMainView() {
        mView.stateMainView();
    }

    public void stateNetError() {
        mView.stateError();
        mView.stateNetInvalid();
    }

    public T getView() {
        return mView;
    }
}
