package com.talsaren.zhenhaowan.bean;

/**
 * A game as the lists show it (MyViewHolder.showGameItem): the fields of GameBeanExt.
 */
public class CommonGameBean extends GameBeanExt {
}
