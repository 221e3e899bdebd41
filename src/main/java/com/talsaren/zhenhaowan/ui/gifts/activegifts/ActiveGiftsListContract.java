package com.talsaren.zhenhaowan.ui.gifts.activegifts;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.ActiveGiftLiteBean;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.GiftBean;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ActiveGiftsListContract {

    /**
     * View side of the activity-gift list for a single game.
     */
    interface View extends BaseView {

        /**
         * show list
         * @param list 礼包列表
         * @param isLoadMore 是否加载更多
         */
        void showList(List<ActiveGiftLiteBean> list, boolean isLoadMore);

        /**
         * 让上拉加载更多可用
         * @param enable 是否可用
         */
        void setEnableLoadMore(boolean enable);

        void showNetworkError(String msg);

        void showReceivedError(String msg, boolean isLoadMore);

        /**
         * 领取成功
         */
        void receivedSuccess(BaseGiftReceiveResponseBean info, GiftBean giftBean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 用游戏id 来获取礼包
         */
        void loadList(boolean isLoadMore, int gameid);

        /**
         * Claims the given gift. On success the view gets receivedSuccess with the server response
         * and this same gift bean.
         */
        void receiveGift(GiftBean giftBean);
    }
}
