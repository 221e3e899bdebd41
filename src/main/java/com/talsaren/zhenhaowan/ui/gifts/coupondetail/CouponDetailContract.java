/*
 * Pairs the coupon-detail screen's view and presenter interfaces. The presenter requests goods
 * details, pay methods and the account rest, creates orders and queries pay status, and the view
 * receives each result through its show, requestPay and buySuccess callbacks.
 */
package com.talsaren.zhenhaowan.ui.gifts.coupondetail;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.AliResponseBean;
import com.talsaren.zhenhaowan.bean.CouponStatusResponseBean;
import com.talsaren.zhenhaowan.bean.MiniWxResponseBean;
import com.talsaren.zhenhaowan.bean.PayMethodBean;
import com.talsaren.zhenhaowan.bean.WechatResponseBean;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayPresenter;

public class CouponDetailContract {
    interface View extends BaseView{

        void showGoodsDetail(CouponDetailPresenter.CouponDetails result);

        void showPayMethod(PayMethodBean result);

        void showRest(UserPayPresenter.InfoResponseBean result);

        /**
         * Lets the presenter read the current order number back from the view.
         */
        String getmOrderSn();

        void requestPay(WechatResponseBean result);

        /**
         * requestPay is overloaded by response type, so each pay channel's result reaches its own
         * handler.
         */
        void requestPay(MiniWxResponseBean result);

        void requestPay(AliResponseBean result);

        void showPayStatus(CouponStatusResponseBean data);

        void buySuccess(String data);

        void showNetworkError(String string);

        PayMethodBean getInitPayMethod();
    }

    interface Presenter extends BasePresenter<View>{


        void requestGoods(int goodsId);

        void getPayMethod();

        void requestAccountRest();

        /**
         * Takes the coupon id, the pay method id and an order number together.
         */
        void requestOrder(int payCouponId, int payMethodId, String orderSn);


        /**
         * Looks up pay status by order number; the result reaches the view through showPayStatus.
         */
        void requestPayStatus(String sn);
    }
}
