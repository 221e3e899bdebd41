/*
 * Carries an order number and the fields of a WeChat app-pay request, read from the server's JSON.
 * Every value, timestamp and sign included, is a String, so no number parsing happens here. The
 * JSON key "package" is a reserved word in Java and cannot name a field, so it is stored as
 * packageValue and mapped back with JSONField.
 */
package com.talsaren.zhenhaowan.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A WeChat pay order, the parameters WXPayUtils hands to WeChat.
 */
public class WechatResponseBean {
    private String orderSn;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The annotation sits on the field and on both accessors so fastjson matches the key "package"
     * whether it works through the field or through getPackage and setPackage.
     */
    @JSONField(name = "package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    @JSONField(name = "package")
    public String getPackage() {
        return packageValue;
    }

    @JSONField(name = "package")
    public void setPackage(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
