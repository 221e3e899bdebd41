package com.talsaren.zhenhaowan.ui.usercenter.amendpwd;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

/**
 * Contract of the change-password screen.
 */
public class AmendPwdContract {
    interface Presenter extends BasePresenter<View> {
        void amendPwd(AmendPwdPresenter.RequestBean requestBean);
    }

    /**
     * The message passed to amendPwdSuccess is shown in the success toast.
     */
    interface View extends BaseView {
        void amendPwdSuccess(String msg);
    }
}
