/*
 * Describes one gift package of a game: the gift text, the game it belongs to, its stock and its
 * validity window.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * A gift package of a game: stock (total/used) and validity (unix seconds).
 */
public class GiftBean {
    /**
     * Identifies the gift itself. gameId below identifies the game the gift belongs to, so two
     * gifts of one game share gameId.
     */
    private int giftId;
    private String title;
    private String content;
    private int gameId;
    private String gameName;
    private String gameIcon;
    /**
     * Size and download are kept as the strings sent by the server, with no unit or format imposed
     * here.
     */
    private String size;
    private String download;
    /**
     * Remaining stock is total minus used; for example, total 100 and used 30 leave 70. Nothing
     * here keeps used at or below total, so a caller showing stock should not let the result go
     * below zero.
     */
    private int total;
    private int used;
    /**
     * The times are in seconds, so multiply by 1000 before comparing with System.currentTimeMillis
     * or building a java.util.Date.
     */
    private long startTime;
    private long endTime;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
