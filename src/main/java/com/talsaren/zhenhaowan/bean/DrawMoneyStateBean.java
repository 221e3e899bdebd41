/*
 * Carries the outcome of a withdrawal request: a type code, a success flag, the amounts and a
 * message text. It is Serializable, so a whole instance can be written out and read back with Java
 * serialization.
 */
package com.talsaren.zhenhaowan.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Outcome of a withdrawal request, shown on the result screen.
 */
public class DrawMoneyStateBean implements Serializable {
    /**
     * Fixed stream id. Serialized copies stay readable across added or removed fields while this
     * stays 1L; changing it makes older copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private int type;
    private boolean success;
    /**
     * BigDecimal keeps the amount exact, where float or double would round decimal cents.
     */
    private BigDecimal money;
    private BigDecimal serviceMoney;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public BigDecimal getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(BigDecimal serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
