package com.talsaren.zhenhaowan.bean;

/**
 * A hot search word and the game it opens.
 */
public class SearchPageBean {
    private int game_id;
    private String gameName;

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
