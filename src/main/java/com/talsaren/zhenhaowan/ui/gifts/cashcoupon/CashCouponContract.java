package com.talsaren.zhenhaowan.ui.gifts.cashcoupon;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.CashCouponBean;

import java.util.List;

/**
 * Contract for the coupon overview page. The presenter loads the data and pushes it back only
 * through these View callbacks.
 */
public interface CashCouponContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * 加载列表数据
         *
         * @param isLoadMore 是否为加载更多
         */
        void loadListData(boolean isLoadMore);

        /**
         * 加载通用代金券和专享代金券的数量（如通用券10张  专享券2张）
         */
        void loadCurrencyAndSpecialCount();
    }

    /**
     * Coupon counts and the game list arrive through separate callbacks.
     */
    interface View extends BaseView {
        /**
         * 展示列表数据
         *
         * @param datas      列表数据
         * @param isLoadMore 是否为加载更多数据  true 为加载更多   false  为下拉刷新
         */
        void showListData(List<CashCouponBean.CashCouponGameBean> datas, boolean isLoadMore);

        /**
         * 展示通用代金券和专享代金券的数量
         *
         * @param currencyCount    通用代金券数量
         * @param countSpecialCash 专享代金券数量
         */
        void showCurrencyAndSpecialCount(int currencyCount, int countSpecialCash);

        /**
         * 设置是否可以加载更多
         *
         * @param enable 是否可加载更多 true 可以
         */
        void setLoadMoreEnable(boolean enable);
    }
}
