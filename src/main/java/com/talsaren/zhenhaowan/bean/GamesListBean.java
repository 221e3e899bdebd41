/*
 * Groups topics into rows for the topics screen. The outer classes only nest ListBean, whose one
 * field holds the GameTopicBean topics of a single row. Nothing here limits how many topics a row
 * holds.
 */
package com.talsaren.zhenhaowan.bean;

import java.util.List;

/**
 * Rows of the topics screen.
 */
public class GamesListBean {

    public static class DataBean {

        /**
         * A row of topics.
         */
        public static class ListBean {
            private List<GameTopicBean.DataBean.ListBean> mGameTopicList;

            public List<GameTopicBean.DataBean.ListBean> getmGameTopicList() {
                return mGameTopicList;
            }

            public void setmGameTopicList(List<GameTopicBean.DataBean.ListBean> mGameTopicList) {
                this.mGameTopicList = mGameTopicList;
            }
        }
    }
}
