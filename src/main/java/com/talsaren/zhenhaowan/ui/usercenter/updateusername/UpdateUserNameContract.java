/*
 * Declares the view and presenter callbacks for saving a nickname: the presenter saves it, then
 * tells the view it succeeded.
 */
package com.talsaren.zhenhaowan.ui.usercenter.updateusername;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

public class UpdateUserNameContract {


    interface Presenter extends BasePresenter<View> {
        //保存用户名称
        void saveUserName(String userName);
    }

    interface View extends BaseView {
        //保存成功
        void saveUserNameSucess();
    }
}
