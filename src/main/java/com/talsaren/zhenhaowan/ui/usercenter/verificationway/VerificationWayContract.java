/*
 * Contract pair for the forgot-password verification-method screen; neither interface adds members
 * beyond its base type.
 */
package com.talsaren.zhenhaowan.ui.usercenter.verificationway;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

/**
 * 忘记密码界面Presenter和view的接口协议
 */
public interface VerificationWayContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<VerificationWayContract.View> {

    }

}
