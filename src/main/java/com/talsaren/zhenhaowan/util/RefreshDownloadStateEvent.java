package com.talsaren.zhenhaowan.util;

/**
 * EventBus event: the download list should reload its task states.
 */
public class RefreshDownloadStateEvent {
    public RefreshDownloadStateEvent() {
    }
}
