/*
 * Defines how the today-games presenter and view talk to each other. getTodayGame's flag chooses
 * between the first page and the next page, and the view receives either a replacement list or an
 * appended list, plus whether more pages remain.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.TodayGameBean;

import java.util.List;

public interface TodayGameContract {

    interface View extends BaseView {

        void showTodayGame(List<TodayGameBean> data);

        void showTodayMoreGame(List<TodayGameBean> moreData);

        void setEnableLoadMore(boolean isEnable);
    }

    interface Presenter extends BasePresenter<View> {

        void getTodayGame(boolean isLoadMore);

    }
}
