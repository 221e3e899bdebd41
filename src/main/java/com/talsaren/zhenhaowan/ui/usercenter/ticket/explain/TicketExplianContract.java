/*
 * Pairs the view and presenter interfaces of the explanation screen: loadExplian fetches the text,
 * and the view receives it through showExploan.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket.explain;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

public class TicketExplianContract {

    interface View extends BaseView {
        void showExploan(String content);

    }

    interface Presenter extends BasePresenter<View> {
        void loadExplian();
    }
}
