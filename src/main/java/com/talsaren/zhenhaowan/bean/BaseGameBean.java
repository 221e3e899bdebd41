/*
 * Holds what is needed to download one game. The bean is either built empty and filled by setters,
 * or filled at once by the five-argument constructor; no field is checked, and toString prints all
 * five.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * A game that can be downloaded: id, name, icon, size and APK URL.
 */
public class BaseGameBean {
    private int gameId;
    private String gameName;
    private String icon;
    /**
     * Display size, e.g. "12.3M".
     */
    private String size;
    /**
     * URL of the APK.
     */
    private String download;

    /**
     * Leaves every field at its default (0 or null), so code that sets fields one by one can
     * create the bean first.
     */
    public BaseGameBean() {
    }

    public BaseGameBean(int gameId, String gameName, String icon, String size, String download) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.icon = icon;
        this.size = size;
        this.download = download;
    }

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

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    @Override
    public String toString() {
        // Strings are quoted and printed as they are, so a null field shows as 'null'; for
        // example, gameId=3 with no name gives gameName='null'.
        return "BaseGameBean{gameId=" + gameId + ", gameName='" + gameName + "', icon='" + icon
                + "', size='" + size + "', download='" + download + "'}";
    }
}
