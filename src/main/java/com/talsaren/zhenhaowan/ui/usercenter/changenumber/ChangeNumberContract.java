/*
 * Declares the callbacks the change-binding screen receives and the two requests its presenter
 * offers: sending a verification SMS, and rebinding with a code and a mobile number. The rebind
 * request type is the nested ChangeNumberPresenter.RequestBean.
 */
package com.talsaren.zhenhaowan.ui.usercenter.changenumber;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.SendSmsBean;

public interface ChangeNumberContract {
    interface View extends BaseView {
        void sendSmsSuccess();

        void reBindingSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void sendSMS(SendSmsBean sendSmsBean);

        void rebind(ChangeNumberPresenter.RequestBean requestBean);

    }
}
