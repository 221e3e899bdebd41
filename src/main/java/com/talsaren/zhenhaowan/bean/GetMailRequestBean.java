/*
 * Request adding an account string to the common fields; its setter returns void, so it cannot be
 * chained.
 */
package com.talsaren.zhenhaowan.bean;

public class GetMailRequestBean extends BaseRequestBean {
    String account;


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
