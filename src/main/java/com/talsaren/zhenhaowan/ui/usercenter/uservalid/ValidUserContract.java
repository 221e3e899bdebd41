/*
 * Declares the two sides of the account verification screen: the presenter sends a phone or email
 * code, checks an entered code for an account, or asks for a link for an account, and answers
 * through the view callbacks.
 */
package com.talsaren.zhenhaowan.ui.usercenter.uservalid;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.SendEmailBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;

public interface ValidUserContract {

    interface View extends BaseView{
        void sendCodeSuccess();
        void sendCodeFailed(String msg);
        void validSuccess();
        void codeCheckSuccess(String url);
    }

    interface Presenter extends BasePresenter<View> {
        void sendSMS(SendSmsBean bean);
        void sendEmail(SendEmailBean bean);
        void requestValid(String account,String code);
        void checkCode(String account);
    }
}
