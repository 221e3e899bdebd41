/*
 * Declares the presenter and view roles for a game detail screen with subscriptions. The presenter
 * subscribes a game id with a status, unsubscribes it, loads server openings and exposes the
 * current id and bean. The view reports subscription results, server lists and network errors.
 */
package com.talsaren.zhenhaowan.ui.games.detail;

import android.content.Context;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.ExBaseView;
import com.talsaren.zhenhaowan.bean.GameDetailBean;
import com.talsaren.zhenhaowan.bean.ServerBean;

import java.util.List;

public interface GameDetailContract {
    interface Presenter extends BasePresenter<View> {
        void subscribeGame(int gameId, int status);
        void unSubscribeGame(int gameId);
        void getOpenServer(int id);
        int getGameId();
        GameDetailBean getBean();
    }

    interface View extends ExBaseView {
        Context getContext();
        void subscribeSuccess(boolean isFree, String mMsg);
        void showNewest(List<ServerBean> newest);
        void showNetworkError(String message);

    }
}
