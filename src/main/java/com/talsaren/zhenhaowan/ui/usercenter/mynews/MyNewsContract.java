/*
 * Declares the view and presenter pair for the paged message list: loadMyNews answers through
 * showNotice for a first page, which also carries the server total, or through showMoreNotice for
 * each appended page.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mynews;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.MyNewsResponseBean;

import java.util.List;

public class MyNewsContract {
    interface View extends BaseView{

        void showNotice(List<MyNewsResponseBean> myNewsResponseBean,int total);

        void showMoreNotice(List<MyNewsResponseBean> myNewsResponseBean);
    }

    interface Presenter extends BasePresenter<View> {

        void loadMyNews(boolean isMore,int typeId);

    }
}
