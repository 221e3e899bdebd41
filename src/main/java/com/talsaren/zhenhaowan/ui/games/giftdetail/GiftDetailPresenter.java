/*
 * Fetches a gift's details and claims gifts through DataManager, then hands the results to the
 * GiftDetailContract view. giftType picks between the normal-gift and activity-gift endpoints.
 * Each call builds a signed request bean and runs the stream through
 * TransformUtils.rxSchedulerHelper. It registers the subscription with addSubscribe, the
 * RxPresenter counterpart of the unSubscribe() call in unsubscribe(). subscribe() loads nothing,
 * so the view must call loadGiftDetial and receiveGift itself.
 */
package com.talsaren.zhenhaowan.ui.games.giftdetail;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.ActiveGiftLiteBean;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.GiftBean;
import com.talsaren.zhenhaowan.bean.GiftNormalReceiveRequestBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListPresenter;
import com.talsaren.zhenhaowan.util.RefreshGiftsEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼包详情界面Presenter
 */
public class GiftDetailPresenter extends RxPresenter<GiftDetailContract.View>
        implements GiftDetailContract.Presenter {

    @NonNull
    private final DataManager dataManager;

    @Inject
    public GiftDetailPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // Delegates to RxPresenter.unSubscribe(), the base-class partner of the addSubscribe calls
        // made by every request below.
        unSubscribe();
    }

    @Override
    public void receiveGift(GiftBean giftBean, int giftType) {
        // A gift id of zero or below is rejected on the device: the view gets an error and no
        // request bean is built, so for giftId 0 neither endpoint is called.
        if (giftBean.getGiftId() <= 0)
            mView.showReceivedError("礼包码异常", true);
        else {
            // giftType: 0 = normal gift, otherwise activity gift
            if (giftType == 0) {
                LogUtils.d("普通礼包领取接口被请求");
                GiftNormalReceiveRequestBean bean = new GiftNormalReceiveRequestBean();
                bean.setGiftId(giftBean.getGiftId())
                        .sign();
                addSubscribe(dataManager.receiveGift(bean)
                        .compose(TransformUtils.<BaseResponseBean<GiftReceive>>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<BaseResponseBean<GiftReceive>>(this) {
                            @Override
                            protected void onSuccess(BaseResponseBean<GiftReceive> giftReceiveBaseResponseBean) {
                                // When the view is no longer active, both the view update and the
                                // refresh event are skipped, so a late response after the screen
                                // is gone changes nothing.
                                if (!mView.isActive()) return;
                                mView.receivedSuccess(giftReceiveBaseResponseBean.getData(), giftBean);
                                // Any subscriber for RefreshGiftsEvent on the default EventBus is
                                // told that a gift was claimed and can reload its list.
                                EventBus.getDefault().post(new RefreshGiftsEvent());
                            }

                            @Override
                            protected boolean onFailure(int errCode, String msg) {
                                // errCode and msg are ignored, and false is returned for every
                                // failure.
                                return false;
                            }
                        }));
            } else {
                LogUtils.d("活动礼包领取接口被请求");
                ActiveGiftsListPresenter.ActiveGiftReceiveRequestBean bean = new ActiveGiftsListPresenter.ActiveGiftReceiveRequestBean();
                bean.setGiftId(giftBean.getGiftId())
                        .sign();
                addSubscribe(
                        dataManager.receiveActiveGift(bean)
                                .compose(TransformUtils.<BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive>>rxSchedulerHelper())
                                .subscribeWith(new CommonSubscriber<BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive>>(this) {
                                    @Override
                                    protected void onSuccess(BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive> activeGiftReceiveBaseResponseBean) {
                                        // This branch expects giftBean to be an ActiveGiftLiteBean
                                        // because it is cast to one. The caller's own instance is
                                        // marked as received before the view sees it, so the
                                        // object the caller holds reflects the new state.
                                        if (!mView.isActive()) return;
                                        ((ActiveGiftLiteBean) giftBean).setIsReceived(ActiveGiftLiteBean.RECEIVED_STATE_UN_RECEIVE_HAS_RECEIVED);
                                        mView.receivedSuccess(activeGiftReceiveBaseResponseBean.getData(), giftBean);
                                        EventBus.getDefault().post(new RefreshGiftsEvent());
                                    }

                                    @Override
                                    protected boolean onFailure(int errCode, String msg) {
                                        return false;
                                    }
                                })
                );
            }
        }

    }

    @Override
    public void loadGiftDetial(int id, int giftType) {

        RequestBean bean = new RequestBean();
        bean.setId(id);
        // Any giftType other than 0 or 1 matches neither branch below, so the signed bean is built
        // but never sent and the view gets no callback.
        bean.sign();
        // giftType: 0 = normal gift, 1 = activity gift
        if (giftType == 0) {
            LogUtils.d("普通礼包详情接口被请求");
            addSubscribe(dataManager.getGiftInfo(bean)
                    .compose(TransformUtils.<BaseResponseBean<GiftsBean>>rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseResponseBean<GiftsBean>>(this) {
                        @Override
                        protected void onSuccess(BaseResponseBean<GiftsBean> giftsBeanBaseResponseBean) {
                            mView.showGiftInfo(giftsBeanBaseResponseBean.getData());
                        }
                    }));
        } else if (giftType == 1) {
            LogUtils.d("活动礼包详情接口被请求");
            addSubscribe(dataManager.getActiveGiftInfo(bean)
                    .compose(TransformUtils.<BaseResponseBean<ActiveGiftLiteBean>>rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseResponseBean<ActiveGiftLiteBean>>(this) {
                        @Override
                        protected void onSuccess(BaseResponseBean<ActiveGiftLiteBean> listBaseResponseBean) {
                            // Normal gifts arrive as GiftsBean and activity gifts as
                            // ActiveGiftLiteBean, and both go to the same showGiftInfo.
                            mView.showGiftInfo(listBaseResponseBean.getData());
                        }
                    }));
        }
    }


    /**
     * Request body for both detail endpoints; beyond what BaseRequestBean carries, it adds only
     * the gift id set in loadGiftDetial.
     */
    public static class RequestBean extends BaseRequestBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Empty subclass used as the typed data of a normal-gift claim;
     * GiftListContract.View.receivedSuccess takes this same type.
     */
    public static class GiftReceive extends BaseGiftReceiveResponseBean {
    }


}
