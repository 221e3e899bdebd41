package com.talsaren.zhenhaowan.bean;

/**
 * Asks for an SMS code; validMobile is sent only when set.
 */
public class SendSmsBean extends BaseRequestBean {
    private String mobile;
    private Integer validMobile;

    public String getMobile() {
        return mobile;
    }

    public SendSmsBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public Integer getValidMobile() {
        return validMobile;
    }

    public SendSmsBean setValidMobile(int validMobile) {
        this.validMobile = validMobile;
        return this;
    }
}
