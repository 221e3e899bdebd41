/*
 * Paged list request with a game id and a type filter; both setters return this, so calls can be
 * chained.
 */
package com.talsaren.zhenhaowan.bean;

public class ServerRequestBean extends BaseListRequestBean {
    private int gameId;
    /**
     * Defaults to 0 when setType is never called, which is none of the listed types.
     */
    private int type;  //类型1-独代 2-测试 3-新服 4-全部

    public int getType() {
        return type;
    }

    public ServerRequestBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getGameId() {
        return gameId;
    }

    public ServerRequestBean setGameId(int gameId) {
        this.gameId = gameId;
        return this;
    }
}
