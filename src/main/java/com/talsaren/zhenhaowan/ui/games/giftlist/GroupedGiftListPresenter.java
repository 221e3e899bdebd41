/*
 * Loads a game's normal gifts and its active gifts as two separate requests, merges them into one
 * grouped list for the view, and claims a single gift of either kind. loadAllGift wraps each
 * request's outcome in an Observable whose emitter is kept in a field. The request callbacks push
 * their list through that emitter, and a zip of the two delivers the merged list once both have
 * arrived. The emitter fields are the state shared between loadAllGift and the two private
 * loaders, so the zip must be subscribed before the loaders run. Claiming a gift picks the normal
 * or the active endpoint by type and reports back only while the view is active.
 */
package com.talsaren.zhenhaowan.ui.games.giftlist;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.ActiveGiftLiteBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GiftNormalListRequestBean;
import com.talsaren.zhenhaowan.bean.GiftNormalReceiveRequestBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.bean.GroupGiftItemBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailPresenter;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListPresenter;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListedGamePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupedGiftListPresenter extends RxPresenter<GroupedGiftListContract.View> implements GroupedGiftListContract.Presenter{

    @NonNull
    private final DataManager dataManager;

    /**
     * Both are set when loadAllGift's zip subscribes and are replaced on each later call; while
     * they are null, the loaders' callbacks skip emitting.
     */
    ObservableEmitter<List<GiftsBean>> normalGiftObservableEmitter;
    ObservableEmitter<List<ActiveGiftLiteBean>> activeGiftObservableEmitter;

    /**
     * Each loader resets this to 0 before using it as the request offset, so every request starts
     * at the first entry.
     */
    private int giftSize;

    @Inject
    public GroupedGiftListPresenter(@NonNull DataManager dataManager){
        this.dataManager = dataManager;
    }

    /**
     * Nothing loads on subscribe; the view has to call loadAllGift itself.
     */
    @Override
    public void subscribe() {

    }

    /**
     * 加载游戏内的游戏礼包列表
     *
     * @param gameId
     */
    private void loadGifts(int gameId) {
        giftSize = 0;
        GiftNormalListRequestBean requestBean = new GiftNormalListRequestBean();
        requestBean.setGameId(gameId).setOffset(giftSize).sign();

        //活动礼包
        ActiveGiftsListedGamePresenter.ActiveGiftsRequestBean activeGiftsRequestBean = new ActiveGiftsListedGamePresenter.ActiveGiftsRequestBean();
        activeGiftsRequestBean.setType(2).setOffset(giftSize).setRows(999).sign();

        // When a response passes its signature check, its list goes to the normal-gift emitter,
        // which then completes; this supplies the first source of loadAllGift's zip.
        addSubscribe(dataManager.getGiftList(requestBean)
                .compose(TransformUtils.<BaseResponseListBean<GiftsBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<GiftsBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<GiftsBean> response) {
                        if (response.checkSign()) {
                            if (normalGiftObservableEmitter != null) {
                                normalGiftObservableEmitter.onNext(response.getList());
                                normalGiftObservableEmitter.onComplete();
                            }

                        } else {
                            // A response that fails the signature check shows an error and never
                            // emits, so the zip keeps waiting and showAllGift is not called.
                            mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                        }
                    }

                    @Override
                    protected boolean onFailure(int errorCode, String msg) {
                        // An empty-data error code is turned into an empty list so the zip can
                        // still finish with only active gifts; only this case returns true, and
                        // every other code returns false to CommonSubscriber.
                        if (errorCode == Constants.ERROR_CODE_NULL_DATA && normalGiftObservableEmitter != null) {
                            normalGiftObservableEmitter.onNext(new ArrayList<>());
                            normalGiftObservableEmitter.onComplete();
                            return true;
                        }
                        return false;
                    }
                })
        );
    }

    /**
     * 加载游戏内的可用活动礼包
     *
     * @param gameId
     */
    private void loadActiveGifts(int gameId) {
        giftSize = 0;
        GiftNormalListRequestBean requestBean = new GiftNormalListRequestBean();
        requestBean.setGameId(gameId).setOffset(giftSize).sign();

        //活动礼包
        ActiveGiftsListPresenter.ActiveGiftsByGameRequestBean activeGiftsRequestBean = new ActiveGiftsListPresenter.ActiveGiftsByGameRequestBean();
        // Type 2, this game's id, offset 0 and 999 rows ask for the game's active gifts in a
        // single page.
        activeGiftsRequestBean.setType(2).setGameid(gameId).setOffset(giftSize).setRows(999).sign();

        addSubscribe(dataManager.getActiveGiftsList(activeGiftsRequestBean)
                .compose(TransformUtils.<BaseResponseListBean<ActiveGiftLiteBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<ActiveGiftLiteBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<ActiveGiftLiteBean> response) {
                        if (response.checkSign()) {
                            if (activeGiftObservableEmitter != null) {
                                activeGiftObservableEmitter.onNext(response.getList());
                                activeGiftObservableEmitter.onComplete();
                            }

                        } else {
                            mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                        }
                    }

                    @Override
                    protected boolean onFailure(int errorCode, String msg) {
                        // As with normal gifts, empty data becomes an empty list, so a game with
                        // no active gifts still produces a merged result.
                        if (errorCode == Constants.ERROR_CODE_NULL_DATA && activeGiftObservableEmitter != null) {
                            activeGiftObservableEmitter.onNext(new ArrayList<>());
                            activeGiftObservableEmitter.onComplete();
                            return true;
                        }
                        return false;
                    }
                })
        );
    }

    // giftType 0 means a normal gift, anything else an active gift
    @Override
    public void receiveGift(int giftId, int giftType) {
        // Ids of zero or below are rejected before any request, and the view is shown an error
        // message.
        if (giftId <= 0) {
            mView.showReceivedError("礼包码异常");
            return;
        }
        if (giftType == 0) {
            LogUtils.d("普通礼包领取接口被请求");
            GiftNormalReceiveRequestBean requestBean = new GiftNormalReceiveRequestBean();
            requestBean.setGiftId(giftId).sign();
            addSubscribe(dataManager.receiveGift(requestBean)
                    .compose(TransformUtils.<BaseResponseBean<GiftDetailPresenter.GiftReceive>>rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseResponseBean<GiftDetailPresenter.GiftReceive>>(this) {
                        @Override
                        protected void onSuccess(BaseResponseBean<GiftDetailPresenter.GiftReceive> response) {
                            // The response can arrive after the screen has gone inactive; this
                            // check stops the callback from updating it.
                            if (!mView.isActive()) {
                                return;
                            }
                            mView.receivedSuccess(giftId, response.getData());
                        }

                        @Override
                        protected boolean onFailure(int errorCode, String msg) {
                            return false;
                        }
                    }));
        } else {
            LogUtils.d("活动礼包领取接口被请求");
            ActiveGiftsListPresenter.ActiveGiftReceiveRequestBean requestBean = new ActiveGiftsListPresenter.ActiveGiftReceiveRequestBean();
            requestBean.setGiftId(giftId).sign();
            // Active gifts use their own endpoint and request type, but they report through the
            // same receivedSuccess call with the original giftId.
            addSubscribe(dataManager.receiveActiveGift(requestBean)
                    .compose(TransformUtils.<BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive>>rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive>>(this) {
                        @Override
                        protected void onSuccess(BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive> response) {
                            if (!mView.isActive()) {
                                return;
                            }
                            mView.receivedSuccess(giftId, response.getData());
                        }

                        @Override
                        protected boolean onFailure(int errorCode, String msg) {
                            return false;
                        }
                    }));
        }
    }

    @Override
    public void unsubscribe() {
        // Disposes the subscriptions that the loaders and receiveGift registered through
        // addSubscribe.
        unSubscribe();
    }

    //同时请求活动礼包和普通礼包
    @Override
    public void loadAllGift(int gameId){
        Observable<List<ActiveGiftLiteBean>> activeGiftObservable = Observable.create(new ObservableOnSubscribe<List<ActiveGiftLiteBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ActiveGiftLiteBean>> e) throws Exception {
                // The subscribe callback only stores the emitter; the value arrives later, from
                // loadActiveGifts' response callback.
                activeGiftObservableEmitter = e;
            }
        });

        Observable<List<GiftsBean>> normalGiftObservable = Observable.create(new ObservableOnSubscribe<List<GiftsBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GiftsBean>> e) throws Exception {
                normalGiftObservableEmitter = e;
            }
        });

        //合并请求
        BiFunction<List<GiftsBean>, List<ActiveGiftLiteBean>, List<GroupGiftItemBean>> biFunction = new BiFunction<List<GiftsBean>, List<ActiveGiftLiteBean>, List<GroupGiftItemBean>>() {
            // Builds a flat list in which a header entry, with its header name set and no item,
            // comes before each non-empty group, and item entries have a null header name; active
            // gifts come first. For example, 2 active gifts and 1 normal gift give 5 entries:
            // active header, two active items, normal header, one normal item. If both lists are
            // empty, the result is empty.
            @Override
            public List<GroupGiftItemBean> apply(List<GiftsBean> giftsBeans, List<ActiveGiftLiteBean> activeGiftLiteBeans) throws Exception {
                List<GroupGiftItemBean> result = new ArrayList<>();
                if(activeGiftLiteBeans.size()>0){
                    GroupGiftItemBean header1 = new GroupGiftItemBean();
                    header1.setHeaderName("活动礼包");
                    result.add(header1);

                    for(ActiveGiftLiteBean activeGiftLiteBean:activeGiftLiteBeans){
                        GroupGiftItemBean item = new GroupGiftItemBean();
                        item.setItem(activeGiftLiteBean);
                        item.setHeaderName(null);
                        result.add(item);
                    }
                }

                if(giftsBeans.size()>0){
                    GroupGiftItemBean header1 = new GroupGiftItemBean();
                    header1.setHeaderName("普通礼包");
                    result.add(header1);

                    for(GiftsBean giftsBean:giftsBeans){
                        GroupGiftItemBean item = new GroupGiftItemBean();
                        item.setItem(giftsBean);
                        item.setHeaderName(null);
                        result.add(item);
                    }
                }
                return result;
            }
        };

        // Subscribing here runs both create callbacks at once and fills the emitter fields, so
        // this line must stay before the two loader calls. zip emits only after each source has
        // produced its list, then passes the merged list to showAllGift.
        Observable.zip(normalGiftObservable,activeGiftObservable,biFunction).subscribe(list-> mView.showAllGift(list));

        // Whichever response returns first, zip holds its list until the other one arrives.
        loadActiveGifts(gameId);
        loadGifts(gameId);
    }
}
