/*
 * Defines the two sides of a paged income-and-expense list: the presenter's requestIcome answers
 * through showIncome, showIncomeMore and setEnableLoadMore on the view.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.account;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

import java.util.List;

public class BeanAccountContract {

    interface View extends BaseView {
        void showIncome(List<BeanAccountPresenter.LeBeansAccount> list);

        void showIncomeMore(List<BeanAccountPresenter.LeBeansAccount> list);

        void setEnableLoadMore(boolean isEnableLoadMore);


    }


    interface Presenter extends BasePresenter<BeanAccountContract.View> {

        /**
         * False starts again from the first row; true continues after the rows already received.
         */
        void requestIcome(boolean isMore);



    }
}
