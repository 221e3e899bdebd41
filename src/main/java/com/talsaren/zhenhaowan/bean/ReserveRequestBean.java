/*
 * Request body with an info id, a game id and an optional coupon flag; only setInfoId returns this
 * for chaining.
 */
package com.talsaren.zhenhaowan.bean;

public class ReserveRequestBean extends BaseRequestBean {
    private int infoId;
    /**
     * Boxed Integer, so it can stay null when unset, unlike the int ids, which default to 0.
     */
    private Integer isCoupon;
    private int gameId;

    public int getInfoId() {
        return infoId;
    }

    public ReserveRequestBean setInfoId(int infoId) {
        this.infoId = infoId;
        return this;
    }

    public Integer getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(Integer isCoupon) {
        this.isCoupon = isCoupon;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
