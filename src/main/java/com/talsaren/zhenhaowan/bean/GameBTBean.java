/*
 * Adds no members to CommonGameBean; only its type name differs.
 */
package com.talsaren.zhenhaowan.bean;

public class GameBTBean extends CommonGameBean {
}
