/*
 * Empty presenter for the appeal detail screen; its injectable no-argument constructor lets Dagger
 * supply it.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.detail;

import com.talsaren.zhenhaowan.base.RxPresenter;

import javax.inject.Inject;

public class AppealDetailPresenter extends RxPresenter<AppealDetailContract.AppealDetailView> {

    @Inject
    public AppealDetailPresenter() {
    }


}
