/*
 * Builds a signed mail-lookup request for one account and sends it through DataManager.checkUser
 * on the schedulers from TransformUtils. It then forwards the reply's data part to the view. The
 * subscription is registered with addSubscribe. On failure the view is told first, and then
 * CommonSubscriber's own failure handling runs with the same code and message.
 */
package com.talsaren.zhenhaowan.ui.usercenter.business;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.GetMailRequestBean;
import com.talsaren.zhenhaowan.bean.GetMailResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class BusinessPresenter extends RxPresenter<BusinessContract.View> implements BusinessContract.Presenter {
    @NonNull
    private DataManager mDataManager;

    @Inject
    public BusinessPresenter(DataManager dataManager) {
        // Guava's checkNotNull throws NullPointerException here if no DataManager is supplied, so
        // the field is set only with a real instance.
        this.mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void requestCheckAccount(String account) {
        GetMailRequestBean getMailRequestBean = new GetMailRequestBean();
        getMailRequestBean.setAccount(account);
        // Signing comes after the account is set and before the request goes to DataManager.
        getMailRequestBean.sign();
        addSubscribe(mDataManager.checkUser(getMailRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<GetMailResponseBean>>(this){

                    @Override
                    protected void onSuccess(BaseResponseBean<GetMailResponseBean> getMailResponseBeanBaseResponseBean) {
                        // The view gets only the data inside the response wrapper and reads the
                        // bound email from it.
                        mView.requestSuccess(getMailResponseBeanBaseResponseBean.getData());
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        mView.requestFailed();
                        // The base handler's return value is passed up unchanged, so whatever
                        // CommonSubscriber does by default for this code and message still happens
                        // after the view has popped.
                        return super.onFailure(code, message);
                    }
                }));
    }
}
