package com.talsaren.zhenhaowan.ui.usercenter.register;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;

public interface RegisterContract {
    /**
     * Requests from the fragment. The fragment builds and fills the beans, and results come back
     * through View.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 注册请求
         *
         * @param bean bean
         */
        void onRgister(RegisterBean bean);

        /**
         * 发送短信验证码
         *
         * @param bean bean
         */
        void sendSMS(SendSmsBean bean);
    }

    /**
     * Callbacks driven by RegisterPresenter. setSendSmsBtn is called once per second while the SMS
     * countdown runs.
     */
    interface View extends BaseView {

        /**
         * 注册成功
         */
        void registerSuccess();

        /**
         * 注册失败
         *
         * @param msg 返回信息
         */
        void registerFailure(String msg);

        /**
         * 发送验证码倒计时
         *
         * @param text      text
         * @param isEnabled isEnabled
         */
        void setSendSmsBtn(String text, boolean isEnabled);

        /**
         * 获取验证码成功
         *
         * @param msg 返回信息
         */
        void sendSmsSuccess(String msg);
    }
}
