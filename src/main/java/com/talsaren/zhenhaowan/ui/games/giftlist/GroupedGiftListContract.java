/*
 * Defines the contract between the grouped gift list screen and its presenter. The presenter loads
 * every gift of one game with loadAllGift and claims a gift by id and gift type. The view receives
 * results either as a ready grouped list through showAllGift or as raw pages that it groups
 * itself. It also receives claim results and a load-more switch.
 */
package com.talsaren.zhenhaowan.ui.games.giftlist;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.ActiveGiftLiteBean;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.bean.GroupGiftItemBean;

import java.util.List;

public interface GroupedGiftListContract {
    interface View extends BaseView {

        void showGifts(List<GiftsBean> data);

        void showMoreGifts(List<GiftsBean> data);

        void showMoreActiveGifts(List<ActiveGiftLiteBean> data);

        void showAllGift(List<GroupGiftItemBean> data);

        void showNetworkError(String data);

        void setEnableLoadMore(boolean state);

        /**
         * 领取礼包成功
         */
        void receivedSuccess(int giftId, BaseGiftReceiveResponseBean info);

        void showReceivedError(String s);

    }

    interface Presenter extends BasePresenter<View> {
        void loadAllGift(int gameId);

        /**
         * 领取礼包码 或者 领取激活码
         */
        void receiveGift(int giftId, int giftType);

    }
}
