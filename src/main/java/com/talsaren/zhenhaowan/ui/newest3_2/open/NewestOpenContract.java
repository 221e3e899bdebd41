/*
 * Pairs the server-opening list presenter with its view. The presenter loads a fresh or a further
 * page, plus share info; the view receives a replacement list, an appended page, error text and a
 * flag saying whether more pages remain.
 */
package com.talsaren.zhenhaowan.ui.newest3_2.open;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.ServerBean;

import java.util.List;

public interface NewestOpenContract {

    interface Presenter extends BasePresenter<NewestOpenContract.View> {

        void loadNewestOpen(boolean isMore);

        void loadAppShare();
    }

    interface View extends BaseView {

        void showNewest(List<ServerBean> serverBeans);

        void showMoreNewest(List<ServerBean> serverBeans);

        void showNetworkError(String errMsg);

        void setEnableLoadMore(boolean state);
    }
}
