/*
 * Builds a registration request through chained setters that each return this.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * Registration; verifyCode only for a phone registration.
 */
public class RegisterBean extends BaseRequestBean {
    private String username;
    private String password;
    /**
     * Integer, so it stays null unless set. The setter takes an int, so once set it cannot be
     * reset to null.
     */
    private Integer verifyCode;

    public String getUsername() {
        return username;
    }

    public RegisterBean setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public RegisterBean setPassword(String password) {
        this.password = password;
        return this;
    }

    public Integer getVerifyCode() {
        return verifyCode;
    }

    public RegisterBean setVerifyCode(int verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
