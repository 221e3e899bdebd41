/*
 * Sets the calls between the screen listing games with active gifts and its presenter. The
 * presenter loads a first page or the next one, and the view gets the list, an error message, or
 * whether more pages can load.
 */
package com.talsaren.zhenhaowan.ui.gifts.activegifts;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.ActiveGiftsGameBean;

import java.util.List;

public interface ActiveGiftsListedGameContract {
    interface View extends BaseView {
        void showNetworkError(String errorMsg);

        void showList(List<ActiveGiftsGameBean> list, boolean isLoadMore);

        void setEnableLoadMore(boolean enable);
    }

    interface Presenter extends BasePresenter<View> {
        void loadList(boolean isLoadMore);
    }
}
