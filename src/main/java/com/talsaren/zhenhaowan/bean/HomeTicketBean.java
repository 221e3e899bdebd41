package com.talsaren.zhenhaowan.bean;

import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketPresenter;

/**
 * A coupon of the coupon pop-up (couponName, amount, condition), the shape of
 * TicketPresenter.TicketResponseBean.
 */
public class HomeTicketBean extends TicketPresenter.TicketResponseBean {
}
