/*
 * No fields or arguments; the type alone identifies the message.
 */
package com.talsaren.zhenhaowan.util;

/**
 * 应用详情月份选择了月份
 */
public class ShareAppDetailsMonthFilterPickedEvent {
    public ShareAppDetailsMonthFilterPickedEvent() {
    }
}
