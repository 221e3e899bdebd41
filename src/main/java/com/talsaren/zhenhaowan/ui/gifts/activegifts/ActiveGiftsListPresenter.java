/*
 * Loads one game's active gifts page by page, claims a single gift, and reports each result to the
 * view. loadList keeps a running count of received items in giftSize. That count is sent as the
 * offset of each signed request, then compared with the server's total to decide whether more
 * pages remain. A call that is not load-more resets the count to zero first. receiveGift checks
 * the id locally, sends a signed claim request, flags the gift as received, hands the reply to the
 * view and posts a RefreshGiftsEvent on the default EventBus. Both requests go through
 * addSubscribe, and unsubscribe delegates to the base unSubscribe.
 */
package com.talsaren.zhenhaowan.ui.gifts.activegifts;

import androidx.annotation.NonNull;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.ActiveGiftLiteBean;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GiftBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.util.RefreshGiftsEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ActiveGiftsListPresenter extends RxPresenter<ActiveGiftsListContract.View>
        implements ActiveGiftsListContract.Presenter {
    @NonNull
    private final DataManager dataManager;
    //记录已经载入的数据
    private int giftSize;

    @Inject
    public ActiveGiftsListPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    /**
     * 加载活动礼包列表
     *
     * @param isLoadMore
     * @param gameId
     */
    @Override
    public void loadList(boolean isLoadMore, int gameId) {
        // A fresh load starts again from offset 0, while load-more keeps the current count so the
        // next page follows the last one.
        if (!isLoadMore) {
            giftSize = 0;
        }

        ActiveGiftsByGameRequestBean activeGiftsByGameRequestBean = new ActiveGiftsByGameRequestBean();
        // The game id, type 2 and a page size of 20 are set before sign(), so any new field must
        // also be set before it. Example: after two full pages giftSize is 40, so the third
        // request asks for offset 40 with 20 rows.
        activeGiftsByGameRequestBean.setGameid(gameId).setType(2).setOffset(giftSize).setRows(20).sign();

        addSubscribe(dataManager.getActiveGiftsList(activeGiftsByGameRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<ActiveGiftLiteBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<ActiveGiftLiteBean> baseResponse) {
                        // Only a response that passes checkSign updates the count and the view. A
                        // failed check shows a network error and leaves giftSize unchanged, so a
                        // retry asks for the same offset.
                        if (baseResponse.checkSign()) {
                            giftSize = giftSize + baseResponse.getList().size();
                            mView.showList(baseResponse.getList(), isLoadMore);
                            // Load-more stays enabled while fewer items than the server's total
                            // have arrived. Example: count 45 with pages of 20, 20 and 5 gives
                            // giftSize 45, which disables it.
                            mView.setEnableLoadMore(giftSize < baseResponse.getCount());
                        } else {
                            mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                        }
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        return false;
                    }

                }));
    }

    /**
     * 领取活动礼包
     *
     * @param giftBean
     */
    @Override
    public void receiveGift(GiftBean giftBean) {
        // Ids of zero or below are rejected before any request is made.
        if (giftBean.getGiftId() <= 0) {
            mView.showReceivedError("礼包码异常", true);
            return;
        }

        ActiveGiftReceiveRequestBean activeGiftReceiveRequestBean = new ActiveGiftReceiveRequestBean().setGiftId(giftBean.getGiftId());
        // Signed after the id is set, in the same order as the list request.
        activeGiftReceiveRequestBean.sign();
        addSubscribe(dataManager.receiveActiveGift(activeGiftReceiveRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<ActiveGiftReceive>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<ActiveGiftReceive> baseResponse) {
                        // If the view is no longer active when the reply arrives, nothing is
                        // updated and no event is posted.
                        if (mView.isActive()) {

                            ((ActiveGiftLiteBean) giftBean).setIsReceived(ActiveGiftLiteBean.RECEIVED_STATE_UN_RECEIVE_HAS_RECEIVED);
                            // The gift has already been cast to ActiveGiftLiteBean and flagged as
                            // received, so callers must pass that subtype, and the view gets the
                            // updated object.
                            mView.receivedSuccess(baseResponse.getData(), giftBean);
                            //领取完礼包抛送刷新礼包汇总页面消息
                            EventBus.getDefault().post(new RefreshGiftsEvent());
                        }
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        return false;
                    }

                }));
    }


    /**
     * Request body for one game's gift page, adding the game id and type to the offset and rows of
     * BaseListRequestBean; the setters return this for chaining.
     */
    public static class ActiveGiftsByGameRequestBean extends BaseListRequestBean {
        private int gameid;
        private int type;

        public int getGameid() {
            return gameid;
        }

        public ActiveGiftsByGameRequestBean setGameid(int gameid) {
            this.gameid = gameid;
            return this;
        }

        public int getType() {
            return type;
        }

        public ActiveGiftsByGameRequestBean setType(int type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Claim request that carries only the gift id, with a chainable setter.
     */
    public static class ActiveGiftReceiveRequestBean extends BaseRequestBean {
        private int giftId;

        public int getGiftId() {
            return giftId;
        }

        public ActiveGiftReceiveRequestBean setGiftId(int giftId) {
            this.giftId = giftId;
            return this;
        }
    }

    /**
     * Typed reply data for a claim; it adds no members to BaseGiftReceiveResponseBean.
     */
    public static class ActiveGiftReceive extends BaseGiftReceiveResponseBean {

    }
}
