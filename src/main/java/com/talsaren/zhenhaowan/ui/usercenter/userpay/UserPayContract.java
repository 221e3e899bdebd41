/*
 * Defines how the payment screen and its presenter talk to each other. The presenter requests
 * orders, the balance, the pay status and the pay methods, and answers through the View callbacks.
 * It also reads the chosen pay method and the current order number back from the view.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.AliResponseBean;
import com.talsaren.zhenhaowan.bean.MiniWxResponseBean;
import com.talsaren.zhenhaowan.bean.PayMethodBean;
import com.talsaren.zhenhaowan.bean.WechatResponseBean;

public class UserPayContract {
    interface View extends BaseView {
        void showPayStatus(UserPayPresenter.StatusResponseBean statusResponseBean);

        void showRest(UserPayPresenter.InfoResponseBean data);

        PayMethodBean getPayMethod();

        void showPayMethod(PayMethodBean bizData);

        /**
         * The presenter calls this when a pay-status query times out, and resends the query with
         * the order number it returns.
         */
        String getmOrderSn();

        void requestPay(WechatResponseBean data);

        void requestPay(MiniWxResponseBean data);

        void requestPay(AliResponseBean data);

        void requestComplete();

        void showPayStatusStr(String msg);

        void showNetworkError(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void requestOrder(int type, Double amount);

        void requestAccountRest();

        void requestPayStatus(String orderSn);

        void getPayMethod();
    }

}
