/*
 * Fetches the user's CPS information for the CPS home view. getMyCPSInfomation builds and signs a
 * request, then runs it through the shared scheduler transform. On success it passes the data to
 * the view and switches the view to its main state. The subscription is registered with
 * addSubscribe so the base presenter can manage it.
 */
package com.talsaren.zhenhaowan.ui.usercenter.myCPS;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.MyCPSInfomationBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class CPSHomePagePresenter extends RxPresenter<CPSHomePageContract.View> implements CPSHomePageContract.Presenter {

    @NonNull
    private final DataManager mDataManager;

    @Inject
    public CPSHomePagePresenter(DataManager dataManager) {
        // A null DataManager fails at construction instead of at the first request.
        mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void getMyCPSInfomation() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.sign();
        addSubscribe(mDataManager.getMyCPSInfomation(baseRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<MyCPSInfomationBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<MyCPSInfomationBean> bean) {
                        // The data goes to the view as received; failures are left to
                        // CommonSubscriber's handling, so the view is not switched to its main
                        // state.
                        mView.updateMyCPSInfo(bean.getData());
                        mView.stateMainView();
                    }
                }));
    }
}
