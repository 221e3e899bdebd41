/*
 * Loads paged gift lists from DataManager into the attached view and claims single gifts. Each
 * request bean is filled, signed, run through TransformUtils.rxSchedulerHelper and registered with
 * addSubscribe, so unsubscribe can release them through the base class. Both list loaders keep an
 * offset counter. A fresh load resets it to 0, each successful page adds its item count, and
 * load-more stays on only while the counter is below the server's total count. loadGifts and
 * receiveGift rely on CommonSubscriber callbacks. loadGiftList subscribes with plain lambdas and
 * checks the result code and signature itself.
 */
package com.talsaren.zhenhaowan.ui.games.giftlist;

import androidx.annotation.NonNull;

import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GiftNormalListRequestBean;
import com.talsaren.zhenhaowan.bean.GiftNormalReceiveRequestBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class GiftListPresenter extends RxPresenter<GiftListContract.View> implements GiftListContract.Presenter{
    private final @NonNull
    DataManager dataManager;
    /**
     * Offset for loadGifts: how many gifts of the current game list are already loaded. For
     * example, with a total count of 25, two pages of 10 give 20, and 20 < 25 keeps load-more on;
     * a third page of 5 gives 25 and turns it off.
     */
    private int giftSize;
    @Inject
    public GiftListPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {unSubscribe();

    }

    @Override
    public void loadGifts(boolean isLoadMore,int gameId) {
        // A first or refresh load restarts at offset 0. A load-more keeps the running count, so
        // the next page starts right after the rows already shown.
        if(!isLoadMore)
            giftSize = 0;
        GiftNormalListRequestBean requestBean = new GiftNormalListRequestBean();
        // Offset equals the number of gifts received so far; sign() runs only after game id and
        // offset are set.
        requestBean.setGameId(gameId).setOffset(giftSize).sign();
        addSubscribe(dataManager.getGiftList(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<GiftsBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<GiftsBean> data) {
                        // The counter grows before the view is updated, so the load-more check
                        // below counts this page too.
                        giftSize += data.getList().size();
                        if(isLoadMore)
                            mView.showMoreGifts(data.getList());
                        else
                            mView.showGifts(data.getList());
                        // Load-more stays enabled only while fewer gifts are loaded than the total
                        // count the server reported.
                        mView.setEnableLoadMore( giftSize < data.getCount());
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // The empty-data code shows an empty list instead of an error, or ends
                        // load-more on a later page. Every other code returns false.
                        if(code == Constants.ERROR_CODE_NULL_DATA){
                            if(isLoadMore)
                                mView.setEnableLoadMore(false);
                            else
                                mView.showGifts(new ArrayList<>());
                            return true;
                        }
                        return false;
                    }
                }));
    }

    @Override
    public void receiveGift(int giftId) {
        // A non-positive id is rejected locally with an error message, and no request is sent.
        if(giftId <= 0){
            mView.showReceivedError("礼包码异常");
            return;
        }
        GiftNormalReceiveRequestBean requestBean = new GiftNormalReceiveRequestBean();
        requestBean.setGiftId(giftId).sign();
        addSubscribe(dataManager.receiveGift(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<GiftDetailPresenter.GiftReceive>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<GiftDetailPresenter.GiftReceive> data) {
                        // The view may have left the screen while the request was pending; in that
                        // case the result is dropped.
                        if(!mView.isActive())return;
                        mView.receivedSuccess(giftId,data.getData());
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // Returns false for every code, so none gets the empty-data handling that
                        // loadGifts applies.
                        return false;
                    }
                }));
    }

    /**
     * Offset shared by the hot-sale and the recommended lists. Only a non-load-more call of
     * loadGiftList resets it to 0.
     */
    int hotgiftSize;
    @Override
    public void loadGiftList(boolean isLoadMore, int type) {
        if (!isLoadMore)
            hotgiftSize = 0;
        BaseListRequestBean requestBean = new BaseListRequestBean();
        requestBean.setOffset(hotgiftSize).sign();
        // Type 1 selects the hot-sale source; any other value uses the recommended source. Both
        // branches fill the same counter.
        addSubscribe((type == 1 ?
                dataManager.getHotSaleGift(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribe(listBean -> {
                    // A page is used only if the request succeeded and its signature checks out.
                    // Otherwise nothing is shown and the load-more state stays as it was.
                    if (listBean.RequestSuccess() && listBean.checkSign()) {
                        hotgiftSize += listBean.getData().getList().size();
                        if (isLoadMore)
                            mView.showMoreHotSaleGiftList(listBean.getData().getList());
                        else
                            mView.showHotSaleGiftList(listBean.getData().getList());
                        mView.setEnableLoadMore(hotgiftSize < listBean.getData().getCount());
                    }
                }, e -> {
                    // On a stream error the view gets a message and is switched back to its main
                    // state.
                    mView.showErrMsg("网络出错");
                    mView.stateMainView();
                }, () -> {
                }) :
                dataManager.getRecomGiftList(requestBean)
                        .compose(TransformUtils.rxSchedulerHelper())
                        .subscribe(listBean -> {
                            if (listBean.RequestSuccess() && listBean.checkSign()) {
                                hotgiftSize += listBean.getData().getList().size();
                                if (isLoadMore)
                                    mView.showMoreRecommendGiftList(listBean.getData().getList());
                                else
                                    mView.showRecommendGiftList(listBean.getData().getList());
                                mView.setEnableLoadMore(hotgiftSize < listBean.getData().getCount());
                            }
                        }, e -> {
                            mView.showErrMsg("网络出错");
                            mView.stateMainView();
                        }, () -> {
                        })));
    }
}
