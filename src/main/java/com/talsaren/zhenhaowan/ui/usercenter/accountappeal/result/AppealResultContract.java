/*
 * Declares the appeal result contract: the presenter checks a secret key, and on success the view
 * receives an account name.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.result;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

public class AppealResultContract {

    interface AppealResultView extends BaseView {
        void cipherSuccess(String account);
    }

    interface AppealResultPresenter extends BasePresenter<AppealResultView> {
        void CheckCipher(String secret);
    }
}
