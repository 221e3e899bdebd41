/*
 * A game entry for a server opening today that adds server, discount and subject details to the
 * base game fields. serverTime and type are strings here, unlike ServerBean, where the time is a
 * long and type is an enum.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * 今日开始的服务器
 */

public class TodayServiceBean extends BaseGameBean{
    private String discount;
    private String serverName;
    //运营月卡每周礼包
    private int weekGift;
    /**
     * Kept as text, so callers parse or display it as given.
     */
    private String serverTime;
    private String subject;
    /**
     * A plain String, not related to ServerBean's Constants.ItemType field.
     */
    private String type;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getWeekGift() {
        return weekGift;
    }

    public void setWeekGift(int weekGift) {
        this.weekGift = weekGift;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
