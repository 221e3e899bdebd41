package com.talsaren.zhenhaowan.bean;

/**
 * The e-mail bound to an account.
 */
public class GetMailResponseBean {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
