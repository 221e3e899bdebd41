/*
 * Event carrying a username and password in public fields that the constructor fills.
 */
package com.talsaren.zhenhaowan.bean;

public class AutoLoginEvent {
    public String username;
    public String password;

    public AutoLoginEvent(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
