package com.talsaren.zhenhaowan.base;

/**
 * View contract that presenters drive, switching between main, loading, error and network-invalid
 * states.
 */
public interface BaseView {

    void stateMainView();

    /**
     * 静态 String 错误信息
     *
     * @param msg 消息
     */
    void showErrMsg(String msg);

    /**
     * loading界面
     */
    void stateLoading();

    /**
     * 展示loading界面
     */
    void stateLoading(boolean bool);

    /**
     * 无网络的情况下的默认的view的设置
     */
    void stateError();

    boolean isActive();

    /**
     * 网络连接失败 但是App应该处于网络连接可用的情况下的View
     */
    void stateNetInvalid();
}
