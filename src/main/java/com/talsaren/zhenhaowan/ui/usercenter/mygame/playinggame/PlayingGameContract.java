/*
 * Declares the view and presenter interfaces for a game-list page. The presenter owns the list of
 * BookedGameSection items, fetches and cancels entries, and reports back through the view's load,
 * load-more, cancel and notify callbacks.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.support.BookedGameSection;

import java.util.List;

public class PlayingGameContract {
    interface View extends BaseView {
        void setEnableLoadMore(boolean enable);

        void notifyDataSetChanged();

        void loadSuccess();

        void loadMoreSuccess();

        void cancelSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        List<BookedGameSection> getAllGames();

        /**
         * true loads the next page of booked games, false reloads from the first page.
         */
        void getBookedGameList(boolean isMore);

        void cancelBookedGame(int gameId);
    }
}
