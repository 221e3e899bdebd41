/*
 * Loads the about-page data for its view. subscribe starts aboutUs, which signs an empty base
 * request, sends it through DataManager on the schedulers from TransformUtils, and on success
 * hands the response's data to the view. unsubscribe calls RxPresenter's unSubscribe.
 */
package com.talsaren.zhenhaowan.ui.usercenter.aboutus;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.AboutUSResponseBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class AboutUsPresenter extends RxPresenter<AboutUsContract.View> implements AboutUsContract.Presenter{

    @NonNull
    private DataManager mDataManager;

    @Inject
    public AboutUsPresenter (DataManager login) {
        // A null DataManager fails at construction rather than on the first request.
        mDataManager = Preconditions.checkNotNull(login);
    }

    @Override
    public void subscribe() {
        aboutUs();
    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void aboutUs() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.sign();
        // The subscription goes to addSubscribe from RxPresenter, and CommonSubscriber is given
        // this presenter; only the response's data part reaches the view.
        addSubscribe(mDataManager.aboutUs(requestBean)
                .compose(TransformUtils.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseResponseBean<AboutUSResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<AboutUSResponseBean> bean) {
                        mView.sboutUs(bean.getData());
                    }
                }));
    }
}
