/*
 * Builds a partial profile update by chaining setters, each returning this, e.g. new
 * UpdateUserInfoBean().setNickname(n).setSex(1). The numeric setters take int but store Integer,
 * so a field becomes non-null only once its setter runs, and that null-versus-set difference keeps
 * untouched fields out of the request. Passing null to setNickname, setAvatar or setBirthday
 * leaves that field out again.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * Profile update: only the fields that are set are sent (unset ones are null and left out).
 */
public class UpdateUserInfoBean extends BaseRequestBean {
    private String nickname;
    private String avatar;
    private String birthday;
    private Integer sex;
    private Integer province;
    private Integer city;

    public String getNickname() {
        return nickname;
    }

    public UpdateUserInfoBean setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getAvatar() {
        return avatar;
    }

    public UpdateUserInfoBean setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public String getBirthday() {
        return birthday;
    }

    public UpdateUserInfoBean setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public Integer getSex() {
        return sex;
    }

    public UpdateUserInfoBean setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public Integer getProvince() {
        return province;
    }

    public UpdateUserInfoBean setProvince(int province) {
        this.province = province;
        return this;
    }

    public Integer getCity() {
        return city;
    }

    public UpdateUserInfoBean setCity(int city) {
        this.city = city;
        return this;
    }
}
