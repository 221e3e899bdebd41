/*
 * Holds a recommended game: id, name, icon and size, all as strings.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * A recommended game; the server sends gameId as a numeric string.
 */
public class RecommendGameBean {
    /**
     * A string; Integer.parseInt throws NumberFormatException if it is null or not numeric, so
     * check it before converting.
     */
    private String gameId;
    private String gameName;
    private String icon;
    private String size;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
