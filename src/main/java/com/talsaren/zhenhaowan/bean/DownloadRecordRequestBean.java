/*
 * Request adding a game id and an imei to the common request fields, with setters that chain.
 */
package com.talsaren.zhenhaowan.bean;

public class DownloadRecordRequestBean extends BaseRequestBean {

    private int gameId;
    /**
     * This field is separate from the inherited imeil, so both go into the JSON and into the
     * signed text.
     */
    private String imei;

    public int getGameId() {
        return gameId;
    }

    public DownloadRecordRequestBean setGameId(int gameId) {
        this.gameId = gameId;
        return this;
    }

    public String getImei() {
        return imei;
    }

    public DownloadRecordRequestBean setImei(String imei) {
        this.imei = imei;
        return this;
    }
}
