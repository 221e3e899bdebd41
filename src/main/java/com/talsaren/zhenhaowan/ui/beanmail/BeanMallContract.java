/*
 * Defines the bean mall view and presenter pair. The presenter fetches the balance summary and a
 * paged goods list; the view draws them, where showMallList replaces the list and showMallListMore
 * appends to it.
 */
package com.talsaren.zhenhaowan.ui.beanmail;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

import java.util.List;

public class BeanMallContract {
    interface View extends BaseView {
        void setEnableLoadMore(boolean enable);

        void showMall(BeanMallPresenter.LeBeanInfo bean);

        void showMallList(List<BeanMallPresenter.GoodsDetail> list);

        void showMallListMore(List<BeanMallPresenter.GoodsDetail> list);

        void showNetworkError(String msg);

    }

    interface Presenter extends BasePresenter<View> {

        void requestBeanMall();

        /**
         * Passing false restarts from the first page; true requests the next page.
         */
        void requestBeanMallList(boolean more);
    }
}
