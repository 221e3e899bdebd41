/*
 * Serializable holder of one game's gift listing: id, name, icon, title and gift count. Each field
 * has a plain getter and setter with no checks, and being Serializable the whole bean can be put
 * into a Bundle or Intent.
 */
package com.talsaren.zhenhaowan.bean;

import java.io.Serializable;

/**
 * A game with activity gifts and how many it has.
 */
public class ActiveGiftsGameBean implements Serializable {
    /**
     * Fixed at 1, so serialized copies stay readable while the field set is unchanged; changing
     * the fields may call for a new value.
     */
    private static final long serialVersionUID = 1L;

    private int gameid;
    private String gameName;
    private String gameIcon;
    private String title;
    private int libaoNum;

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLibaoNum() {
        return libaoNum;
    }

    public void setLibaoNum(int libaoNum) {
        this.libaoNum = libaoNum;
    }
}
