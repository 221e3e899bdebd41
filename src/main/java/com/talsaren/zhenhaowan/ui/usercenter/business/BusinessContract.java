/*
 * Declares the two outcomes the account-check screen accepts and the one request its presenter
 * makes. BusinessPresenter answers requestCheckAccount with requestSuccess on a good reply and
 * requestFailed otherwise.
 */
package com.talsaren.zhenhaowan.ui.usercenter.business;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.GetMailResponseBean;

public class BusinessContract {
    interface View extends BaseView {
        void requestSuccess(GetMailResponseBean bean);

        void requestFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void requestCheckAccount(String account);
    }
}
