package com.talsaren.zhenhaowan.bean;

/**
 * A recharge order: platform "alipay", "wxpay" or "miniwxpay" and the amount.
 */
public class PayRequestBean extends BaseRequestBean {
    private String amount;
    private String platform;

    public String getAmount() {
        return amount;
    }

    public PayRequestBean setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getPlatform() {
        return platform;
    }

    public PayRequestBean setPlatform(String platform) {
        this.platform = platform;
        return this;
    }
}
