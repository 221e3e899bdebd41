/*
 * Deprecated base that reacts to a login failure. It logs out, shows the message, then closes
 * itself or its parent BaseFragment, waiting for the enter animation to finish if it is still
 * running. When the closed fragment is destroyed, onDestroy opens the login page.
 */
package com.talsaren.zhenhaowan.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户登录有效性的校验问题
 */
@Deprecated
public abstract class BaseValidFragment<T extends BasePresenter> extends SimpleFragment<T> {

    /**
     * States: 0 is initial, 1 means loginout came before the enter animation ended, -1 means the
     * animation has ended, and 2 means a pop was issued. For example, a failure during the
     * animation moves 0 to 1, animation end pops and sets 2, and onDestroy then posts the login
     * page.
     */
    int mShouldLogout = 0;

    /**
     * 如果判定需要登录时,这个方法通知 Fragment 退出并弹出登录界面
     */
    @Override
    public final void loginout(int code, String msg) {
        // The code argument is ignored here: every call logs out and shows msg. In states 1 and 2
        // nothing more happens.
        UserManager.logout();
        showErrorMsg(msg);
        switch (mShouldLogout) {
            case 0:
                mShouldLogout = 1;
                break;
            case -1:
                Fragment parentFragment = getParentFragment();
                if (parentFragment != null && parentFragment instanceof BaseFragment) {
                    (((BaseFragment) parentFragment)).pop();
                } else {
                    pop();
                }
                mShouldLogout = 2;
                break;
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        if (mShouldLogout == 1) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment instanceof BaseFragment) {
                ((BaseFragment) parentFragment).pop();
            } else {
                pop();
            }
            mShouldLogout = 2;
        } else {
            mShouldLogout = -1;
        }
    }

    @Override
    public void onDestroy() {
        hideSoftInput();

        //退出的情况下,打开登录页面
        if (mShouldLogout == 2) {
            // The top fragment must be a BaseFragment, or the cast throws ClassCastException; its
            // page name is passed to the login page.
            EventBus.getDefault().post(new StartBrotherEvent(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName())));
        }
        super.onDestroy();
    }


}
