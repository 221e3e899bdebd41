/*
 * Defines the game-reservation list screen. The presenter loads pages of reservable games and
 * reserves one game, and the view shows the first page, appends later pages, toggles load-more and
 * reports reservation results.
 */
package com.talsaren.zhenhaowan.ui.games.reserve;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.ExBaseView;
import com.talsaren.zhenhaowan.bean.GameReserveBean;

import java.util.List;

public interface GameReserveContract {
    interface View extends ExBaseView {

        void showReserveGame(List<GameReserveBean> list);

        void showReserveMoreGame(List<GameReserveBean> list);

        void setEnableLoadMore(boolean enable);

        void showGameReserveResult(int gameId, boolean isSuccess, String message);
    }

    interface Presenter extends BasePresenter<View> {

        void getTodayService(boolean isLoadMore);

        void reserveGame(int gameId);

    }
}
