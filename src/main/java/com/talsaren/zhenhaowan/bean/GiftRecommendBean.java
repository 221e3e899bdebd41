/*
 * Maps the recommended-gifts response (a count and a list of gifts). Its ListBean also serves as a
 * row of the gift centre list: client code fills one of the enter flag or the three section lists,
 * and getItemType turns that into the row's layout type. Rows with none of these set are plain
 * gifts.
 */
package com.talsaren.zhenhaowan.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Response of the recommended gifts: data.{count, list}.
 */
public class GiftRecommendBean extends BaseResponseBean<GiftRecommendBean.DataBean> {

    /**
     * True only when the wrapper's code is exactly 200; any other code is a failure.
     */
    public boolean RequestSuccess() {
        return getCode() == 200;
    }

    public static class DataBean {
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
         * A recommended gift, or a section row of the gift centre (GiftMultiAdapter): the entry
         * row, the hot gifts, the hot-sale gifts or the recommended gifts.
         */
        public static class ListBean extends GiftsBean implements MultiItemEntity {
            /**
             * Row types returned by getItemType; 0 is left for a plain gift.
             */
            public static final int TYPE_HOT = 22;
            public static final int TYPE_HOT_SALE = 23;
            public static final int TYPE_RECOMMEND = 24;
            public static final int TYPE_ENTER = 26;

            /**
             * Marks the entry row. It outranks every section list in getItemType.
             */
            private boolean enter;
            private List<HotGiftBean.DataBean.ListBean> hotGiftList;
            private List<HotSaleGiftBean.DataBean.ListBean> hotSaleGiftList;
            /**
             * Holds rows of this same class. Its elements normally have no section list set, so
             * they report type 0.
             */
            private List<GiftRecommendBean.DataBean.ListBean> recommendList;

            /**
             * Fastjson neither reads nor writes the section fields, so they are set only by client
             * code after parsing, never from the server's JSON.
             */
            @JSONField(serialize = false, deserialize = false)
            public void setEnter(boolean enter) {
                this.enter = enter;
            }

            /**
             * Kept out of serialized output, so a re-serialized row carries no section data.
             */
            @JSONField(serialize = false)
            public List<HotGiftBean.DataBean.ListBean> getHotGiftList() {
                return hotGiftList;
            }

            @JSONField(serialize = false, deserialize = false)
            public void setHotGiftList(List<HotGiftBean.DataBean.ListBean> hotGiftList) {
                this.hotGiftList = hotGiftList;
            }

            @JSONField(serialize = false)
            public List<HotSaleGiftBean.DataBean.ListBean> getHotSaleGiftList() {
                return hotSaleGiftList;
            }

            @JSONField(serialize = false, deserialize = false)
            public void setHotSaleGiftList(List<HotSaleGiftBean.DataBean.ListBean> hotSaleGiftList) {
                this.hotSaleGiftList = hotSaleGiftList;
            }

            @JSONField(serialize = false)
            public List<GiftRecommendBean.DataBean.ListBean> getRecommendList() {
                return recommendList;
            }

            @JSONField(serialize = false, deserialize = false)
            public void setRecommendList(List<GiftRecommendBean.DataBean.ListBean> recommendList) {
                this.recommendList = recommendList;
            }

            /**
             * The section the row stands for; 0 for a plain gift (an item inside a section).
             */
            @JSONField(serialize = false)
            @Override
            public int getItemType() {
                // Checks run in a fixed order. A row with enter true and hotGiftList set returns
                // 26, and one with both hotGiftList and recommendList set returns 22.
                if (enter) {
                    return TYPE_ENTER;
                } else if (hotGiftList != null) {
                    return TYPE_HOT;
                } else if (hotSaleGiftList != null) {
                    return TYPE_HOT_SALE;
                } else if (recommendList != null) {
                    return TYPE_RECOMMEND;
                }
                // Reached only when enter is false and all three lists are null.
                return 0;
            }
        }
    }
}
