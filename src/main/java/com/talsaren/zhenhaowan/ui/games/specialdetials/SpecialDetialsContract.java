/*
 * Declares the topic-detail screen's contract. The presenter loads a first or next page of games
 * for a topic id and reserves a game. The view shows or appends games, ends paging, shows an empty
 * state and reports reservation results.
 */
package com.talsaren.zhenhaowan.ui.games.specialdetials;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.ExBaseView;
import com.talsaren.zhenhaowan.bean.GameColumnListBean;

import java.util.List;

public class SpecialDetialsContract {
    interface View extends ExBaseView{
        void showGames(List<GameColumnListBean> list);

        void showMoreGames(List<GameColumnListBean> list);

        void setEnableLoadMore(boolean enableLoadMore);

        void showTitle();

        void showGameReserveResult(int id,boolean status,String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getGameProjectInfo(boolean isLoadMore, int id);

        void reserveGame(int gameId);
    }
}
