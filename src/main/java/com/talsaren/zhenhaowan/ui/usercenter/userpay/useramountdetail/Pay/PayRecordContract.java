/*
 * Pairs the pay-record screen's view and presenter. The presenter loads filtered, paged pay
 * records and the details of one order. The view gets a first page, appended pages, the
 * end-of-data signal and a detail item to show.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

import java.util.HashMap;
import java.util.List;

public class PayRecordContract {

    interface View extends BaseView {
        void showUserPay(List<PayRecordPresenter.PayItem> items);
        void showMoreUserPay(List<PayRecordPresenter.PayItem> items);
        void setEnableLoadMore(boolean enable);
        void showRecordPayDetails(String orderNo, PayRecordPresenter.PayItemDetails item);
    }

    interface Presenter extends BasePresenter<View> {
        void loadPayRecord(String type, String month, boolean isLoadmore);
        void recordPayDetails(String orderId,int type);

        /**
         * The fragment treats the result as maps keyed by yyyy-MM month strings, each holding that
         * month's total.
         */
        List<HashMap<String, String>> getMonthAmout();
    }
}
