/*
 * Fetches the explanation text for the fragment. loadExplian builds and signs an empty request,
 * sends it through DataManager.getCouponExplain and applies the shared scheduler transform. It
 * registers the subscription with addSubscribe so that unsubscribe can cancel it. On success, the
 * content string of the response data goes to the view's showExploan; failures go to
 * CommonSubscriber's own handling, since onFailure is not overridden here.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket.explain;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class TicketExplianPresenter extends RxPresenter<TicketExplianContract.View> implements TicketExplianContract.Presenter {

    @NonNull
    private DataManager mDataManager;

    @Inject
    public TicketExplianPresenter(DataManager dataManager) {
        // checkNotNull throws NullPointerException at construction if no DataManager is given.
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
    public void loadExplian() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.sign();
        addSubscribe(mDataManager.getCouponExplain(baseRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<ResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<ResponseBean> bean) {
                        // Only the content field of the response data reaches the view.
                        mView.showExploan(bean.getData().getContent());
                    }
                }));
    }

    /**
     * Holds the single content field that the response data is read into.
     */
    public static class ResponseBean{
        String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
