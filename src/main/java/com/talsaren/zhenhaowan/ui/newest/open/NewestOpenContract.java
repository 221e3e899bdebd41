/*
 * Pairs the open-server list screen with its presenter. The presenter loads pages of ServerBean
 * entries, and the view then replaces its list, appends a page, reports an error or stops
 * load-more.
 */
package com.talsaren.zhenhaowan.ui.newest.open;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.ServerBean;

import java.util.List;

public interface NewestOpenContract {

    interface Presenter extends BasePresenter<View> {

        void loadNewestOpen(boolean isMore);

        void loadAppShare();
    }

    interface View extends BaseView {

        void showNewest(List<ServerBean> data);

        void showMoreNewest(List<ServerBean> data);

        void showNetworkError(String message);

        void setEnableLoadMore(boolean enableLoadMore);
    }
}
