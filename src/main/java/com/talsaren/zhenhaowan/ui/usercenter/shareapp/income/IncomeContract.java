/*
 * Defines the two sides of the income list screen. The presenter loads pages of income records for
 * an optional month and keeps per-month totals. The view renders each page, switches load-more on
 * or off and reports failures.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.income;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.IncomeRecordBean;

import java.util.HashMap;
import java.util.List;

public interface IncomeContract {

    interface View extends BaseView {

        void showIncome(List<IncomeRecordBean> list, boolean isLoadMore);

        void setEnableLoadMore(boolean isEnable);

        void onFailure(int errno, String msg);


    }

    interface Presenter extends BasePresenter<View> {
        List<HashMap<String, String>> getMonthAmout();

        void loadIncome(String month, boolean isLoadMore);
    }
}
