package com.talsaren.zhenhaowan.bean;

/**
 * The splash ad (also kept in SplashAdsCache).
 */
public class AdsBean {
    /**
     * Unix seconds after which the ad is no longer shown.
     */
    private int endTime;
    private String imgUrl;
    /**
     * Game opened by a tap, when above 0.
     */
    private int gameId;

    public AdsBean() {
    }

    public AdsBean(int endTime, String imgUrl, int gameId) {
        this.endTime = endTime;
        this.imgUrl = imgUrl;
        this.gameId = gameId;
    }
    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
