/*
 * Loads the subject groups and hands them to the view. loadTypes signs a request, sends it through
 * DataManager.getSubject, and registers the subscription with addSubscribe. On success, it drops
 * the groups that have no games and then calls showTypes.
 */
package com.talsaren.zhenhaowan.ui.classify.subject;

import androidx.annotation.NonNull;

import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.SimpleGameBean;
import com.talsaren.zhenhaowan.bean.TypeResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import java.util.List;

import javax.inject.Inject;

public class SubjectPresenter extends RxPresenter<SubjectContract.View> implements SubjectContract.Presenter {
    @NonNull
    private final DataManager dataManager;

    @Override
    public void loadTypes() {
        BaseListRequestBean requestInfo = new BaseListRequestBean();
        requestInfo.sign();
        addSubscribe(dataManager.getSubject(requestInfo)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<TypeResponseBean<SimpleGameBean>>>(SubjectPresenter.this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<TypeResponseBean<SimpleGameBean>> gameBeans) {
                         // The list is changed in place, so showTypes receives the filtered groups
                         // inside the same response object.
                         List<TypeResponseBean<SimpleGameBean>> list = gameBeans.getList();
                         //过滤掉列表为空
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getList().size()==0){
                                list.remove(i);
                                i--;
                            }
                        }
                        mView.showTypes(gameBeans);
                    }
                }));
    }

    /**
     * DataManager is supplied through SubjectPresenter_Factory.
     */
    @Inject
    public SubjectPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
