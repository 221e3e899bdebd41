package com.talsaren.zhenhaowan.bean;

/**
 * A paged request (offset, rows, typeId), the fields of BaseListRequestBean.
 */
public class PageRequestBean extends BaseListRequestBean {
}
