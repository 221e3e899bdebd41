/*
 * Declares both sides of the server-list screen. The presenter loads a first or next page for a
 * game id. The view shows a page, appends a page or ends paging.
 */
package com.talsaren.zhenhaowan.ui.games.serverlist;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.ServerBean;

import java.util.List;

public interface ServerListContract {
    interface View extends BaseView{

        void showNewest(List<ServerBean> list);

        void showMoreNewest(List<ServerBean> list);

        void setEnableLoadMore(boolean enableLoadMore);
    }

    interface Presenter extends BasePresenter<View> {
        void loadNewestOpen(boolean isLoadMore,int gameId);
    }
}
