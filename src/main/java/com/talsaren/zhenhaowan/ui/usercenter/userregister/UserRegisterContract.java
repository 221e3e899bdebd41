/*
 * Declares the two sides of username registration: the presenter takes a RegisterBean to register,
 * and the view is told when registration succeeds.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userregister;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.RegisterBean;

public interface UserRegisterContract {

    interface View extends BaseView{
       void registerSuccess();

    }

    interface Presenter extends BasePresenter<View> {
         void register(RegisterBean bean);

    }
}
