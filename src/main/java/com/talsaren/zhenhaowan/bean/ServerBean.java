/*
 * Describes one server entry in a list and mixes fields filled from JSON with view-only fields
 * used to lay out rows. The view-only fields tag, itemtime, itemdate and type carry fastjson's
 * serialize = false, so turning a bean back into JSON leaves them out. Every field has a plain
 * getter and setter with no validation.
 */
package com.talsaren.zhenhaowan.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.talsaren.zhenhaowan.Constants;

/**
 * 服务器
 */

public class ServerBean {
    /**
     * discount : 0.2
     * gameName : 地下城与勇士
     * serverName : 11111
     * serverStatus : 2
     * serverTime : 1563762000
     * slogan : 每天数字
     */

    private int gameId;
    /**
     * The ids are ints and default to 0 when the response omits them.
     */
    private int infoId;
    /**
     * Kept as an int, not a boolean; this class gives its values no meaning.
     */
    private int isReserve;
    /**
     * The discount is text, for example 0.2 in the sample above, so any numeric use needs parsing.
     */
    private String discount;
    private String gameName;
    private String image;
    private String serverName;
    /**
     * The status is a String even though the sample shows a number, so compare it with equals and
     * not with ==.
     */
    private String serverStatus;
    /**
     * Held as a long with no unit conversion here, so callers must know the unit the response
     * uses.
     */
    private long serverTime;
    private String slogan;
    private String download;//下载地址

    /**
     * Excluded from serialized JSON, so this layout value is never sent back out.
     */
    @JSONField(serialize = false)
    private int tag;//0普通展示配置 1 显示分割话 否则不显示
    /**
     * Display text for the row; it is excluded from serialization like tag.
     */
    @JSONField(serialize = false)
    private String itemtime;
    @JSONField(serialize = false)
    private String itemdate;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public int getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(int isReserve) {
        this.isReserve = isReserve;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(String serverStatus) {
        this.serverStatus = serverStatus;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getItemtime() {
        return itemtime;
    }

    public void setItemtime(String itemtime) {
        this.itemtime = itemtime;
    }

    public String getItemdate() {
        return itemdate;
    }

    public void setItemdate(String itemdate) {
        this.itemdate = itemdate;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * The row type for the list view; like tag, it is left out of serialized JSON.
     */
    @JSONField(serialize = false)
    private Constants.ItemType type;

    public Constants.ItemType getType() {
        return type;
    }

    public void setType(Constants.ItemType type) {
        this.type = type;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}
