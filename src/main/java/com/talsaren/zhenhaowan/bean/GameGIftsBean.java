/*
 * Maps the recommended-gifts response: the wrapper's data holds a list of gift entries.
 */
package com.talsaren.zhenhaowan.bean;

import java.util.List;

/**
 * Response of the recommended game gifts: data.list.
 */
public class GameGIftsBean extends BaseResponseBean<GameGIftsBean.DataBean> {

    public static class DataBean {
        private List<GameGiftBean> list;

        public List<GameGiftBean> getList() {
            return list;
        }

        public void setList(List<GameGiftBean> list) {
            this.list = list;
        }

        /**
         * Declares no fields, so each entry keeps nothing from its JSON object.
         */
        public static class GameGiftBean {
        }
    }
}
