/*
 * Loads one record's detail for the detail view. loadDetail builds a signed request holding the
 * record id and runs it through the data manager on the schedulers from TransformUtils. The
 * subscription is registered with addSubscribe, so unsubscribe can dispose of it. Results reach
 * the view through showDetail or onFailure.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.detail;

import androidx.annotation.NonNull;

import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.DrawMoneyRecordDetailBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class DrawMoneyDetailPresenter extends RxPresenter<DrawMoneyDetailContract.View> implements DrawMoneyDetailContract.Presenter {
    @NonNull
    private final DataManager dataManager;

    @Inject
    public DrawMoneyDetailPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void loadDetail(int id) {
        RequestBean request = new RequestBean();
        request.setId(id);
        // sign is called after setId, so the id is already in place when the request is signed.
        request.sign();
        addSubscribe(dataManager.getDrawMoneyDetail(request)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<DrawMoneyRecordDetailBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<DrawMoneyRecordDetailBean> data) {
                        mView.showDetail(data);
                    }

                    @Override
                    protected boolean onFailure(int errorCode,String message) {
                        mView.onFailure(errorCode,message);
                        // The view is told first, then the base subscriber's own handling runs and
                        // its result is returned unchanged.
                        return super.onFailure(errorCode,message);
                    }
                }));
    }

    /**
     * Request holding the record id. setId returns the request itself, so calls can be chained.
     */
    public static class RequestBean extends BaseRequestBean {

        private int id;

        public int getId() {
            return id;
        }

        public RequestBean setId(int id) {
            this.id = id;
            return this;
        }
    }
}
