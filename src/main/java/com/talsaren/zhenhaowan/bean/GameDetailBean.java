/*
 * Full game detail record built on BaseGameBean, filled from JSON and Serializable. Its fields are
 * strings, numbers and a list of strings. isFirstPay is the only derived value; every other member
 * is a plain getter or setter. Unlike GameBeanExt, isReserve and getDownload are int here, so a
 * missing value reads as 0, while testType stays Integer and can be null.
 */
package com.talsaren.zhenhaowan.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class GameDetailBean extends BaseGameBean implements Serializable {

    private String subject;//是否独家
    private int isReserve;//预约
    private String publicity;//开服公告
    private int hasNewGame;//新游
    private String type;//类型
    private String developer;//开发商
    /**
     * Stored as a long number, unlike the string testTime.
     */
    private long publishTime;//发布时间
    private String versions;//版本号
    private String description; //描述
    /**
     * Stays null when the JSON has no screenshots field.
     */
    private List<String> screenshots;//游戏截图
    private String shareUrl ;//分享链接
    /**
     * A plain int here, so an absent value becomes 0.
     */
    private int getDownload;//是否可领取礼包1 可领取，0.不可领取
    private String tag;//礼包
    private String testTime;//测试时间
    /**
     * Boxed, so it is null when the JSON leaves it out.
     */
    private Integer testType;//测试类型 0是删档测试
    private String firstRechargeDiscount;//首充折扣

    private String continueRechargeDiscount;//续充折扣
    /**
     * Drives isFirstPay: any value above 0 makes it true.
     */
    private int firstRechargeValidDay;//第一次充值有效天
    /**
     * An int flag, separate from the string subject.
     */
    private int isExclusive;
    private String discountExplain;//折扣说明
    /**
     * Held as a single string, not a list; couponCount is kept apart and is not derived from it.
     */
    private String couponList;
    private int couponCount;
    private int isCoupon;
    /**
     * A string form kept next to the int isCoupon; nothing here keeps the two in step.
     */
    private String isCouponString;//是否可领

    public String getIsCouponString() {
        return isCouponString;
    }

    public void setIsCouponString(String isCouponString) {
        this.isCouponString = isCouponString;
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(int isReserve) {
        this.isReserve = isReserve;
    }

    public String getPublicity() {
        return publicity;
    }

    public void setPublicity(String publicity) {
        this.publicity = publicity;
    }

    public int getHasNewGame() {
        return hasNewGame;
    }

    public void setHasNewGame(int hasNewGame) {
        this.hasNewGame = hasNewGame;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getScreenshots() {
        return screenshots;
    }

    public void setScreenshots(List<String> screenshots) {
        this.screenshots = screenshots;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getGetDownload() {
        return getDownload;
    }

    public void setGetDownload(int getDownload) {
        this.getDownload = getDownload;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFirstRechargeDiscount() {
        return firstRechargeDiscount;
    }

    public void setFirstRechargeDiscount(String firstRechargeDiscount) {
        this.firstRechargeDiscount = firstRechargeDiscount;
    }

    public String getContinueRechargeDiscount() {
        return continueRechargeDiscount;
    }

    public void setContinueRechargeDiscount(String continueRechargeDiscount) {
        this.continueRechargeDiscount = continueRechargeDiscount;
    }

    public int getFirstRechargeValidDay() {
        return firstRechargeValidDay;
    }

    public void setFirstRechargeValidDay(int firstRechargeValidDay) {
        this.firstRechargeValidDay = firstRechargeValidDay;
    }

    public int getIsExclusive() {
        return isExclusive;
    }

    public void setIsExclusive(int isExclusive) {
        this.isExclusive = isExclusive;
    }

    public String getDiscountExplain() {
        return discountExplain;
    }

    public void setDiscountExplain(String discountExplain) {
        this.discountExplain = discountExplain;
    }

    public String getCouponList() {
        return couponList;
    }

    public void setCouponList(String couponList) {
        this.couponList = couponList;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(int isCoupon) {
        this.isCoupon = isCoupon;
    }

    /**
     * Excluded from JSON both ways, so it never adds a key and is never bound. For example,
     * firstRechargeValidDay 3 gives true, while 0 or a negative value gives false.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isFirstPay() {
        return firstRechargeValidDay > 0;
    }
}
