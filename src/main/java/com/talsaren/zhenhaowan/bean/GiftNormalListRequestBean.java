/*
 * List request that also carries a gameId. setGameId must come first in a chain, since the
 * inherited setters return BaseListRequestBean.
 */
package com.talsaren.zhenhaowan.bean;

public class GiftNormalListRequestBean extends BaseListRequestBean {
    private int gameId;

    public int getGameId() {
        return gameId;
    }

    public GiftNormalListRequestBean setGameId(int gameId) {
        this.gameId = gameId;
        return this;
    }
}
