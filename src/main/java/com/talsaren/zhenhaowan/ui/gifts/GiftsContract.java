/*
 * Defines how the gifts screen and its presenter talk to each other. The view asks for the gift
 * list, more pages and gift claims. The presenter answers through the View callbacks by sending
 * each list section, marking an empty section, reporting a claim result or an error, and
 * signalling the end of a list load.
 */
package com.talsaren.zhenhaowan.ui.gifts;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.GiftRecommendBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.bean.HotGiftBean;
import com.talsaren.zhenhaowan.bean.HotSaleGiftBean;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailPresenter;

import java.util.List;

/**
 * 礼包的契约类
 *
 */

public interface GiftsContract {
    interface Presenter extends BasePresenter<View> {
        void loadGifts(boolean more);

        void loadGiftList();

        /**
         * type names the section the claimed gift came from and is passed back unchanged to
         * receivedSuccess.
         */
        void receiveGift(int giftId, int type);
    }

    interface View extends BaseView {
        void setEnableLoadMore(boolean enable);

        void showGifts(List<GiftsBean> newsData);

        void showMoreGifts(List<GiftsBean> newsData);

        void showNetworkError(String error);

        void receivedSuccess(int giftId, GiftDetailPresenter.GiftReceive info, int type);

        void showReceivedError(String error);

        void showHotGiftList(List<HotGiftBean.DataBean.ListBean> data);

        void showHotSaleGiftList(List<HotSaleGiftBean.DataBean.ListBean> data);

        void showRecommendGiftList(List<GiftRecommendBean.DataBean.ListBean> data);

        /**
         * The int names the empty section; GiftsFragment reads 0 as hot gifts, 1 as hot-sale gifts
         * and any other value as recommended gifts.
         */
        void showNullData(int i);

        /**
         * Sent after the section callbacks of one list load so the view can build its rows from
         * everything it has collected.
         */
        void requestListFinish();
    }
}
