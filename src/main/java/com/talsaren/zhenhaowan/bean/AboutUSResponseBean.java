/*
 * Plain holder of the contact and about texts. Each field has one getter and one setter that store
 * and return the value unchanged, with no checks, so a field stays null until its setter is
 * called.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * Contact and about texts.
 */
public class AboutUSResponseBean {
    private String logo;
    private String qq;
    private String wx;
    /**
     * Free text: the bean keeps no time format and stores whatever string it is given.
     */
    private String workingTime;
    private String introduction;
    private String cooperation;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCooperation() {
        return cooperation;
    }

    public void setCooperation(String cooperation) {
        this.cooperation = cooperation;
    }
}
