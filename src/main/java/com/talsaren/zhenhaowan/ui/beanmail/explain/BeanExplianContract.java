/*
 * Pairs a view that renders explanation HTML with a presenter that loads it, for the bean
 * explanation screen.
 */
package com.talsaren.zhenhaowan.ui.beanmail.explain;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

public class BeanExplianContract {

    interface View extends BaseView {

        void showExploan(String content);

    }

    interface Presenter extends BasePresenter<View> {

        void loadExplian();
    }

}
