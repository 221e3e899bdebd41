package com.talsaren.zhenhaowan.bean;

/**
 * The result of receiving a gift: the gift code and the game id (a numeric string).
 */
public class BaseGiftReceiveResponseBean {
    private String code;
    private String gameId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
