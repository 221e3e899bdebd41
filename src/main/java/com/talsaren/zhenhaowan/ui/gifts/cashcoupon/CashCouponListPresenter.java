/*
 * Loads coupon products page by page, either for one game or by coupon type, and runs the steps of
 * a purchase. Both loaders reset or keep the shared mOffset, send a signed request of
 * PAGE_MAX_SIZE rows and pass the answer to a ListSubscriber, which hands the rows to the view and
 * turns load-more on or off. requestOrder sends the signed order to the endpoint of the chosen pay
 * code; Alipay and WeChat answers return to the view for payment, while a balance purchase goes on
 * directly to requestPayStatus with the order number it gets back.
 */
package com.talsaren.zhenhaowan.ui.gifts.cashcoupon;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.AliResponseBean;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.CashCouponBean;
import com.talsaren.zhenhaowan.bean.CouponStatusResponseBean;
import com.talsaren.zhenhaowan.bean.MiniWxResponseBean;
import com.talsaren.zhenhaowan.bean.PayCouponRequestBean;
import com.talsaren.zhenhaowan.bean.PayMethodBean;
import com.talsaren.zhenhaowan.bean.PayMethodRequestBean;
import com.talsaren.zhenhaowan.bean.WechatResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.ui.gifts.coupondetail.CouponDetailPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Coupon products for sale (for one game, or the general/exclusive lists) and buying one: pay
 * methods, account balance, the order for the chosen method, and the order's status.
 */
public class CashCouponListPresenter extends RxPresenter<CashCouponListContract.View>
        implements CashCouponListContract.Presenter {

    /**
     * Rows asked for per page; the offset advances by the rows actually received, not by this
     * number.
     */
    private static final int PAGE_MAX_SIZE = 20;

    /**
     * Pay method codes of the payment dialog.
     */
    static final int PAY_ALIPAY = 1;
    static final int PAY_WECHAT = 2;
    static final int PAY_LEBEAN = 3;

    @NonNull
    private final DataManager mDataManager;

    /**
     * Offset of the next page: the number of products received since the last refresh.
     */
    private int mOffset;

    @Inject
    public CashCouponListPresenter(@NonNull DataManager dataManager) {
        // Guava's checkNotNull throws NullPointerException at injection time if no DataManager is
        // given.
        mDataManager = Preconditions.checkNotNull(dataManager);
    }

    /**
     * The coupons on sale for one game.
     */
    @Override
    public void loadList(boolean isLoadMore, int gameId) {
        if (!isLoadMore) {
            // A refresh starts again from the first row; a load-more keeps the offset left by
            // earlier pages. Both loaders share this one offset.
            mOffset = 0;
        }
        CashCouponListByGameRequestBean requestBean = new CashCouponListByGameRequestBean();
        requestBean.setGameId(gameId);
        requestBean.setOffset(mOffset);
        requestBean.setRows(PAGE_MAX_SIZE);
        // sign() is called only after every field, offset and rows included, has been set.
        requestBean.sign();
        addSubscribe(mDataManager.getCashCouponGamedList(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new ListSubscriber(isLoadMore)));
    }

    /**
     * The general (1) or exclusive (2) coupons on sale.
     */
    @Override
    public void loadCommonOrSpecialList(boolean isMore, int couponType) {
        if (!isMore) {
            mOffset = 0;
        }
        CashCouponListCommonOrSpecialRequestBean requestBean = new CashCouponListCommonOrSpecialRequestBean();
        requestBean.setCouponType(couponType);
        requestBean.setOffset(mOffset);
        requestBean.setRows(PAGE_MAX_SIZE);
        requestBean.sign();
        addSubscribe(mDataManager.getCashCouponCommonOrSpecialList(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new ListSubscriber(isMore)));
    }

    /**
     * One subscriber type serves both list loaders; isLoadMore is fixed per request, so the view
     * learns whether these rows replace or extend the list.
     */
    private class ListSubscriber extends CommonSubscriber<BaseResponseListBean<CashCouponBean.CashCouponGameListBean>> {
        private final boolean isLoadMore;

        ListSubscriber(boolean isLoadMore) {
            super(CashCouponListPresenter.this);
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onSuccess(BaseResponseListBean<CashCouponBean.CashCouponGameListBean> response) {
            List<CashCouponBean.CashCouponGameListBean> list = response.getList();
            // A missing list counts as empty: the view gets an empty list, the offset stays put
            // and load-more is turned off.
            if (list == null) {
                list = new ArrayList<>();
            }
            mView.showList(list, isLoadMore);
            if (list.isEmpty() && !isLoadMore) {
                // Nothing on sale: the view's error path puts up its "no coupons" empty view.
                mView.showErrMsg("");
            }
            mOffset += list.size();
            // More pages load only while the rows received so far are fewer than the server's
            // total and this page was not empty. With a count of 45, pages of 20, 20 and 5 take
            // the offset to 20, 40 and 45, and the third page disables load-more because 45 is not
            // below 45. An empty page also stops paging even if the count claims more.
            mView.setEnableLoadMore(mOffset < response.getCount() && !list.isEmpty());
        }

        @Override
        protected boolean onFailure(int errorCode, String msg) {
            if (isLoadMore) {
                // A failed next page keeps the rows already shown and ends paging.
                mView.setEnableLoadMore(false);
                return true;
            }
            // A failed refresh goes to the base subscriber's handling.
            return super.onFailure(errorCode, msg);
        }
    }

    @Override
    public void getPayMethod() {
        PayMethodRequestBean payMethodRequestBean = new PayMethodRequestBean();
        // The request names the app's version code and the coupon pay module.
        payMethodRequestBean.setNum(AppUtils.getAppVersionCode());
        payMethodRequestBean.setPayModule("coupon");
        payMethodRequestBean.sign();
        addSubscribe(mDataManager.requestPayMethod(payMethodRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<PayMethodBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<PayMethodBean> bean) {
                        // A missing data object becomes an empty PayMethodBean, so the view never
                        // receives null here.
                        mView.showPayMethod(bean.getData() == null ? new PayMethodBean() : bean.getData());
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // 412: no online pay method; the balance can still be used.
                        if (code == 412) {
                            mView.showPayMethod(new PayMethodBean());
                            return true;
                        }
                        return super.onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void requestAccountRest() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.sign();
        addSubscribe(mDataManager.requestAccountRest(baseRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<UserPayPresenter.InfoResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<UserPayPresenter.InfoResponseBean> bean) {
                        // data is passed on as received, null included.
                        mView.showRest(bean.getData());
                    }
                }));
    }

    /**
     * Orders the product with the chosen method: 1 Alipay, 2 WeChat (app pay or mini-program pay,
     * as the pay method bean says), 3 the account balance, which pays at once; its result is then
     * read like the others, by the order status.
     */
    @Override
    public void requestOrder(int productId, int payCode, String totalFee) {
        PayCouponRequestBean request = new PayCouponRequestBean();
        // The request is built and signed once before the switch, so every pay branch sends the
        // same signed body.
        request.setProductId(productId).setPayType(payCode).setAmount(totalFee);
        request.sign();
        switch (payCode) {
            case PAY_ALIPAY:
                // Alipay: the order data goes to the view, which runs the payment.
                addSubscribe(mDataManager.requestCouponAlipayOrder(request)
                        .compose(TransformUtils.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<BaseResponseBean<AliResponseBean>>(this) {
                            @Override
                            protected void onSuccess(BaseResponseBean<AliResponseBean> bean) {
                                mView.requestPay(bean.getData());
                            }
                        }));
                break;
            case PAY_WECHAT:
                // The WeChat endpoint is chosen from the pay method the view stored: "wxpay"
                // orders for app pay, "miniwxpay" for the mini-program; any other value, or no
                // stored bean, shows an error and sends nothing.
                PayMethodBean payMethod = mView.getInitPayMethod();
                String wechat = payMethod == null ? null : payMethod.getWechat();
                if ("wxpay".equals(wechat)) {
                    addSubscribe(mDataManager.requestCouponWechatOrder(request)
                            .compose(TransformUtils.rxSchedulerHelper())
                            .subscribeWith(new CommonSubscriber<BaseResponseBean<WechatResponseBean>>(this) {
                                @Override
                                protected void onSuccess(BaseResponseBean<WechatResponseBean> bean) {
                                    // Both WeChat answers go to requestPay, which the view
                                    // overloads by response type.
                                    mView.requestPay(bean.getData());
                                }
                            }));
                } else if ("miniwxpay".equals(wechat)) {
                    addSubscribe(mDataManager.requestCouponMiniWXOrder(request)
                            .compose(TransformUtils.rxSchedulerHelper())
                            .subscribeWith(new CommonSubscriber<BaseResponseBean<MiniWxResponseBean>>(this) {
                                @Override
                                protected void onSuccess(BaseResponseBean<MiniWxResponseBean> bean) {
                                    mView.requestPay(bean.getData());
                                }
                            }));
                } else {
                    mView.showNetworkError("不支持微信支付");
                }
                break;
            case PAY_LEBEAN:
                addSubscribe(mDataManager.buyCouponLeCoin(request)
                        .compose(TransformUtils.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<BaseResponseBean<String>>(this) {
                            @Override
                            protected void onSuccess(BaseResponseBean<String> bean) {
                                // The data is the new order's number.
                                if (TextUtils.isEmpty(bean.getData())) {
                                    // An empty order number leaves nothing to query, so a generic
                                    // request error is shown instead.
                                    mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                                } else {
                                    // The balance branch goes straight to the status query rather
                                    // than back through the view.
                                    requestPayStatus(bean.getData());
                                }
                            }
                        }));
                break;
            default:
                // An unknown pay code sends no request and tells the view nothing.
                break;
        }
    }

    @Override
    public void requestPayStatus(String orderSn) {
        // The status request carries only the order number and reuses the coupon detail
        // presenter's request bean.
        CouponDetailPresenter.StatusRequestBean statusRequestBean = new CouponDetailPresenter.StatusRequestBean();
        statusRequestBean.setOrderSn(orderSn);
        statusRequestBean.sign();
        addSubscribe(mDataManager.requestCouponStatus(statusRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<CouponStatusResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<CouponStatusResponseBean> bean) {
                        mView.showPayStatus(bean.getData());
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // Any status failure is reported to the view, with a stock network message
                        // when the server sends none, and true is returned instead of calling the
                        // base handling.
                        mView.showNetworkError(TextUtils.isEmpty(msg)
                                ? App.CONTEXT.getString(R.string.network_exception) : msg);
                        return true;
                    }
                }));
    }

    /**
     * Body of v1.Coupon/getGameProductList: one game's products, paged.
     */
    public static class CashCouponListByGameRequestBean extends BaseListRequestBean {
        private int gameId;

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }
    }

    /**
     * Body of v1.Coupon/getSpecialProductList: couponType 1 general, 2 exclusive, paged.
     */
    public static class CashCouponListCommonOrSpecialRequestBean extends BaseListRequestBean {
        private int couponType;

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }
    }
}
