/*
 * Defines the MVP pair for the account-binding screen: the presenter handles SMS codes, code
 * checks and third-party bind or unbind requests, and reports back through the view's toast,
 * bind-state and loading callbacks.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountbind;

import android.app.Activity;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.ThirdAccountBean;

import java.util.List;

public class AccountBindContract {

    interface Presenter extends BasePresenter<View> {
        void sendSMS(String mobile);

        /**
         * type is TYPE_ACCOUNT_BIND or TYPE_ACCOUNT_UNBIND and decides what follows a valid code.
         */
        void phoneCodeVerify(String mobile, String code, int type);

        /**
         * 处理微信认证前置工作
         */
        void doWechatAuth();

        /**
         * 绑定第三方平台账号
         */
        void bindAccount(int type, String authCode);

        void unBindAccount(int type);

        void queryAccountState();

        Activity getActivity();
    }

    interface View extends BaseView {

        void showBindState(List<ThirdAccountBean> list);

        void showToast(String msg, boolean success);

        void isPhoneBinded(boolean b);

        void showBindResult(boolean success);

        void closeDialog();

        Activity providerActivity();
    }
}
