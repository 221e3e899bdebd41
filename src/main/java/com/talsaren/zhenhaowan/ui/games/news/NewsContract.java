package com.talsaren.zhenhaowan.ui.games.news;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

/**
 * Pairs a presenter that loads one news item by id with a view that renders its title, body HTML
 * and timestamp.
 */
public interface NewsContract {
    interface Presenter extends BasePresenter<View> {
        void loadNewsById(int id);
    }

    interface View extends BaseView {

        void showNews(String title, String url, long timestamp);
    }
}
