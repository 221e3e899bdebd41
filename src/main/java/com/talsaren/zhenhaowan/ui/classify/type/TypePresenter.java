/*
 * Requests the category list from DataManager on a background scheduler and drops categories with
 * no games. It then passes the trimmed response to the view. The subscription is registered with
 * the base presenter through addSubscribe.
 */
package com.talsaren.zhenhaowan.ui.classify.type;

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

public class TypePresenter extends RxPresenter<TypeContract.View> implements TypeContract.Presenter {

  @NonNull
  private final DataManager dataManager;


  @Override
  public void loadTypes() {
    BaseListRequestBean bean = new BaseListRequestBean();
    // The request is signed before getTypes receives it.
    bean.sign();
    addSubscribe(dataManager
        .getTypes(bean)
        .compose(TransformUtils.rxSchedulerHelper())
        .subscribeWith(
            new CommonSubscriber<BaseResponseListBean<TypeResponseBean<SimpleGameBean>>>(this) {
              @Override
              protected void onSuccess(
                  BaseResponseListBean<TypeResponseBean<SimpleGameBean>> typeResponseBeanBaseResponseListBean) {
                List<TypeResponseBean<SimpleGameBean>> list = typeResponseBeanBaseResponseListBean
                    .getList();
                // Drop types that contain no games
                for (int i = 0; i < list.size(); i++) {
                  if (list.get(i).getList().size() == 0) {
                    list.remove(i);
                    // Stepping i back re-checks the element that shifted into slot i. For [A
                    // empty, B empty, C with 2 games], A is removed and i returns to 0, then B is
                    // removed, and only C remains.
                    i--;
                  }
                }
                // The list was trimmed in place, so the view gets the same response object without
                // empty categories.
                mView.showTypes(typeResponseBeanBaseResponseListBean);
              }
            })
    );
  }

  @Inject
  public TypePresenter(@NonNull DataManager dataManager) {
    this.dataManager = dataManager;
  }
}
