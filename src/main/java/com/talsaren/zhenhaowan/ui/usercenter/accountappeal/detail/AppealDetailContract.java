/*
 * Declares the view and presenter interfaces for the appeal detail screen; the presenter side has
 * a single validity request.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.detail;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

public class AppealDetailContract {

    interface AppealDetailView extends BaseView {

    }

    interface AppealDetailPresenter extends BasePresenter<AppealDetailView> {

        void requestValid();
    }
}
