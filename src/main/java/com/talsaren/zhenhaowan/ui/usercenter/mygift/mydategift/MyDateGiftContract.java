/*
 * Defines the contract for the unexpired-gift screen: the presenter takes a load request with an
 * expire value, and the view either receives the resulting gift list or is told to clear it.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift.mydategift;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.MyGiftListBean;

import java.util.List;

/**
 * @Description: 未过期礼包 约定中间层，依次规定view层和presentr层实现的方法，方便清楚实现的方法，以及为了更好规范代码
 */
public class MyDateGiftContract {
    interface Presenter extends BasePresenter<View> {
        void loadMyGift(int expire);
    }

    interface View extends BaseView {
        void loadPastGift(List<MyGiftListBean> list);

        /**
         * 刷新页面
         */
        void refreshView();
    }
}
