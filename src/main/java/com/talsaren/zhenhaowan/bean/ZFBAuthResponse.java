package com.talsaren.zhenhaowan.bean;

/**
 * The Alipay authorisation string to hand to AuthTask.
 */
public class ZFBAuthResponse {
    private String authInfo;

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }
}
