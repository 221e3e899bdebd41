/*
 * Maps the home columns response, whose data holds a list of columns. Each column carries its
 * title, description, images and the layout type it asks for. Its games are CommonGameBean
 * entries. Because a column is a MultiItemEntity, a multi-type list adapter can pick a layout
 * straight from the value the server sent.
 */
package com.talsaren.zhenhaowan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Response of the home columns: data.list of columns, each with its games.
 */
public class HomeGameColumnBean extends BaseResponseBean<HomeGameColumnBean.DataBean> {

    /**
     * True only when the wrapper's code is exactly 200.
     */
    public boolean RequestSuccess() {
        return getCode() == 200;
    }

    public static class DataBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * A home column; itemType is the server's layout of it (GamesAdapter1: 19 game list,
         * 20 subject with banner, 21 single image).
         */
        public static class ListBeanX implements MultiItemEntity {
            private int id;
            private String title;
            private String description;
            /**
             * A single string rather than a list, kept exactly as sent.
             */
            private String images;
            /**
             * Filled from JSON through setItemType and returned unchanged by getItemType. A value
             * the adapter does not know therefore reaches it as-is, with no fallback layout chosen
             * here.
             */
            private int itemType;
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            /**
             * Returns the server's layout number as the adapter view type, so the adapter's
             * registered types must match the numbers the server sends.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * The column's games; it may be null when the JSON has no list.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * A game of the column.
             */
            public static class ListBean extends CommonGameBean {
            }
        }
    }
}
