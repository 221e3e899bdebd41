/*
 * Gift entry with claim conditions, a recharge type and a claim state; bringIsReceivedCode turns
 * that state into a separate display code.
 */
package com.talsaren.zhenhaowan.bean;

public class ActiveGiftLiteBean extends GiftBean {
    /**
     * These constants are the values stored in isReceived.
     */
    public static final int RECEIVED_STATE_UN_RECEIVE_CONDITION = 0;
    public static final int RECEIVED_STATE_UN_RECEIVE_HAS_RECEIVED = -1;
    public static final int RECEIVED_STATE_CAN_RECEIVE = 1;

    private String condition_one;
    private int condition_two;
    private int recharge_type;
    private int isReceived; // 1.  可领取 0无法领取; -1 已经领取完

    public String getCondition_one() {
        return condition_one;
    }

    public void setCondition_one(String condition_one) {
        this.condition_one = condition_one;
    }

    public int getCondition_two() {
        return condition_two;
    }

    public void setCondition_two(int condition_two) {
        this.condition_two = condition_two;
    }

    public int getRecharge_type() {
        return recharge_type;
    }

    public void setRecharge_type(int recharge_type) {
        this.recharge_type = recharge_type;
    }

    public int getIsReceived() {
        return isReceived;
    }

    public void setIsReceived(int isReceived) {
        this.isReceived = isReceived;
    }

    /**
     * Maps the claim state to another code scheme. -1 gives 4 and 0 gives 3; 1 and any other value
     * fall to the default 2. For example, an unexpected value of 5 returns 2, the same as the
     * claimable state.
     */
    public int bringIsReceivedCode() {
        switch (isReceived) {
            case RECEIVED_STATE_UN_RECEIVE_HAS_RECEIVED:
                return 4;
            case RECEIVED_STATE_UN_RECEIVE_CONDITION:
                return 3;
            default:
                return 2;
        }
    }
}
