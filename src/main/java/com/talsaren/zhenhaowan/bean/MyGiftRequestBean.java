/*
 * Request body with a single int expire, which is 0 unless it is set.
 */
package com.talsaren.zhenhaowan.bean;

public class MyGiftRequestBean extends BaseRequestBean {
    int expire;

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }
}
