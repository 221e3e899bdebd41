/*
 * Request body that carries the id of a gift to receive; setGiftId returns this, so it can be
 * chained.
 */
package com.talsaren.zhenhaowan.bean;

public class GiftNormalReceiveRequestBean extends BaseRequestBean {
    private int giftId;

    public int getGiftId() {
        return giftId;
    }

    public GiftNormalReceiveRequestBean setGiftId(int giftId) {
        this.giftId = giftId;
        return this;
    }
}
