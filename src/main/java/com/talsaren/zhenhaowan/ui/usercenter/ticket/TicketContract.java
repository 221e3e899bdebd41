/*
 * Pairs the voucher screen's presenter and view: the presenter loads pages of the user's vouchers
 * and redeems codes, and the view receives first pages, appended pages, load-more state, errors
 * and redemption results.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.BaseHomeTicketListBean;

import java.util.List;

public class TicketContract {
    interface Presenter extends BasePresenter<TicketContract.View> {
        void loadUserTicket(boolean isLoad);
        void exchangeTicket(String code);
    }

    interface View extends BaseView {
        void showTicket(List<TicketPresenter.TicketResponseBean> list);
        void showMoreTicket (List<TicketPresenter.TicketResponseBean> list);
        /**
         * b says whether more pages remain; isHistory asks the view to show the history link
         * footer.
         */
        void setEnableLoadMore(boolean b,boolean isHistory);
        void showError(String msg);
        void showExchangeTicket(BaseHomeTicketListBean homeTicketListBean);
    }
}
