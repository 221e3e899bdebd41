/*
 * Loads the details of one bean mall product and submits its purchase, reporting each outcome to
 * the goods detail view. Both requests build a RequestGoods with the product id, sign it, send it
 * through DataManager with the shared scheduler transform, and register the subscription with
 * addSubscribe. A response that fails checkSign is treated as a network error; a passing one is
 * shown as detail or reported as success. GoodsDetails carries the fields the fragment renders,
 * and RequestGoods and StatusRequestBean extend BaseRequestBean.
 */
package com.talsaren.zhenhaowan.ui.beanmail.detail;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class GoodsDetailPresenter extends RxPresenter<GoodsDetailContract.View> implements GoodsDetailContract.Presenter {

    /**
     * Checked non-null at construction, so later calls use it without further checks.
     */
    @NonNull private final DataManager mDataManager;
    private int retryTime             = 0;
    @Inject public GoodsDetailPresenter(@NonNull DataManager dataManager) {
        mDataManager = Preconditions.checkNotNull(dataManager);
        retryTime = 0;
    }

    @Override
    public void requestGoods(int id) {
        final RequestGoods requestGoods = new RequestGoods();
        // The product id is set before sign() so it is in place when the request is signed.
        requestGoods.setProductId(id);
        requestGoods.sign();
        addSubscribe(mDataManager.getBeanMallDetail(requestGoods)
                .compose(TransformUtils.<BaseResponseBean<GoodsDetails>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<GoodsDetails>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<GoodsDetails> bean) {
                        // Data is shown only when the signature check passes; otherwise the view
                        // gets the same generic network error text as a failed call.
                        if(bean.checkSign()){
                            mView.showGoodsDetail(bean.getData());
                        }else{
                            mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                        }
                    }

                    // Shows the error on the view first, then returns the base subscriber's result
                    // for the failure.
                    @Override protected boolean onFailure(int errorCode, String msg) {
                        mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                        return super.onFailure(errorCode, msg);
                    }
                }));
    }

    @Override
    public void buyGoods(int id) {
        final RequestGoods requestGoods = new RequestGoods();
        requestGoods.setProductId(id);
        requestGoods.sign();
        // No onFailure override here, so a failed purchase is left to CommonSubscriber's default
        // handling.
        addSubscribe(mDataManager.buyGoods(requestGoods)
                .compose(TransformUtils.<BaseResponseBean<Integer>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<Integer>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<Integer> bean) {
                        if(bean.checkSign()){
                            // The Integer payload is not read; a verified response is enough to
                            // report success.
                            mView.buySuccess("兑换成功");
                        }else{
                            mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                        }
                    }
                }));
    }

    /**
     * Inner class whose package-private fields the fragment in the same package reads directly;
     * condition 0 means no minimum, and gameType 0 to 3 and rechargeType 0 to 2 select the display
     * text.
     */
    public class GoodsDetails {
        int productId;
        String productType;
        String productName;
        /**
         * price and couponAmount are kept as strings and shown as received.
         */
        String price;
        String couponAmount;
        int condition;
        int expireType;
        /**
         * Seconds since the epoch when expireType is 0, a day count after exchange when expireType
         * is 1, as the fragment formats it.
         */
        long expireTime;
        int gameType;
        String gameName;
        String allGame;
        int rechargeType;
        int limitNum;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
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

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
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

    /**
     * Request body carrying only the product id on top of BaseRequestBean; requestGoods and
     * buyGoods both send it.
     */
    public static class RequestGoods extends BaseRequestBean{
        int productId;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }
    }
    /**
     * Request body carrying an order number on top of BaseRequestBean.
     */
    public static class StatusRequestBean extends BaseRequestBean{
        private String orderSn;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }
    }
}
