/*
 * Carries a badge count for the navigation bar item at position.
 */
package com.talsaren.zhenhaowan.util;

public class NavBarBadgeEvent {
    public int position;
    public int count;

    public NavBarBadgeEvent(int position,int count) {
        this.position = position;
        this.count=count;
    }
}
