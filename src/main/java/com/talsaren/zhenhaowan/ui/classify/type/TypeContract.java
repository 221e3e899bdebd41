/*
 * Declares the two sides of the game-category screen: the presenter loads the category list and
 * the view receives the whole response in one call.
 */
package com.talsaren.zhenhaowan.ui.classify.type;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.SimpleGameBean;
import com.talsaren.zhenhaowan.bean.TypeResponseBean;

public interface TypeContract {

  interface View extends BaseView {
    /**
     * Gets the response with categories that hold no games already removed by the presenter; each
     * category carries its own list of games.
     */
    void showTypes(BaseResponseListBean<TypeResponseBean<SimpleGameBean>> bean);
  }

  interface Presenter extends BasePresenter<TypeContract.View> {
    void loadTypes();
  }
}
