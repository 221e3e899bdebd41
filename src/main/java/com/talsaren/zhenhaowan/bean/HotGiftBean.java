/*
 * Maps the hot gifts response: data holds a list of games, each with the number of gifts it has.
 */
package com.talsaren.zhenhaowan.bean;

import java.util.List;

/**
 * Response of the hot gifts: data.list of games.
 */
public class HotGiftBean extends BaseResponseBean<HotGiftBean.DataBean> {

    /**
     * True only when the wrapper's code is exactly 200.
     */
    public boolean RequestSuccess() {
        return getCode() == 200;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A game with many gifts: its id, name, icon and number of gifts.
         */
        public static class ListBean {
            /**
             * The id of the game, not of a gift; the gift lists of this game are keyed by it.
             */
            private int gameId;
            private String gameName;
            private String icon;
            /**
             * How many gifts the game has, as sent by the server; it is not counted from any list
             * here.
             */
            private int count;

            public int getGameId() {
                return gameId;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
