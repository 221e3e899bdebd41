/*
 * Drives the coupon detail screen through DataManager calls, each of which is signed, run through
 * the TransformUtils scheduler helper and passed to addSubscribe. requestGoods keeps the loaded
 * product in mDetails, and requestOrder later reads its price as the order amount, so the product
 * should be loaded before an order is placed. requestOrder picks the server endpoint by pay
 * method; for WeChat it also checks the pay-method bean the view returns from getInitPayMethod.
 * requestGoods and requestPayStatus report failures through showNetworkError. The other calls
 * leave failures to CommonSubscriber, except code 412 in getPayMethod.
 */
package com.talsaren.zhenhaowan.ui.gifts.coupondetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.AliResponseBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.CouponStatusResponseBean;
import com.talsaren.zhenhaowan.bean.MiniWxResponseBean;
import com.talsaren.zhenhaowan.bean.PayCouponRequestBean;
import com.talsaren.zhenhaowan.bean.PayMethodBean;
import com.talsaren.zhenhaowan.bean.PayMethodRequestBean;
import com.talsaren.zhenhaowan.bean.WechatResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayPresenter;

import javax.inject.Inject;

/**
 * Loads one coupon product and buys it: pay methods, account balance, the order for the chosen
 * method, and the order's status.
 */
public class CouponDetailPresenter extends RxPresenter<CouponDetailContract.View> implements CouponDetailContract.Presenter {

    /**
     * Pay method codes of the payment dialog.
     */
    private static final int PAY_ALIPAY = 1;
    private static final int PAY_WECHAT = 2;
    private static final int PAY_LEBEAN = 3;

    /**
     * Set once in the constructor and used by every request method.
     */
    @NonNull
    private final DataManager mDataManager;

    /**
     * The product last shown; its price is the amount of an order.
     */
    private CouponDetails mDetails;

    @Inject
    public CouponDetailPresenter(@NonNull DataManager dataManager) {
        // checkNotNull throws NullPointerException at construction if injection passes null,
        // instead of failing at the first request.
        mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void requestGoods(int goodsId) {
        // The product id is taken straight from goodsId, and signing runs only after it is set.
        RequestGoods requestGoods = new RequestGoods();
        requestGoods.setProductId(goodsId);
        requestGoods.sign();
        addSubscribe(mDataManager.getCouponDetail(requestGoods)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<CouponDetails>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<CouponDetails> bean) {
                        // A success with no data is shown as a network error and leaves mDetails
                        // at its previous value, so a later order would still use that older
                        // price.
                        if (bean.getData() == null) {
                            mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                            return;
                        }
                        // Stored before the view is updated so that requestOrder can read the
                        // price.
                        mDetails = bean.getData();
                        mView.showGoodsDetail(mDetails);
                    }

                    @Override
                    protected boolean onFailure(int errorCode, String msg) {
                        // Shows the server message when there is one; a null or empty message
                        // falls back to the generic request-error text.
                        mView.showNetworkError(TextUtils.isEmpty(msg)
                                ? App.CONTEXT.getString(R.string.msg_network_request_error) : msg);
                        return true;
                    }
                }));
    }

    @Override
    public void getPayMethod() {
        PayMethodRequestBean payMethodRequestBean = new PayMethodRequestBean();
        payMethodRequestBean.setNum(AppUtils.getAppVersionCode());
        payMethodRequestBean.setPayModule("coupon");
        payMethodRequestBean.sign();
        addSubscribe(mDataManager.requestPayMethod(payMethodRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<PayMethodBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<PayMethodBean> bean) {
                        // Null data becomes an empty PayMethodBean, so showPayMethod never gets
                        // null from this method.
                        mView.showPayMethod(bean.getData() == null ? new PayMethodBean() : bean.getData());
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // 412: no online pay method; the balance can still be used.
                        if (code == 412) {
                            mView.showPayMethod(new PayMethodBean());
                            return true;
                        }
                        // Any other code goes to CommonSubscriber's own failure handling.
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
                        // No onFailure override here, so errors are left to CommonSubscriber, and
                        // showRest gets whatever data the response holds, including null.
                        mView.showRest(bean.getData());
                    }
                }));
    }

    /**
     * Orders the product with the chosen method: 1 Alipay, 2 WeChat (app pay or mini-program pay,
     * as the pay method bean says), 3 the account balance. orderSn is the view's current order, if
     * any, so the server can reuse an unpaid one.
     */
    @Override
    public void requestOrder(int payCouponId, int payMethodId, String orderSn) {
        PayCouponRequestBean request = new PayCouponRequestBean();
        // setProductId returns the request, which lets setPayType be chained.
        request.setProductId(payCouponId).setPayType(payMethodId);
        // If no product has loaded yet, the amount is not set at all.
        if (mDetails != null) {
            request.setAmount(mDetails.getPrice());
        }
        // A null or empty orderSn leaves the field unset on the request.
        if (!TextUtils.isEmpty(orderSn)) {
            request.setOrderSn(orderSn);
        }
        // Signing follows every setter, so the amount and order number are already on the request
        // when it is signed.
        request.sign();
        // Example: payMethodId 2 with a wechat value of "miniwxpay" goes to
        // requestCouponMiniWXOrder; 2 with "wxpay" goes to requestCouponWechatOrder; 1 goes to the
        // Alipay order.
        switch (payMethodId) {
            case PAY_ALIPAY:
                addSubscribe(mDataManager.requestCouponAlipayOrder(request)
                        .compose(TransformUtils.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<BaseResponseBean<AliResponseBean>>(this) {
                            @Override
                            protected void onSuccess(BaseResponseBean<AliResponseBean> bean) {
                                // The Alipay, WeChat and mini-program branches all pass their
                                // result to requestPay, each with its own response type.
                                mView.requestPay(bean.getData());
                            }
                        }));
                break;
            case PAY_WECHAT:
                PayMethodBean payMethod = mView.getInitPayMethod();
                // A null bean gives null here, which matches neither string and so reaches the
                // error branch.
                String wechat = payMethod == null ? null : payMethod.getWechat();
                if ("wxpay".equals(wechat)) {
                    addSubscribe(mDataManager.requestCouponWechatOrder(request)
                            .compose(TransformUtils.rxSchedulerHelper())
                            .subscribeWith(new CommonSubscriber<BaseResponseBean<WechatResponseBean>>(this) {
                                @Override
                                protected void onSuccess(BaseResponseBean<WechatResponseBean> bean) {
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
                    // No request is sent in this case; the view only gets the error message.
                    mView.showNetworkError("不支持微信支付");
                }
                break;
            case PAY_LEBEAN:
                // Unlike the other branches, a balance purchase ends here and goes straight to
                // buySuccess instead of requestPay.
                addSubscribe(mDataManager.buyCouponLeCoin(request)
                        .compose(TransformUtils.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<BaseResponseBean<String>>(this) {
                            @Override
                            protected void onSuccess(BaseResponseBean<String> bean) {
                                // The data is the new order's number.
                                mView.buySuccess(bean.getData());
                            }
                        }));
                break;
            // Any other id, such as 0 or 4, sends no request, and the view gets no callback.
            default:
                break;
        }
    }

    @Override
    public void requestPayStatus(String sn) {
        // sn is used as given; a null or empty value is not checked here.
        StatusRequestBean statusRequestBean = new StatusRequestBean();
        statusRequestBean.setOrderSn(sn);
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
                        // Same message fallback as requestGoods, but the default text is the
                        // network_exception string.
                        mView.showNetworkError(TextUtils.isEmpty(msg)
                                ? App.CONTEXT.getString(R.string.network_exception) : msg);
                        return true;
                    }
                }));
    }

    /**
     * Body of v1.Coupon/productInfo: the product id.
     */
    public static class RequestGoods extends BaseRequestBean {
        /**
         * Filled from the goodsId passed to requestGoods.
         */
        private int productId;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }
    }

    /**
     * Body of v1.coupon/status: the order number.
     */
    public static class StatusRequestBean extends BaseRequestBean {
        /**
         * Filled from the sn passed to requestPayStatus.
         */
        private String orderSn;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }
    }

    /**
     * A coupon product. price is what it costs and amount its face value (decimal text). expireTime
     * is a time in seconds when expireType is 0 and a number of days when it is 1. condition 0 means
     * no minimum recharge. gameType: 0 one game, 1 a topic, 2 all games, 3 all games except
     * allGame. rechargeType: 0 first and later recharges, 1 first only, 2 later only.
     */
    public static class CouponDetails {
        private int productId;
        private String productName;
        /**
         * Kept as text and passed unparsed as the order amount in requestOrder.
         */
        private String price;
        private String amount;
        private int condition;
        private int expireType;
        private long expireTime;
        private int gameType;
        private String gameName;
        private String allGame;
        private int rechargeType;
        private int limitNum;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getCondition() {
            return condition;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public int getExpireType() {
            return expireType;
        }

        public void setExpireType(int expireType) {
            this.expireType = expireType;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public int getGameType() {
            return gameType;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getAllGame() {
            return allGame;
        }

        public void setAllGame(String allGame) {
            this.allGame = allGame;
        }

        public int getRechargeType() {
            return rechargeType;
        }

        public void setRechargeType(int rechargeType) {
            this.rechargeType = rechargeType;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }
    }
}
