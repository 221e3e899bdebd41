/*
 * Pairs the expired-gift screen's view and presenter: the presenter loads the list by type and
 * deletes an entry by log id, then reports back through the three view callbacks.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift.mygiftpast;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.MyGiftListBean;

import java.util.List;

/**
 * 我的礼包-已失效-Contract
 */

public class MyGiftPastContract {
    interface View extends BaseView {
        void loadPastGift(List<MyGiftListBean> giftList);

        void deleteSuccess();

        void refreshView();
    }

    interface Presenter extends BasePresenter<View> {
        void loadMyGift(int type);

        void deleteGift(int logId);
    }
}
