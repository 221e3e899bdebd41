/*
 * Defines the view and presenter pair for the list of games opening a server today. The presenter
 * loads pages and pushes them back through the view's callbacks.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame.todayopen;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.ExBaseView;
import com.talsaren.zhenhaowan.bean.TodayServiceBean;

import java.util.List;

public interface TodayGameOpenContract {
    interface View extends ExBaseView{

        /**显示今日开服 数据*/
        void showTodayServiceGame(List<TodayServiceBean> response);

        /**刷新 今日开服 更多数据*/
        void showTodayServiceMoreGame(List<TodayServiceBean> response);

        /**
         * False ends paging and true re-arms it, decided after each successful page.
         */
        void setEnableLoadMore(boolean enable);
    }

    interface Presenter extends BasePresenter<View>{

        /**获取今日开服 数据*/
        void getTodayService(boolean loadMore);
    }
}
