package com.talsaren.zhenhaowan.bean;

/**
 * EventBus event: the download state of games changed (the state says what to refresh).
 */
public class GameDownloadStateEvent {
    private final int state;

    public GameDownloadStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
