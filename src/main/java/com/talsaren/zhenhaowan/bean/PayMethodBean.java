/*
 * Holds two strings, zfb and wechat, each with a plain getter and setter and no checks.
 */
package com.talsaren.zhenhaowan.bean;

public class PayMethodBean {
    String zfb;
    String wechat;

    public String getZfb() {
        return zfb;
    }

    public void setZfb(String zfb) {
        this.zfb = zfb;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
