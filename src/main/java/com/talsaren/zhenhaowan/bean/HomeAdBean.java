/*
 * Maps the home ads response, whose data is a bare array of ads. Each ad is an id, an image and a
 * link.
 */
package com.talsaren.zhenhaowan.bean;

import java.util.List;

/**
 * Response of the home ads: data is an array of ads.
 */
public class HomeAdBean extends BaseResponseBean<List<HomeAdBean.DataBean>> {

    /**
     * True only for code 200; any other code means the ad list should not be used.
     */
    public boolean RequestSuccess() {
        return getCode() == 200;
    }

    public static class DataBean {
        private int id;
        private String image;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Returned as the server sent it; nothing here checks that it is a usable link.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
