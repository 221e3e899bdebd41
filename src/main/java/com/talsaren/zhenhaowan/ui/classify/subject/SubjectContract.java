/*
 * Pairs the subject view with its presenter: the view calls loadTypes, and the presenter answers
 * with showTypes, passing named groups that each hold a list of games.
 */
package com.talsaren.zhenhaowan.ui.classify.subject;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.SimpleGameBean;
import com.talsaren.zhenhaowan.bean.TypeResponseBean;

public interface SubjectContract {
    interface View extends BaseView {
        void showTypes(BaseResponseListBean<TypeResponseBean<SimpleGameBean>> simpleGames);
    }
    interface Presenter extends BasePresenter<View> {
        void loadTypes();
    }
}
