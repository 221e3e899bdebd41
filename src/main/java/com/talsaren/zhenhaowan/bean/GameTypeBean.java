/*
 * Holds the display name of one game type, mapped from JSON by name.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * A game type.
 */
public class GameTypeBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
