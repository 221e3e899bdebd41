/*
 * Fetches the explanation content and passes it to the view. loadExplian sends a new signed
 * request through the data manager, applies the shared scheduler transform and subscribes with a
 * CommonSubscriber whose success callback forwards the content. The subscription is registered so
 * that unsubscribe, called from the fragment's onDestroyView, can release it. subscribe does
 * nothing, so loading starts only when loadExplian is called.
 */
package com.talsaren.zhenhaowan.ui.beanmail.explain;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class BeanExplianPresenter extends RxPresenter<BeanExplianContract.View>
        implements BeanExplianContract.Presenter {
    @NonNull
    private DataManager mDataManager;

    @Inject
    public BeanExplianPresenter(DataManager mDataManager) {
        // Fails at construction with a NullPointerException when no data manager is supplied.
        this.mDataManager = Preconditions.checkNotNull(mDataManager);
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
        addSubscribe(mDataManager.BeanExplain(baseRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<ResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<ResponseBean> responseBean) {
                        // Null or empty content is passed on unchanged, and the view decides how
                        // to show it.
                        mView.showExploan(responseBean.getData().getContent());
                    }
                }));
    }
    public static class ResponseBean {

        /**
         * HTML content of the explanation page.
         */
        String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }




}
