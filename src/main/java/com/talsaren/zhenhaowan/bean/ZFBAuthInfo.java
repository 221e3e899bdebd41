package com.talsaren.zhenhaowan.bean;

/**
 * Asks for the authorisation string of a third-party platform (1 Alipay).
 */
public class ZFBAuthInfo extends BaseRequestBean {
    private Integer platform;

    public Integer getPlatform() {
        return platform;
    }

    public ZFBAuthInfo setPlatform(int platform) {
        this.platform = platform;
        return this;
    }
}
