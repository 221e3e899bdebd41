package com.talsaren.zhenhaowan.util;

/**
 * EventBus event carrying a screen's result to the screens that wait for it.
 */
public class FragmentResultEvent {
    public int requestCode;
    public int resultCode;

    public FragmentResultEvent(int requestCode, int resultCode) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }
}
