/*
 * Declares the settings screen's view and presenter pair: the presenter's updateApk(boolean)
 * request ends with the view's updateApk, which receives the response and the same dialog flag.
 */
package com.talsaren.zhenhaowan.ui.usercenter.setting;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.UpdateResponseBean;

public class SettingContract {

    interface View extends BaseView {
        void updateApk(UpdateResponseBean responseIntegral, boolean isShowDialog);
    }

    interface Presenter extends BasePresenter<SettingContract.View> {
        void updateApk(boolean isShowDialog);
    }
}
