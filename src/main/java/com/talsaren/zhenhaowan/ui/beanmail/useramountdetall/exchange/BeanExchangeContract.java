/*
 * Declares the paired view and presenter interfaces for the exchange-record list. The presenter
 * loads a first or a further page, and the view shows the rows, appends them, or ends paging.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

import java.util.List;

public class BeanExchangeContract {
    interface View extends BaseView {
        void showExchange(List<BeanExchangePresenter.BeanExchange> list);
        void showExchangeMore(List<BeanExchangePresenter.BeanExchange> list);
        void setEnableLoadMore(boolean enable);
    }
    interface Presenter extends BasePresenter<View> {
        void requestExchange(boolean isLoadMore);
    }
}
