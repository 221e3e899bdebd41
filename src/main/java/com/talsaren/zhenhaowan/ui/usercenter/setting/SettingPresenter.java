/*
 * Fetches update info for the settings screen. updateApk builds a request holding the installed
 * version code, signs it, and subscribes to DataManager.updateApk through the shared scheduler
 * transform. On success it forwards the response data and the caller's dialog flag to the view.
 * Subscriptions are registered with addSubscribe and released through unsubscribe.
 */
package com.talsaren.zhenhaowan.ui.usercenter.setting;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.UpdateRequestBean;
import com.talsaren.zhenhaowan.bean.UpdateResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {
    @NonNull
    private final DataManager mDataManager;

    @Inject
    public SettingPresenter(DataManager dataManager) {
        // A null DataManager fails at construction instead of at the first request.
        mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void updateApk(boolean isShowDialog) {
        UpdateRequestBean bean = new UpdateRequestBean();
        bean.setNum(AppUtils.getAppVersionCode());
        bean.sign();
        addSubscribe(
                mDataManager.updateApk(bean)
                        .compose(TransformUtils.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<BaseResponseBean<UpdateResponseBean>>(this) {
                            @Override
                            protected void onSuccess(BaseResponseBean<UpdateResponseBean> response) {
                                // The lambda captures isShowDialog, so each response carries the
                                // flag of the call that started it.
                                mView.updateApk(response.getData(), isShowDialog);
                            }
                        })
        );
    }

}
