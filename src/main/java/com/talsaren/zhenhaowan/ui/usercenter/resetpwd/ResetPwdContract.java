/*
 * Pairs a reset-password presenter that receives a filled request with a view that it notifies on
 * success.
 */
package com.talsaren.zhenhaowan.ui.usercenter.resetpwd;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

public class ResetPwdContract {
    interface Presenter extends BasePresenter<View> {
        void resetPwd(ResetPwdPresenter.RequestBean requestBean);
    }

    interface View extends BaseView {
        void resetPwdSuccess(String msg);
    }
}
