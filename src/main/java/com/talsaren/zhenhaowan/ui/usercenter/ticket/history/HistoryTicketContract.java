/*
 * Pairs the view and presenter interfaces of the history list: loadHistory fetches a first page or
 * the next page. The view then receives a replacement list, appended items, or whether more pages
 * can load.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket.history;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

import java.util.List;

public class HistoryTicketContract {
    interface View extends BaseView{
        void showHistoryList(List<HistoryTicketPresenter.ResponseBean> responseBeans);
        void showMoreHistoryList(List<HistoryTicketPresenter.ResponseBean> responseBeans);
        void setEnableLoadMore(boolean bool);
    }

    interface Presenter extends BasePresenter<View>{
        void loadHistory(boolean isLoad);
    }
}
