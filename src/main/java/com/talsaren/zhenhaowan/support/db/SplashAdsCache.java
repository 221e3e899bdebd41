/*
 * Realm record for a splash image: its url, the game id it points to, and an end time kept as an
 * int rather than the long millisecond values used by the download records.
 */
package com.talsaren.zhenhaowan.support.db;

import io.realm.RealmObject;

public class SplashAdsCache extends RealmObject {
    private int endTime;
    private String imgUrl;
    private int gameId;

    public SplashAdsCache(int endTime, String imgUrl,int gameId) {
        this.endTime = endTime;
        this.imgUrl = imgUrl;
        this.gameId = gameId;
    }

    /**
     * No-argument constructor required by Realm; every field keeps its default until set.
     */
    public SplashAdsCache() {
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
