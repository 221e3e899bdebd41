/*
 * Carries a single GiftBean, fixed at construction, with only a getter.
 */
package com.talsaren.zhenhaowan.util;

import com.talsaren.zhenhaowan.bean.GiftBean;

public class RefreshGiftDetailEvent   {
    private GiftBean gift;
    public RefreshGiftDetailEvent(GiftBean gift) {
        this.gift=gift;
    }

    public GiftBean getGift() {
        return gift;
    }
}
