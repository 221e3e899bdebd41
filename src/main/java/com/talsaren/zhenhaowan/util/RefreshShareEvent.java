/*
 * Carries a fast-share flag, which the no-argument constructor sets to true.
 */
package com.talsaren.zhenhaowan.util;

/**
 * 刷新分享数据的消息
 */
public class RefreshShareEvent   {

    public boolean isFastShare() {
        return isFastShare;
    }

    private boolean isFastShare;
    public RefreshShareEvent(boolean isFastShare) {
        this.isFastShare=isFastShare;
    }

    public RefreshShareEvent() {
        this.isFastShare=true;
    }
}
