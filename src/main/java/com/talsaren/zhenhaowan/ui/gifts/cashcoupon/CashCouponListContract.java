/*
 * Defines what the voucher list screen and its presenter expect of each other. The presenter pages
 * either a general or an exclusive voucher list, chosen by couponType (1 or 2), or a list for one
 * game by gameId. It also runs payment: it fetches pay methods, places an order, checks its status
 * and reads the account balance. The view receives pages, load-more state, pay methods, the order
 * response for the matching payment type, order status, balance and the outcome of receiving a
 * gift.
 */
package com.talsaren.zhenhaowan.ui.gifts.cashcoupon;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.AliResponseBean;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.CashCouponBean;
import com.talsaren.zhenhaowan.bean.CouponStatusResponseBean;
import com.talsaren.zhenhaowan.bean.GiftBean;
import com.talsaren.zhenhaowan.bean.MiniWxResponseBean;
import com.talsaren.zhenhaowan.bean.PayMethodBean;
import com.talsaren.zhenhaowan.bean.WechatResponseBean;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayPresenter;

import java.util.List;

public interface CashCouponListContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取列表数据
         *
         * @param isMore     是否为加载更多   true:加载更多   false:下拉刷新
         * @param couponType 列表类型    1:通用代金券列表数据   2:专属代金券列表
         */
        void loadCommonOrSpecialList(boolean isMore, int couponType);

        /**
         * 加载数据
         *
         * @param isLoadMore 是否为加载更多
         * @param gameId     游戏ID
         */
        void loadList(boolean isLoadMore, int gameId);

        /**
         * 请求支付方式
         */
        void getPayMethod();

        /**
         * 请求支付结果
         *
         * @param orderSn orderSn
         */
        void requestPayStatus(String orderSn);

        /**
         * 请求下单
         *
         * @param productId 商品ID
         * @param payCode   支付方式
         * @param totalFee  总额
         */
        void requestOrder(int productId, int payCode, String totalFee);

        /**
         * 请求账号余额
         */
        void requestAccountRest();
    }

    interface View extends BaseView {

        void showNetworkError(String msg);

        void showPayMethod(PayMethodBean bean);

        /**
         * The presenter reads the current order number from the view when it checks payment
         * status.
         */
        String getmOrderSn();

        void showPayStatus(CouponStatusResponseBean bean);

        /**
         * Three overloads take the order response, one for each response type the presenter can
         * get back.
         */
        void requestPay(AliResponseBean bean);

        void requestPay(WechatResponseBean bean);

        void requestPay(MiniWxResponseBean bean);

        void showRest(UserPayPresenter.InfoResponseBean bean);

        /**
         * The view reports the pay method it starts with, separate from the methods shown through
         * showPayMethod.
         */
        PayMethodBean getInitPayMethod();

        /**
         * 展示列表
         *
         * @param bean       列表数据
         * @param isLoadMore 是否为加载更多
         */
        void showList(List<CashCouponBean.CashCouponGameListBean> bean, boolean isLoadMore);

        /**
         * 设置能否加载更多
         *
         * @param enable 是否可加载更多
         */
        void setEnableLoadMore(boolean enable);

        /**
         * Receives both the server's response and the gift that was received.
         */
        void receivedSuccess(BaseGiftReceiveResponseBean bean, GiftBean giftBean);

        /**
         * The error text comes with a flag for whether the device runs Android 10.
         */
        void showReceivedError(String error, boolean isAndroid10);
    }
}
