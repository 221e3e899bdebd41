/*
 * Defines the contract for the gift detail screen. The presenter loads a gift by id and type and
 * submits claims. The view receives the loaded gift, a claim result, or an error flagged as
 * network or not.
 */
package com.talsaren.zhenhaowan.ui.games.giftdetail;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.GiftBean;

public interface GiftDetailContract {

    interface Presenter extends BasePresenter<View> {

        void loadGiftDetial(int giftId,int type);

        void receiveGift(GiftBean giftBean, int type);

    }

    interface View extends BaseView {

        void receivedSuccess(BaseGiftReceiveResponseBean result,GiftBean giftBean);

        void showReceivedError(String msg,boolean isNetWorkError);

        void showGiftInfo(GiftBean giftBean);

    }

}
