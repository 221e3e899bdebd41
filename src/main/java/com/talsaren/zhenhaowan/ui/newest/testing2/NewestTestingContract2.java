/*
 * Pairs the presenter and view for the test-server list. The presenter loads pages and reserves or
 * cancels servers. The view receives either a first page or an appended page, can switch load-more
 * off, and reports reservation outcomes.
 */
package com.talsaren.zhenhaowan.ui.newest.testing2;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.ExBaseView;
import com.talsaren.zhenhaowan.bean.ServerBeanTesting;

import java.util.List;

public interface NewestTestingContract2 {

    interface Presenter extends BasePresenter<View> {

        void loadTestingHistory(boolean isMore);

        void reserveGameServer(int serverId);

        void unSubscribeGame(int gameId);

        void loadAppShare();
    }

    interface View extends ExBaseView {

        void showNewest(List<ServerBeanTesting> newestBeans);

        void showMoreNewest(List<ServerBeanTesting> newestBeans);

        void showNetworkError(String msg);

        void setEnableLoadMore(boolean enable);

        /**
         * The id is the info id when isCancel is false and the game id when it is true, as the
         * presenter passes them.
         */
        void showReserveSuccess(int id, boolean isCancel);

        void showReserveFailure(String msg);
    }
}
