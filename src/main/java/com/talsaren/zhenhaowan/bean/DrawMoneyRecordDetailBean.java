/*
 * Plain holder of one withdrawal's details: amount and fee, time, order number, platform, and two
 * status groups, each an int code with a display name and a message. Every field is stored and
 * returned unchanged by its setter and getter, and nothing checks that a code matches its name.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * Details of a withdrawal and its processing.
 */
public class DrawMoneyRecordDetailBean {
    /**
     * Amount and fee are strings kept as given, so any arithmetic, such as amount minus fee, needs
     * parsing first.
     */
    private String amount;
    private String fee;
    private long time;
    /**
     * status refers to the withdrawal itself and processStatus to its processing. Each int code
     * has its own name and message fields, and the bean never derives one from the other.
     */
    private int status;
    private int processStatus;
    private String orderNo;
    private String platformName;
    private String statusName;
    private String statusMsg;
    private String processStatusName;
    private String processStatusMsg;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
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

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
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

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getProcessStatusName() {
        return processStatusName;
    }

    public void setProcessStatusName(String processStatusName) {
        this.processStatusName = processStatusName;
    }

    public String getProcessStatusMsg() {
        return processStatusMsg;
    }

    public void setProcessStatusMsg(String processStatusMsg) {
        this.processStatusMsg = processStatusMsg;
    }
}
