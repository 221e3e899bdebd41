/*
 * Immutable snapshot of a download task: game id, download id, state, percent and package name,
 * fixed in the constructor with no setters.
 */
package com.talsaren.zhenhaowan.bean;

public class StateBean {

    /**
     * packageName comes before percent here but after it in TaskStateCache's constructor, so keep
     * that in mind when copying values between the two.
     */
    public StateBean(int gameId, int downloadId, int state, String packageName, int percent) {
        this.gameId = gameId;
        this.downloadId = downloadId;
        this.state = state;
        this.percent = percent;
        this.packageName = packageName;
    }

    private int gameId;
    private int downloadId;
    private int state;
    private int percent;
    private String packageName;

    public int getDownloadId() {
        return downloadId;
    }

    public int getState() {
        return state;
    }

    public int getPercent() {
        return percent;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getGameId() {
        return gameId;
    }
}
