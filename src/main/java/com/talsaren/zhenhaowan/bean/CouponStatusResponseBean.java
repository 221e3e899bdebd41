package com.talsaren.zhenhaowan.bean;

import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayPresenter;

/**
 * Status of a coupon order: status and amount, the shape of UserPayPresenter.StatusResponseBean.
 */
public class CouponStatusResponseBean extends UserPayPresenter.StatusResponseBean {
}
