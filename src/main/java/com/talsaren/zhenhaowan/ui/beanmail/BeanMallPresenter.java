/*
 * Loads bean mall data through DataManager for the contract view. requestBeanMall fetches the
 * balance summary, and requestBeanMallList pages the goods list by offset. Each request uses a
 * signed bean, runs through the shared scheduler transform and is registered with addSubscribe. On
 * success, the response signature is checked before any data reaches the view; a failed check
 * shows a network error. listOffset is shared between calls: it resets for a first page, grows by
 * each page's size and is compared with the server count to switch load-more on or off.
 */
package com.talsaren.zhenhaowan.ui.beanmail;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class BeanMallPresenter extends RxPresenter<BeanMallContract.View> implements BeanMallContract.Presenter {
    @NonNull
    private final DataManager mDataManager;
    private int retryTime =0 ;
    /**
     * Running count of goods received for the current list; it is the offset sent with the next
     * page request.
     */
    int listOffset;


    @Inject
    public BeanMallPresenter(@NonNull DataManager dataManager) {
        // A null DataManager fails here, with a NullPointerException, instead of on the first
        // request.
        mDataManager = Preconditions.checkNotNull(dataManager);
        retryTime=0;
    }



    @Override
    public void requestBeanMall() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.sign();
        addSubscribe(mDataManager.getBeanMall(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<LeBeanInfo>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<LeBeanInfo> response) {
                        if(!response.checkSign()){
                            mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                        }else{
                            mView.showMall(response.getData());
                        }
                    }
                }));
    }

    @Override
    public void requestBeanMallList(boolean isMore) {
        // A first-page request resets the offset to 0, so the server sends the list from the
        // start.
        if(!isMore){
            listOffset = 0;
        }

        BaseListRequestBean bean = new BaseListRequestBean();
        // The offset is set on the bean before sign is called.
        bean.setOffset(listOffset);
        bean.sign();
        addSubscribe(mDataManager.getBeanMallList(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<GoodsDetail>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<GoodsDetail> response) {
                        // The offset grows by this page's size before the signature is checked.
                        // For example, an offset of 20 and a page of 10 give 30.
                        listOffset += response.getList().size();
                        // A first page replaces the view's list, and a later page is appended to
                        // it.
                        if(!isMore){
                            if(!response.checkSign()){
                                mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                            }else{
                                mView.showMallList(response.getList());
                            }
                        }else {
                            if(!response.checkSign()){
                                mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                            }else{
                                mView.showMallListMore(response.getList());
                            }
                        }

                        // The count is the server's total. With count 30 and offset 30 load-more
                        // is disabled; with offset 25 it stays enabled.
                        if(listOffset>= response.getCount()){
                            mView.setEnableLoadMore(false);
                        }else{
                            mView.setEnableLoadMore(true);
                        }

                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        // Code 412 stops load-more, and on a first page shows an empty list; the
                        // failure is reported as handled. Other codes go to the default handling.
                        if(code == Constants.ERROR_CODE_NULL_DATA){
                            if(!isMore){
                                mView.showMallList(new ArrayList<>());
                            }
                            mView.setEnableLoadMore(false);
                            return true;
                        }else{
                            return super.onFailure(code, message);

                        }
                    }
                }));
    }

    /**
     * Signed request body that adds an order number field to the base request.
     */
    public static class StatusRequestBean extends BaseRequestBean {
        private String orderSn;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }
    }




    /**
     * {"productId":9,"productType":"RECHARGE","productName":"tes测试商品2","price":"0.10","couponAmount":"0.00"},
     */
    public class GoodsDetail {
        /**
         * These fields map to the JSON keys shown above. Price and coupon amount stay strings such
         * as "0.10".
         */
        int productId;
        String productType;
        String productName;
        String price;
        String couponAmount;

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
    }

    /**
     * Balance summary for the header. lebeans is the balance shown as-is, exLebeans is the amount
     * that is about to expire, and expireTime is in seconds, which the fragment multiplies by
     * 1000.
     */
    public class LeBeanInfo {
        String lebeans;
        String exLebeans;
        long expireTime;

        public String getLebeans() {
            return lebeans;
        }

        public void setLebeans(String lebeans) {
            this.lebeans = lebeans;
        }

        public String getExLebeans() {
            return exLebeans;
        }

        public void setExLebeans(String exLebeans) {
            this.exLebeans = exLebeans;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }
}
