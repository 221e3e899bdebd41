/*
 * Game list item that adds flags, test info and discount text to BaseGameBean. Several flags are
 * boxed Integer, so they stay null when the JSON leaves them out. Unboxing such a null into an int
 * throws. gameType and weekGift are int and default to 0.
 */
package com.talsaren.zhenhaowan.bean;

public class GameBeanExt extends BaseGameBean {

    /**
     * Boxed, so a missing value reads as null, not 0.
     */
    private Integer isCoupon;
    private String subject;//是否独家
    /**
     * The getter is named getGetDownload, which gives the JSON key getDownload.
     */
    private Integer getDownload;
    private Integer isReserve;//预约
    private String tag;//礼包
    private String testTime;//测试时间
    /**
     * Boxed Integer, so callers comparing it with 0 must first handle null.
     */
    private Integer testType;//测试类型 0是删档测试
    private int gameType;//游戏类型
    private String pinyin; //拼音
    /**
     * A string, separate from the numeric gameType.
     */
    private String type;
    /**
     * Kept as text; nothing here parses it as a number.
     */
    private String discount;
    private String publicity;
    private int weekGift; // 周末送,1 显示 ，0 不显示

    public Integer getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(Integer isCoupon) {
        this.isCoupon = isCoupon;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Integer getGetDownload() {
        return getDownload;
    }

    public void setGetDownload(Integer getDownload) {
        this.getDownload = getDownload;
    }

    public Integer getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(Integer isReserve) {
        this.isReserve = isReserve;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public Integer getTestType() {
        return testType;
    }

    public void setTestType(Integer testType) {
        this.testType = testType;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPublicity() {
        return publicity;
    }

    public void setPublicity(String publicity) {
        this.publicity = publicity;
    }

    public int getWeekGift() {
        return weekGift;
    }

    public void setWeekGift(int weekGift) {
        this.weekGift = weekGift;
    }
}
