/*
 * Holds one withdrawal record plus a client-side link to the month group it is listed under. The
 * JSONField annotations keep that link out of fastjson reading and writing, and transient keeps it
 * out of Java serialization. As a result, only the seven data fields are carried.
 */
package com.talsaren.zhenhaowan.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;

/**
 * A withdrawal: amount, platform, status (0/1/2) and time (unix seconds).
 */
public class DrawMoneyRecordBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * Unix seconds in a long, so multiply by 1000 before building a java.util.Date or any
     * millisecond value; a long also holds times past 2038, where an int would overflow.
     */
    private long time;
    private int status;
    private String statusName;
    private String orderNo;
    private String platformName;
    /**
     * Kept as text, for example "100.00", so the value shows exactly as it was set, with no float
     * rounding.
     */
    private String amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * The month the record is grouped under (client side only).
     */
    @JSONField(serialize = false, deserialize = false)
    private transient DrawMoneyResponseBean<DrawMoneyRecordBean> parent;

    @JSONField(serialize = false)
    public DrawMoneyResponseBean<DrawMoneyRecordBean> getParent() {
        return parent;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setParent(DrawMoneyResponseBean<DrawMoneyRecordBean> parent) {
        this.parent = parent;
    }
}
