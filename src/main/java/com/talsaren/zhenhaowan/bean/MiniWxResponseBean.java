/*
 * Plain holder for the order fields of a payment response; every value is kept as a String with a
 * matching getter and setter, and nothing is checked or converted.
 */
package com.talsaren.zhenhaowan.bean;

public class MiniWxResponseBean {
    /**
     * Fields are package-private, so other classes in this package can read or write them directly
     * without the accessors.
     */
    String appid;
    String mhtOrderDetail;
    String mhtOrderName;
    /**
     * The timeout is kept as unparsed text, in whatever format the response supplies.
     */
    String mhtOrderTimeOut;
    String mhtSubAppId;
    String notifyUrl;
    String orderSn;
    /**
     * The amount is text, so any arithmetic needs the caller to parse it first; a value missing
     * from the response stays null.
     */
    String totalAmount;


    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMhtOrderDetail() {
        return mhtOrderDetail;
    }

    public void setMhtOrderDetail(String mhtOrderDetail) {
        this.mhtOrderDetail = mhtOrderDetail;
    }

    public String getMhtOrderName() {
        return mhtOrderName;
    }

    public void setMhtOrderName(String mhtOrderName) {
        this.mhtOrderName = mhtOrderName;
    }

    public String getMhtOrderTimeOut() {
        return mhtOrderTimeOut;
    }

    public void setMhtOrderTimeOut(String mhtOrderTimeOut) {
        this.mhtOrderTimeOut = mhtOrderTimeOut;
    }

    public String getMhtSubAppId() {
        return mhtSubAppId;
    }

    public void setMhtSubAppId(String mhtSubAppId) {
        this.mhtSubAppId = mhtSubAppId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
