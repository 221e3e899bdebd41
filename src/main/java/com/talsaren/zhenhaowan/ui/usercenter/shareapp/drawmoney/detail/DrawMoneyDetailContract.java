/*
 * Pairs the detail screen's view and presenter. The view calls loadDetail with a record id, and
 * the presenter answers through showDetail on success or through onFailure with an error code and
 * message.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.detail;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.DrawMoneyRecordDetailBean;

public interface DrawMoneyDetailContract {
    interface View extends BaseView {

        void showDetail(BaseResponseBean<DrawMoneyRecordDetailBean> data);

        void onFailure(int code, String message);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The id is the one the view reads from the record it was opened with.
         */
        void loadDetail(int id);
    }
}
