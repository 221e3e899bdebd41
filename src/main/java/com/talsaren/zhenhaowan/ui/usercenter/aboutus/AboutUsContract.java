/*
 * Pairs the about-page view callback, which receives the fetched bean, with the presenter call
 * that fetches it.
 */
package com.talsaren.zhenhaowan.ui.usercenter.aboutus;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.AboutUSResponseBean;

public class AboutUsContract {
    interface View extends BaseView{
        void sboutUs(AboutUSResponseBean bean);
    }

    interface Presenter extends BasePresenter<View>{
        void aboutUs();
    }

}
