/*
 * Saves a new nickname by building a signed UpdateUserInfoBean and sending it through
 * DataManager.updateUserInfo on the schedulers that TransformUtils.rxSchedulerHelper sets. When
 * CommonSubscriber reports success, the presenter calls the view's saveUserNameSucess. The
 * request's Disposable is registered with addSubscribe, and unsubscribe hands off to the base
 * class's unSubscribe.
 */
package com.talsaren.zhenhaowan.ui.usercenter.updateusername;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.UpdateUserInfoBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UpdateUserNamePresenter extends RxPresenter<UpdateUserNameContract.View> implements UpdateUserNameContract.Presenter {

    @NonNull
    private final DataManager mDataManager;

    @Inject
    public UpdateUserNamePresenter(DataManager dataManager) {
        // Construction fails with a NullPointerException if no DataManager is given.
        this.mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        unSubscribe();

    }

    @Override
    public void saveUserName(String userName) {
        UpdateUserInfoBean updateUserInfoBean = new UpdateUserInfoBean();
        updateUserInfoBean.setNickname(userName);
        updateUserInfoBean.sign();
        Flowable<BaseResponseBean> flowable = mDataManager.updateUserInfo(updateUserInfoBean);
        Disposable disposable = flowable.compose(TransformUtils.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {

            @Override
            protected void onSuccess(BaseResponseBean response) {
                // Failures are left to CommonSubscriber, which receives this presenter; only a
                // success reaches the view.
                mView.saveUserNameSucess();
            }
        });
        addSubscribe(disposable);
    }

}
