/*
 * Declares the two sides of the appeal check: the presenter receives a filled RequestBean, and the
 * view hears back through checkSuccess.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.appeal;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

public class AccountAppealContract {

    interface Presenter extends BasePresenter<AccountAppealView> {
        void checkAppeal(AccountAppealPresenter.RequestBean requestBean);
    }

    interface AccountAppealView extends BaseView {
        void checkSuccess();

    }

}
