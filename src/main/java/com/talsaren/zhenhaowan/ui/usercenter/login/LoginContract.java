/*
 * Pairs the login screen's presenter and view: the presenter handles login, SMS code sending and
 * registration, and the view receives the success or failure result of each.
 */
package com.talsaren.zhenhaowan.ui.usercenter.login;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;

public interface LoginContract {
    interface Presenter extends BasePresenter<View> {

        void login(String account, String psw);

        void sendSMS(SendSmsBean sendSmsBean);

        void register(RegisterBean registerBean);
    }

    interface View extends BaseView {
        void loginSuccess();

        void sendSmsSuccess(String smsCode);

        void registerSuccess();

        void registerFailure(String errMsg);

        /**
         * Sets the SMS button's label and whether it can be pressed.
         */
        void setSendSmsBtn(String text, boolean isEnbale);
    }
}
