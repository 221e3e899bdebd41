/*
 * Sends a registration request through DataManager and tells the view when it succeeds. register
 * signs the bean, applies TransformUtils.rxSchedulerHelper, and keeps the disposable via
 * addSubscribe so unsubscribe can dispose it. Only onSuccess is overridden here; other callbacks
 * are left to CommonSubscriber.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userregister;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class UserRegisterPresenter extends RxPresenter<UserRegisterContract.View> implements UserRegisterContract.Presenter {

    private DataManager mDataManager;


    @Inject
    public UserRegisterPresenter(DataManager dataManager) {
        // checkNotNull throws NullPointerException on null, so a missing DataManager fails at
        // construction instead of on the first request.
        this.mDataManager = Preconditions.checkNotNull(dataManager);
    }


    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void register(RegisterBean bean) {
        // Signing must happen before mDataManager.register builds the request, so the bean goes
        // out already signed.
        bean.sign();
        addSubscribe(mDataManager.register(bean).compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean bean) {
                      // Reaches the fragment's registerSuccess, which saves the username and
                      // leaves the page.
                      mView.registerSuccess();
                    }
                }));
    }
}
