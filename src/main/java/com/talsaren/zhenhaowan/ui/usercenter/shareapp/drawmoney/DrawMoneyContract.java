/*
 * Ties the withdrawal list screen to its presenter. The view receives pages of records, the
 * load-more state and failures. The presenter loads pages for an optional month and exposes the
 * totals for each month.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.DrawMoneyRecordBean;

import java.util.HashMap;
import java.util.List;

public interface DrawMoneyContract {

    interface View extends BaseView {

        void setEnableLoadMore(boolean enable);

        /**
         * isLoadMore tells the view whether to append the records or replace the list.
         */
        void showDrawMoney(List<DrawMoneyRecordBean> records, boolean isLoadMore);

        void onFailure(int code, String msg);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Each map uses a month string as its key and a total amount as its value; the view looks
         * totals up by its yyyy-MM header text.
         */
        List<HashMap<String, String>> getMonthAmout();

        void loadDrawMoney(String date, boolean isLoadMore);

    }
}
