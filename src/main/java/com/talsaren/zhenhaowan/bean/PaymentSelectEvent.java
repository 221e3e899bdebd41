/*
 * Event carrying the chosen payment channel code together with the PaymentView.PayBean picked
 * alongside it.
 */
package com.talsaren.zhenhaowan.bean;

import com.talsaren.zhenhaowan.view.dialog.dialogview.PaymentView;

/**
 * 支付通道选择EVENT
 */
public class PaymentSelectEvent {

    /**
     * Codes meant for the constructor's channel argument; the class never checks that a value is
     * one of these three.
     */
    public static final int ALI_PAY =1;
    public static final int WECHAT_PAY =2;
    public static final int LEBEAN_PAY =3;

    public PaymentSelectEvent(int channel, PaymentView.PayBean bean) {
        this.channel = channel;
        this.bean = bean;
    }

    public int getChannel() {
        return channel;
    }

    private int channel;
    private PaymentView.PayBean bean;

    public PaymentView.PayBean getBean() {
        return bean;
    }
}
