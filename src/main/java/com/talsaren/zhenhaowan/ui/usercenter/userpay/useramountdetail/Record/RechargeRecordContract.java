/*
 * Defines the contract between the recharge-record screen and its presenter. The presenter loads
 * pages of charge items, optionally for one month, and loads single order details. The view
 * receives these through its show methods. getMonthAmout supplies per-month totals for the headers
 * and the month picker.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

import java.util.HashMap;
import java.util.List;

public class RechargeRecordContract {
    interface View extends BaseView {
        void showUserRecord(List<RechargeRecordPresenter.ChargeItem> chargeItems);
        void showMoreUserRecord(List<RechargeRecordPresenter.ChargeItem> chargeItems);
        void showRecordRechargeDetails(String orderId, RechargeRecordPresenter.ChargeItemInfo info);
        void setEnableLoadMore(boolean enable);

    }

   interface   Presenter extends BasePresenter<View> {
        void loadRecord(String filter, boolean isLoadMore);
        void RecordRechargeDetails(String orderId);
        List<HashMap<String,String>> getMonthAmout();
    }
}
