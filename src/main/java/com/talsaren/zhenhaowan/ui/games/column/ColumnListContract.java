/*
 * Defines the two-way contract for a game column screen: the presenter loads a column's game list
 * and reserves games, and the view shows that list and each reservation result.
 */
package com.talsaren.zhenhaowan.ui.games.column;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.ExBaseView;
import com.talsaren.zhenhaowan.bean.GameColumnListBean;

import java.util.List;

public interface ColumnListContract {
    interface View extends ExBaseView {
        void showColumnList(List<GameColumnListBean> list);

        void showGameSubscribe(boolean isRefresh, int subscribeGameId, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getColumnList(int id);

        void subscribeGame(int id);
    }
}
