/*
 * Declares the two sides of the bind-phone-or-email screen. The view takes send-code button
 * states, code-request results and bind results. The presenter takes requests to send a phone or
 * email code and to submit a phone or email binding.
 */
package com.talsaren.zhenhaowan.ui.usercenter.bindingnumber;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.SendEmailBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;

public interface BindingNumberContract {
    interface View extends BaseView {

        /**
         * str is the button label and b says whether it can be tapped; the fragment passes "N S"
         * with false while counting down.
         */
        void setSendSmsBtn(String str, boolean b);

        void bindingFailure(String message);

        /**
         * Called after both an SMS code request and an email code request succeed.
         */
        void sendSmsSuccsee();

        void sendSmsFailed(String message);

        void bindingSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void sendSMS(SendSmsBean sendSmsBean);

        void bindingNumber(String phone, String code);

        void bindingEmail(String email, String code);
        void requestEmailCode(SendEmailBean bean);
    }
}
