/*
 * Pairs the view and presenter interfaces for the game topic screen. The presenter loads a paged
 * topic list and a featured topic with its games. It reports back through view callbacks that
 * separate the first page, appended pages, load-more state and the two empty cases.
 */
package com.talsaren.zhenhaowan.ui.games.gamespecial;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.GamesListBean;

import java.util.List;

public class GameSpecialContract {
    interface View extends BaseView {


        void showGameProject(List<GameSpecialPresenter.ResponseBean> responseBeans, boolean isLastPage);

        void showGames(List<GamesListBean.DataBean.ListBean> gameListBeans);

        void showLoadProject(List<GameSpecialPresenter.ResponseBean> responseBeans);

        /**
         * isEnable is false once the loaded count has reached the server total; the list argument
         * is the page just received.
         */
        void setEnableLoadMore(boolean isEnable, List<GameSpecialPresenter.ResponseBean> gameBeans);

        void showTopProjectGame(List<GameSpecialPresenter.GameListBean> gameBeans, GameSpecialPresenter.GameProject project);

        void showEmpty();

        void showTopEmpty();
    }


    interface Presenter extends BasePresenter<View> {

        void getGameProjectInfo(int id);

        /**
         * True continues from the current offset, false restarts at offset zero.
         */
        void getGameProjectList(boolean isLoadMore);

        void getTopGameProjectList();
    }
}
