/*
 * Defines the two-way contract for the CPS home screen: the presenter fetches CPS information and
 * pushes the result into the view.
 */
package com.talsaren.zhenhaowan.ui.usercenter.myCPS;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.MyCPSInfomationBean;

public interface CPSHomePageContract {
    interface View extends BaseView {
        void updateMyCPSInfo(MyCPSInfomationBean mInfomationBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getMyCPSInfomation();
    }
}
