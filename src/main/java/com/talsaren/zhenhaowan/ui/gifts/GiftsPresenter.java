/*
 * Loads the paged gift list, claims a gift, and loads three gift lists (hot, hot-sale,
 * recommended) for GiftsContract.View. Each request bean is signed, sent through DataManager,
 * moved onto the schedulers given by TransformUtils.rxSchedulerHelper(), and registered with
 * addSubscribe. unsubscribe() hands off to the base unSubscribe(). The field giftSize carries the
 * paging offset from a refresh into the load-more calls that follow it.
 */
package com.talsaren.zhenhaowan.ui.gifts;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GiftNormalReceiveRequestBean;
import com.talsaren.zhenhaowan.bean.GiftRecommendBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.bean.HotGiftBean;
import com.talsaren.zhenhaowan.bean.HotSaleGiftBean;
import com.talsaren.zhenhaowan.bean.SearchGiftRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailPresenter;

import io.reactivex.Flowable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Listens to user actions from the UI ({@link GiftsFragment}), retrieves the data and updates the
 * UI as required.
 */
public class GiftsPresenter extends RxPresenter<GiftsContract.View> implements
        GiftsContract.Presenter {

    /**
     * Codes passed to showNullData so the view knows which of loadGiftList's three lists came back
     * unsuccessful or with a failed signature check.
     */
    public static final int TYPE_ERROR_GIFT_HOT = 0;
    public static final int TYPE_ERROR_GIFT_HOT_SALE = 1;
    public static final int TYPE_ERROR_GIFT_RECOMMEND = 2;

    @NonNull
    private final DataManager dataManager;

    /**
     * Number of gifts received since the last refresh. It is sent as the offset of the next page
     * and compared with the server's total count to decide whether load-more stays enabled.
     */
    private int giftSize;

    @Inject
    public GiftsPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void subscribe() {
        // With a connection this starts a first-page load; without one, no request is made and
        // only stateNetError() runs.
        if (NetworkUtils.isConnected()) {
            loadGifts(false);
        } else {
            stateNetError();
        }
    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    /**
     * 获取礼包列表
     */
    @Override
    public void loadGifts(final boolean isLoadMore) {
        // A refresh resets the offset to 0 so the first page is fetched again. Load-more keeps the
        // running count.
        if (!isLoadMore) {
            giftSize = 0;
        }
        SearchGiftRequestBean searchGiftRequestBean = new SearchGiftRequestBean();
        searchGiftRequestBean.setOffset(giftSize).sign();
        Flowable<BaseResponseListBean<GiftsBean>> giftFlowable =
                dataManager.getGiftList(searchGiftRequestBean)
                        .compose(TransformUtils.rxSchedulerHelper());

        addSubscribe(giftFlowable.subscribeWith(new CommonSubscriber<BaseResponseListBean<GiftsBean>>(this) {

            @Override
            protected void onSuccess(BaseResponseListBean<GiftsBean> responseBean) {
                // A response whose signature check fails is not shown. The view gets a network
                // error and giftSize is left unchanged.
                if (responseBean.checkSign()) {
                    // Example: a refresh returns 20 items with count 45, so giftSize becomes 20
                    // and 20 < 45 keeps load-more on. Pages of 20 and then 5 bring it to 45, and
                    // 45 < 45 turns load-more off.
                    giftSize += responseBean.getList().size();
                    if (isLoadMore) {
                        mView.showMoreGifts(responseBean.getList());
                    } else {
                        mView.showGifts(responseBean.getList());
                    }
                    mView.setEnableLoadMore(giftSize < responseBean.getCount());
                } else {
                    mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                }
            }

            @Override
            protected boolean onFailure(int code, String message) {
                // Only ERROR_CODE_NULL_DATA is answered here, without an error: a refresh shows an
                // empty list and load-more is disabled; any other code returns false.
                if (code == Constants.ERROR_CODE_NULL_DATA) {
                    if (isLoadMore) {
                        mView.setEnableLoadMore(false);
                    } else {
                        mView.showGifts(new ArrayList<>());
                    }
                    return true;
                }
                return false;
            }
        }));
    }

    /**
     * 领取礼包
     */
    @Override
    public void receiveGift(int giftId, final int type) {
        // Ids of zero or below are rejected locally with an error message, and no request is sent.
        if (giftId <= 0) {
            //礼包码异常
            mView.showReceivedError("礼包码异常");
            return;
        }
        GiftNormalReceiveRequestBean giftReceiveRequestBean = new GiftNormalReceiveRequestBean();
        giftReceiveRequestBean.setGiftId(giftId).sign();
        Flowable<BaseResponseBean<GiftDetailPresenter.GiftReceive>> giftFlowable =
                dataManager.receiveGift(giftReceiveRequestBean)
                        .compose(TransformUtils.rxSchedulerHelper());

        addSubscribe(giftFlowable.subscribeWith(new CommonSubscriber<BaseResponseBean<GiftDetailPresenter.GiftReceive>>(this) {
            @Override
            protected void onSuccess(BaseResponseBean<GiftDetailPresenter.GiftReceive> responseBean) {
                // The result is dropped once the view is no longer active, so no success callback
                // reaches a view that has gone away.
                if (!mView.isActive()) {
                    return;
                }
                // giftId and type are passed back unchanged so the view can tell which gift and
                // which list the result belongs to.
                mView.receivedSuccess(giftId, responseBean.getData(), type);
            }

            @Override
            protected boolean onFailure(int code, String message) {
                // No failure code is handled here; every code returns false.
                return false;
            }
        }));
    }

    /**
     * 礼包页面获取三个列表
     */
    @Override
    public void loadGiftList() {
        // One signed request bean is shared by all three calls.
        BaseListRequestBean requestBean = new BaseListRequestBean();
        requestBean.sign();
        // concatArrayDelayError subscribes to the three sources one after another, so results
        // arrive in the order hot, hot-sale, recommended. An error in one source does not stop the
        // later ones; it is delivered after all have run. The error handler then runs instead of
        // the completion handler.
        addSubscribe(
        Flowable
                .concatArrayDelayError(dataManager.getHotGift(requestBean),
                        dataManager.getHotSaleGift(requestBean),
                        dataManager.getRecomGiftList(requestBean))
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribe(o -> {
                    //1.热门礼包
                    if (o instanceof HotGiftBean) {
                        HotGiftBean responseBean = (HotGiftBean) o;
                        // Each list is shown only when both RequestSuccess() and checkSign() pass.
                        // Otherwise showNullData gets that list's type code.
                        if (responseBean.RequestSuccess() && responseBean.checkSign()) {
                            mView.showHotGiftList(responseBean.getData().getList());
                        } else {
                            mView.showNullData(TYPE_ERROR_GIFT_HOT);
                        }
                    }
                    //2.特价礼包
                    else if (o instanceof HotSaleGiftBean) {
                        HotSaleGiftBean responseBean = (HotSaleGiftBean) o;
                        if (responseBean.RequestSuccess() && responseBean.checkSign()) {
                            mView.showHotSaleGiftList(responseBean.getData().getList());
                        } else {
                            mView.showNullData(TYPE_ERROR_GIFT_HOT_SALE);
                        }
                    }
                    //3.游戏推荐礼包
                    else if (o instanceof GiftRecommendBean) {
                        GiftRecommendBean responseBean = (GiftRecommendBean) o;
                        if (responseBean.RequestSuccess() && responseBean.checkSign()) {
                            mView.showRecommendGiftList(responseBean.getData().getList());
                        } else {
                            mView.showNullData(TYPE_ERROR_GIFT_RECOMMEND);
                        }
                    }
                }, throwable -> {
                    // On any stream error the view shows a message and returns to its main state,
                    // and requestListFinish() is not called.
                    mView.showErrMsg("网络出错");
                    mView.stateMainView();
                }, () -> {
                    mView.requestListFinish();
                }));
    }
}
