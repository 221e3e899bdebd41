/*
 * Fetches and deletes the user's expired gift entries through DataManager and passes the results
 * to the contract view. Each request bean is filled, signed and sent. The RxJava stream goes
 * through the shared scheduler transformer, and its subscription is registered with addSubscribe.
 * A successful delete triggers a fresh load of type 1.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift.mygiftpast;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.MyGiftListBean;
import com.talsaren.zhenhaowan.bean.MyGiftRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

/**
 * 我的礼包-已失效-presenter
 */

public class MyGiftPastPresenter extends RxPresenter<MyGiftPastContract.View> implements MyGiftPastContract.Presenter {
    @NonNull
    private final DataManager mDataManager;

    @Inject
    public MyGiftPastPresenter(DataManager dataManager) {
        // Guava's checkNotNull throws NullPointerException at construction when no DataManager is
        // supplied.
        mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void loadMyGift(int type) {
        MyGiftRequestBean bean = new MyGiftRequestBean();
        // The type argument goes straight into the bean's expire field; the fragment always passes
        // 1.
        bean.setExpire(type);
        bean.sign();
        addSubscribe(mDataManager.myGiftList(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<MyGiftListBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<MyGiftListBean> responseBean) {
                        mView.loadPastGift(responseBean.getList());
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // The null-data code is treated as an empty list: the view's data is
                        // cleared and true marks the failure as handled. Every other code returns
                        // false.
                        if (code == Constants.ERROR_CODE_NULL_DATA) {
                            mView.refreshView();
                            return true;
                        }
                        return false;
                    }
                }));
    }

    @Override
    public void deleteGift(int logId) {
        DeleteMyGiftBean bean = new DeleteMyGiftBean();
        bean.setLogId(logId);
        bean.sign();
        addSubscribe(mDataManager.deleteMyGift(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean responseBean) {
                        // Reloads type 1, the same list the fragment requests, and then shows the
                        // success toast.
                        loadMyGift(1);
                        mView.deleteSuccess();
                    }
                }));
    }

    /**
     * Delete request body: the base request bean plus the log id of the entry to remove.
     */
    public static class DeleteMyGiftBean extends BaseRequestBean {
        int logId;

        public int getLogId() {
            return logId;
        }

        public void setLogId(int logId) {
            this.logId = logId;
        }
    }
}
