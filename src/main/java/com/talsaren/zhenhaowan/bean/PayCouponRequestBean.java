package com.talsaren.zhenhaowan.bean;

/**
 * Buys a cash coupon: the product, the pay method (1 Alipay, 2 WeChat, 3 lebeans), the amount, and
 * the order number when one exists.
 */
public class PayCouponRequestBean extends BaseRequestBean {
    private Integer productId;
    private Integer payType;
    private String amount;
    private String orderSn;

    public Integer getProductId() {
        return productId;
    }

    public PayCouponRequestBean setProductId(int productId) {
        this.productId = productId;
        return this;
    }

    public Integer getPayType() {
        return payType;
    }

    public PayCouponRequestBean setPayType(int payType) {
        this.payType = payType;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public PayCouponRequestBean setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public PayCouponRequestBean setOrderSn(String orderSn) {
        this.orderSn = orderSn;
        return this;
    }
}
