/*
 * Request body with a count num and a payModule string; its setters return void, so unlike some
 * sibling requests they cannot be chained.
 */
package com.talsaren.zhenhaowan.bean;

public class PayMethodRequestBean extends BaseRequestBean {
    int num;
    String payModule;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPayModule() {
        return payModule;
    }

    public void setPayModule(String payModule) {
        this.payModule = payModule;
    }
}
