/*
 * Process-wide singleton that forwards add, minus and get count calls to the ICount given to
 * setHandler. Calling any of them before setHandler throws NullPointerException.
 */
package com.talsaren.zhenhaowan.util;

public class CountHandler {
    private ICount mICount;

    private static final class HolderClass {
        private static final CountHandler INSTANCE = new CountHandler();
    }

    public static CountHandler getDefault() {
        return HolderClass.INSTANCE;
    }

    public void setHandler(ICount iCount) {
        mICount = iCount;
    }

    public void addCount() {
        mICount.addCount();
    }

    public void minusCount() {
        mICount.minusCount();
    }

    public int getCount(){
        return mICount.getCount();
    }
}
