/*
 * Pairs the goods detail presenter, which loads or buys a product by id, with the view that
 * receives the detail, a purchase message or an error text.
 */
package com.talsaren.zhenhaowan.ui.beanmail.detail;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

public class GoodsDetailContract {

    interface Presenter extends BasePresenter<View> {

        void requestGoods(int id);

        void buyGoods(int id);
    }

    interface View extends BaseView {
        void buySuccess(String msg);
        void showNetworkError(String msg);

        void showGoodsDetail(GoodsDetailPresenter.GoodsDetails bean);
    }
}
