/*
 * Holds one share-income record: when it happened, who bought, which game, the purchase amount and
 * the income it returned. Client code can link each record to its month through parent, which JSON
 * never touches.
 */
package com.talsaren.zhenhaowan.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Share income from a purchase by an invited user.
 */
public class IncomeRecordBean {
    /**
     * Kept as a raw long; nothing here sets its unit.
     */
    private long time;
    private String username;
    private String purchaseGameName;
    private String purchaseAmount;
    /**
     * The income is kept as text, so summing records needs parsing by the caller.
     */
    private String returns;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPurchaseGameName() {
        return purchaseGameName;
    }

    public void setPurchaseGameName(String purchaseGameName) {
        this.purchaseGameName = purchaseGameName;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(String purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public String getReturns() {
        return returns;
    }

    public void setReturns(String returns) {
        this.returns = returns;
    }

    /**
     * The month the record is grouped under (client side only).
     */
    @JSONField(serialize = false, deserialize = false)
    private IncomeResponseBean<IncomeRecordBean> parent;

    /**
     * Not serialized: the parent month lists this record again, so writing parent would loop back
     * through the same objects.
     */
    @JSONField(serialize = false)
    public IncomeResponseBean<IncomeRecordBean> getParent() {
        return parent;
    }

    /**
     * JSON never fills this, so parent stays null until client code sets it after parsing the
     * month.
     */
    @JSONField(serialize = false, deserialize = false)
    public void setParent(IncomeResponseBean<IncomeRecordBean> parent) {
        this.parent = parent;
    }
}
