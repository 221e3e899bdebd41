/*
 * Maps the recommended-games response, whose data holds a list of games. Each game adds a nickname
 * and a status code to the fields of BaseGameBean.
 */
package com.talsaren.zhenhaowan.bean;

import java.util.List;

/**
 * Response of the recommended games: data.list.
 */
public class GameRecommendBean extends BaseResponseBean<GameRecommendBean.DataBean> {

    /**
     * True only when the wrapper's code is exactly 200. Every other code counts as a failed
     * request, so check this before using the list.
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
         * A recommended game; status 0 shows the reserve button, 2 the download button, other
         * values "reserved".
         */
        public static class ListBean extends BaseGameBean {
            private String nickname;
            /**
             * Kept as a raw int; the class maps no values to meanings, so new server codes pass
             * through unchanged.
             */
            private int status;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
