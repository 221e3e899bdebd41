package com.talsaren.zhenhaowan.bean;

/**
 * Asks for an e-mail code; type is sent only when set.
 */
public class SendEmailBean extends BaseRequestBean {
    private String mail;
    private Integer type;

    public String getMail() {
        return mail;
    }

    public SendEmailBean setMail(String mail) {
        this.mail = mail;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public SendEmailBean setType(int type) {
        this.type = type;
        return this;
    }
}
