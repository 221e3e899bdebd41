/*
 * Pairs a typed game list screen's callbacks with the requests that feed them: the presenter loads
 * pages or reserves a game and answers through the view's list, paging and reservation methods.
 */
package com.talsaren.zhenhaowan.ui.games.bt;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.ExBaseView;
import com.talsaren.zhenhaowan.bean.GameBTBean;

import java.util.List;

public interface GameBTContract {
    interface View extends ExBaseView {
        void showGameList(List<GameBTBean> list);
        void showMoreGameList(List<GameBTBean> list);
        void setEnableLoadMore(boolean enable);
        void showGameSubscribe(boolean success, int gameId, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getGameList(boolean loadMore, int typeId);
        void subscribeGame(int gameId);
    }
}
