/*
 * Contract for the find-password screen: the presenter takes an account string, and the view
 * receives either a failure message or the account's contact details.
 */
package com.talsaren.zhenhaowan.ui.usercenter.findpwd;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

public interface FindPwdContract {

  interface View extends BaseView {

    void findPedFailure(String msg);

    void phoneVertiyNext(FindPwdPresenter.ResponseBean resBean);
  }

  interface Presenter extends BasePresenter<View> {

    void findPwd(String passportNo);

  }

}
