/*
 * Request body naming one platform to unbind; platform stays null, and so out of the body, until
 * setPlatform runs.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * Unbinds a third-party account.
 */
public class UnbindRequestBean extends BaseRequestBean {
    private Integer platform;

    public Integer getPlatform() {
        return platform;
    }

    public UnbindRequestBean setPlatform(int platform) {
        this.platform = platform;
        return this;
    }
}
