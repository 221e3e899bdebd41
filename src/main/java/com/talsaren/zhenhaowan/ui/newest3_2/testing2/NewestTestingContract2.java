/*
 * Defines how the open-test schedule screen and its presenter talk to each other. The presenter
 * loads pages of ServerBeanTesting items and reserves or cancels them, and it reports every result
 * back through the View callbacks.
 */
package com.talsaren.zhenhaowan.ui.newest3_2.testing2;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.ExBaseView;
import com.talsaren.zhenhaowan.bean.ServerBeanTesting;

import java.util.List;

public interface NewestTestingContract2 {
    interface View extends ExBaseView {

        void showNetworkError(String errorMessage);

        void showNewest(List<ServerBeanTesting> beans);

        void showMoreNewest(List<ServerBeanTesting> beans);

        void setEnableLoadMore(boolean enable);

        /**
         * isCancel decides how the int is read: it is an info id after a reservation and a game id
         * after a cancellation.
         */
        void showReserveSuccess(int infoId, boolean isCancel);

        void showReserveFailure(String showMsg);
    }


    interface Presenter extends BasePresenter<View> {

        void loadTestingHistory(boolean isLoadMore);

        void reserveGameServer(int infoId);

        void unSubscribeGame(int gameId);

        void loadAppShare();
    }

}
