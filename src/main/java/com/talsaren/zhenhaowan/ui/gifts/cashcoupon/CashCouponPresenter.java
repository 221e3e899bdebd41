/*
 * Loads the cash-coupon game list page by page and the counts of common and subject coupons, and
 * pushes results to the contract's view. Each request signs its bean, goes through the shared
 * scheduler transform and is registered with addSubscribe, so unsubscribe can cancel all of them.
 * subscribe loads the first page only while the network is connected, and paging depends on
 * gameListOffset, which each successful page advances.
 */
package com.talsaren.zhenhaowan.ui.gifts.cashcoupon;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.CashCouponBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.util.LyToast;

import javax.inject.Inject;

public class CashCouponPresenter extends RxPresenter<CashCouponContract.View> implements CashCouponContract.Presenter {

    @NonNull
    private final DataManager dataManager;

    /**
     * Number of list items received so far; it is the next request's offset and is compared with
     * the server total to decide whether more pages remain.
     */
    private int gameListOffset;


    @Inject
    public CashCouponPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void subscribe() {
        if (NetworkUtils.isConnected()) {
            // Offline, no request is made and stateNetError runs instead.
            loadListData(false);
        } else {
            stateNetError();
        }
    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }


    //获取代金券游戏列表
    @Override
    public void loadListData(final boolean isLoadMore) {
        // A refresh restarts at offset 0; a load-more keeps the offset built up by earlier pages.
        if (!isLoadMore) {
            gameListOffset = 0;
        }
        BaseListRequestBean bean = new BaseListRequestBean();
        bean.setOffset(gameListOffset);

        bean.sign();
        addSubscribe(dataManager.getCashCouponGameList(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<CashCouponBean.CashCouponGameBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<CashCouponBean.CashCouponGameBean> bean) {
                        // A response failing its signature check changes no state and only shows a
                        // network-error toast.
                        if (bean.checkSign()) {
                            // Example: offset 0, a page of 10 and count 25 gives offset 10 and
                            // load-more stays on; once the offset reaches 25, 25 < 25 is false and
                            // load-more turns off.
                            gameListOffset += bean.getList().size();
                            mView.showListData(bean.getList(), isLoadMore);
                            mView.setLoadMoreEnable(gameListOffset < bean.getCount());
                        } else {
                            LyToast.showLyToast(App.CONTEXT.getString(R.string.msg_network_request_error), LyToast.ToastType.ERROR);

                        }
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        // Returns false for every code and message, adding no handling of its own.
                        return false;
                    }
                }));
    }


    //获取代金券和专属券数量
    @Override
    public void loadCurrencyAndSpecialCount() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.sign();
        addSubscribe(dataManager.getCashCouponSpecialCount(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<CashCouponBean.CashCouponSpecialCount>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<CashCouponBean.CashCouponSpecialCount> bean) {
                        if (bean.checkSign()) {
                            // The common coupon count is passed first, the subject coupon count
                            // second.
                            mView.showCurrencyAndSpecialCount(bean.getData().getCommonCouponCnt(), bean.getData().getSubjectCouponCnt());
                        } else {
                            LyToast.showLyToast(App.CONTEXT.getString(R.string.msg_network_request_error), LyToast.ToastType.ERROR);
                        }
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        return false;
                    }
                }));
    }
}
