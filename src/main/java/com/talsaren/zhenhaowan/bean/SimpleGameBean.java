/*
 * Plain data holder for one game entry in a grouped list, filled and read through its getters and
 * setters. Size is held as a String rather than a number, so the server's format is kept unparsed,
 * and a response without gameId leaves it at 0.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * A game in a type or subject group.
 */
public class SimpleGameBean {
    private int gameId;
    private String gameName;
    private String gameIcon;
    private String size;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
