/*
 * Pairs the invite-records view with its presenter, which answers getInviteList through the view's
 * three callbacks.
 */
package com.talsaren.zhenhaowan.ui.usercenter.invitedrecords;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;

import java.util.List;

public interface InviteRecordsContract {
    interface  View extends BaseView{
        void showNewest(BaseResponseListBean<InviteRecordsPresenter.InviteBean> bean);

        void showMoreNewest(List<InviteRecordsPresenter.InviteBean> list);

        void LoadMoreEnd();
    }
    interface Presenter extends BasePresenter<InviteRecordsContract.View> {
        /**
         * isMore false reloads from the first page; true fetches the page after the rows already
         * received.
         */
        void getInviteList(boolean isMore);
    }
}
