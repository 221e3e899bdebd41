/*
 * A gift entry with an extra int received; GroupGiftItemBean gives items of this class view type
 * 3.
 */
package com.talsaren.zhenhaowan.bean;

public class GiftsBean extends GiftBean {
    private int received;

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }
}
