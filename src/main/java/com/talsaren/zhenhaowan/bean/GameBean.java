package com.talsaren.zhenhaowan.bean;

/**
 * A game of the search and game lists; the list fields of CommonGameBean.
 */
public class GameBean extends CommonGameBean {
}
