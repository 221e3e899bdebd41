/*
 * Request body with a string game_id; setGame_id returns this, so it can be chained right after
 * construction.
 */
package com.talsaren.zhenhaowan.bean;

public class InstallGameRequestBean extends BaseRequestBean {
    private String game_id;

    public String getGame_id() {
        return game_id;
    }

    public InstallGameRequestBean setGame_id(String game_id) {
        this.game_id = game_id;
        return this;
    }
}
