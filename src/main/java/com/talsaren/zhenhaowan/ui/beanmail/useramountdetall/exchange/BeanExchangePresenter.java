/*
 * Loads exchange records page by page and tracks how far paging has reached. requestExchange
 * builds a signed list request from requestOffset and runs it through the shared scheduler
 * transform. On success it adds the number of rows received to the offset, then passes the rows to
 * the view as a first or an extra page. It then compares the offset with the server's total count
 * to tell the view whether more pages remain, and it registers the subscription through
 * addSubscribe.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BeanExchangePresenter extends RxPresenter<BeanExchangeContract.View>
    implements BeanExchangeContract.Presenter{
    @NonNull
    private final DataManager mDataManager;
    /**
     * Number of rows received since the last refresh; it is the offset of the next request and is
     * reset to zero when isMore is false.
     */
    private int requestOffset;

    @Inject
    public BeanExchangePresenter(@NonNull DataManager mDataManager) {
        this.mDataManager = Preconditions.checkNotNull(mDataManager);
    }

    @Override
    public void requestExchange(boolean isMore) {
        if (!isMore) {
            requestOffset = 0;
        }
        BaseListRequestBean bean = new BaseListRequestBean();
        bean.setOffset(requestOffset);
        bean.sign();
        Disposable subscribe = mDataManager.BeanExchange(bean)
            .compose(TransformUtils.rxSchedulerHelper())
            .subscribeWith(new CommonSubscriber<BaseResponseListBean<BeanExchange>>(this) {
                @Override
                protected void onSuccess(BaseResponseListBean<BeanExchange> exchangeBaseResponseListBean) {
                    // Only a successful reply moves the offset, so after a failure the next
                    // load-more asks for the same page again.
                    requestOffset += exchangeBaseResponseListBean.getList().size();
                    if (isMore) {
                        mView.showExchangeMore(exchangeBaseResponseListBean.getList());
                    } else {
                        mView.showExchange(exchangeBaseResponseListBean.getList());
                    }
                    // For example, with a count of 25 and pages of 10, 10 and 5 rows, the offset
                    // goes 10, 20, 25 and only the last reply ends paging; an empty reply with a
                    // count of 0 ends it at once.
                    if (requestOffset >= exchangeBaseResponseListBean.getCount()) {
                        mView.setEnableLoadMore(false);
                    } else {
                        mView.setEnableLoadMore(true);
                    }
                }
            });
        addSubscribe(subscribe);
    }

    /**
     * One exchange record as returned by the server; getOrderOn supplies the value for the
     * fragment's copy button.
     */
    public static class BeanExchange{
        String productType;
        String productName;
        String price;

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

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderOn() {
            return orderOn;
        }

        public void setOrderOn(String orderOn) {
            this.orderOn = orderOn;
        }

        String couponAmount;
        long orderTime;
        String orderOn;
    }
}
