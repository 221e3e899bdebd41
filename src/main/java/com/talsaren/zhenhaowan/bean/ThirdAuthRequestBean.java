package com.talsaren.zhenhaowan.bean;

/**
 * Binds a third-party account (platform 1 Alipay, 2 WeChat) with the auth code it returned.
 */
public class ThirdAuthRequestBean extends BaseRequestBean {
    private Integer platform;
    private String authCode;

    public Integer getPlatform() {
        return platform;
    }

    public ThirdAuthRequestBean setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public String getAuthCode() {
        return authCode;
    }

    public ThirdAuthRequestBean setAuthCode(String authCode) {
        this.authCode = authCode;
        return this;
    }
}
