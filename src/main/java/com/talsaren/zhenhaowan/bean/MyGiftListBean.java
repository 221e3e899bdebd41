/*
 * Holds one gift the user has received: its record id, title, icon, redemption code and expiry
 * time.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * A gift the user received: its code and when it expires (unix seconds).
 */
public class MyGiftListBean {
    /**
     * The id of this receipt record, not of the gift, so one gift received twice gives two logIds.
     */
    private int logId;
    private String title;
    private String icon;
    private String code;
    /**
     * In seconds; multiply by 1000 before comparing with System.currentTimeMillis.
     */
    private long endTime;

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
