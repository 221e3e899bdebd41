/*
 * Profile as returned by the server, filled through its setters. Every field is a String, sex
 * included, so checks must compare texts such as "1", unlike UpdateUserInfoBean, which sends sex,
 * province and city as numbers. Location comes back only as display text in provinceText and
 * cityText, so the numeric codes an update needs are not available from this bean. No format check
 * is made on mobile or email here.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * The user profile; sex is "1", "2" or "3", birthday "yyyy-M-d".
 */
public class UserInfoResponseBean {
    private String username;
    private String nickname;
    private String avatar;
    private String mobile;
    private String email;
    private String birthday;
    private String sex;
    private String provinceText;
    private String cityText;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvinceText() {
        return provinceText;
    }

    public void setProvinceText(String provinceText) {
        this.provinceText = provinceText;
    }

    public String getCityText() {
        return cityText;
    }

    public void setCityText(String cityText) {
        this.cityText = cityText;
    }
}
