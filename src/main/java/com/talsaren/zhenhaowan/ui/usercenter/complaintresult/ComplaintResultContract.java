/*
 * Pairs the presenter and view interfaces for the secret-key check: the presenter receives a
 * request bean to verify, and the view gets a message when the check passes.
 */
package com.talsaren.zhenhaowan.ui.usercenter.complaintresult;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

public class ComplaintResultContract {
    interface Presenter extends BasePresenter<View> {
        void checkCode(ComplaintResultPresenter.RequestBean requestBean);
    }

    interface View extends BaseView {
        void checkSuccess(String msg);
    }
}
