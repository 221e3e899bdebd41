/*
 * Holds the fields of a payment order reply: app id, order number, an order string and a total
 * amount. All four are plain strings with no checks. totalAmount stays a string, so any numeric
 * parsing is up to callers.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * Description :阿里返回实体
 */
public class AliResponseBean {

    private String appid;
    private String orderSn;
    private String orderString;
    private String totalAmount;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
