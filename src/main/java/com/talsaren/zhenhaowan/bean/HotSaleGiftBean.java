/*
 * Maps the hot-selling gifts response: a count and a list of GiftsBean gifts.
 */
package com.talsaren.zhenhaowan.bean;

import java.util.List;

/**
 * Response of the hot-selling gifts: data.{count, list}.
 */
public class HotSaleGiftBean extends BaseResponseBean<HotSaleGiftBean.DataBean> {

    /**
     * True only when the wrapper's code is exactly 200.
     */
    public boolean RequestSuccess() {
        return getCode() == 200;
    }

    public static class DataBean {
        /**
         * Read as its own field and not derived from the list, so the two are never checked
         * against each other.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A hot-selling gift.
         */
        public static class ListBean extends GiftsBean {
        }
    }
}
