/*
 * Pairs the presenter and view interfaces for a game's detail tab. The presenter is asked, by game
 * id, for the game's detail, its server openings and its recommended games, and the view receives
 * each result.
 */
package com.talsaren.zhenhaowan.ui.games.detail;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.GameDetailBean;
import com.talsaren.zhenhaowan.bean.RecommendGameBean;
import com.talsaren.zhenhaowan.bean.ServerBean;

import java.util.List;

public class DetailContract {
    interface Presenter extends BasePresenter<View> {
        void getDetailInfo(int id);

        void getOpenServer(int id);

        void getRecommendGames(int gameId);
    }

    interface View extends BaseView {
        void showGameDetail(GameDetailBean gameDetailBean);

        void showNewest(List<ServerBean> serverBeans);

        /**
         * DetailPresenter calls this when the server-list request fails, and DetailFragment then
         * hides both the server grid and its more link.
         */
        void emptyData();

        void showRecommendGame421(List<RecommendGameBean> games);
    }
}
