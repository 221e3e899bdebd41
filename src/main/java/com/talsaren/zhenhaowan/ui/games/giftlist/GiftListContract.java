/*
 * Defines the contract between the game-detail gift list screen and its presenter. The presenter
 * loads either a game's gifts or a typed gift list, each with a load-more flag, and claims gifts
 * by id. The view receives first pages through show* methods and later pages through showMore*
 * methods. It can also switch load-more on or off and is told whether a claim succeeded. Claim
 * results reuse GiftDetailPresenter.GiftReceive.
 */
package com.talsaren.zhenhaowan.ui.games.giftlist;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.GiftRecommendBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.bean.HotSaleGiftBean;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailPresenter;

import java.util.List;

/**
 * 游戏详情->礼包列表
 */
public interface GiftListContract {
    interface View extends BaseView {

        void showGifts(List<GiftsBean> list);

        void showMoreGifts(List<GiftsBean> gifts);

        void showNetworkError(String msg);

        /**
         * giftId is the id that was passed to receiveGift, so the view can update that gift's
         * row.
         */
        void receivedSuccess(int giftId, GiftDetailPresenter.GiftReceive receive);

        void showReceivedError(String msg);

        void setEnableLoadMore(boolean enable);

        void showHotSaleGiftList(List<HotSaleGiftBean.DataBean.ListBean> list);

        void showMoreHotSaleGiftList(List<HotSaleGiftBean.DataBean.ListBean> list);

        void showMoreRecommendGiftList(List<GiftRecommendBean.DataBean.ListBean> list);

        void showRecommendGiftList(List<GiftRecommendBean.DataBean.ListBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void loadGifts(boolean isMore, int gameId);

        void loadGiftList(boolean isLoadMore, int type);

        void receiveGift(int giftId);
    }
}
