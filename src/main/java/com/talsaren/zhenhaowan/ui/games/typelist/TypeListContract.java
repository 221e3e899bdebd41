/*
 * Declares the view and presenter pair for a paged list of games in one category with game
 * reservation. The presenter answers getTypeList with showGames or showMoreGames, and reserveGame
 * with showGameReserveResult.
 */
package com.talsaren.zhenhaowan.ui.games.typelist;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.GameBeanExt;

import java.util.List;

public class TypeListContract {

    interface View extends BaseView {

        //显示游戏
        void showGames(List<GameBeanExt> gameList);

        //显示游戏更多
        void showMoreGames(List<GameBeanExt> gameList);

        /**
         * False means no more pages remain.
         */
        void setEnableLoadMore(boolean enable);

        //显示预约游戏结果
        void showGameReserveResult(int gameId, boolean result, String msg);
    }

    interface Presenter extends BasePresenter<View> {

        //获取类型游戏
        void getTypeList(boolean isLoadMore, Integer typeId, int type);

        //预约游戏
        void reserveGame(int gameId);
    }
}
