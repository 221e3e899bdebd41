package com.talsaren.zhenhaowan.bean;

import com.talsaren.zhenhaowan.ui.games.gamespecial.GameSpecialPresenter;
import java.util.List;

/**
 * Response of the recommended topics: data.list.
 */
public class GameTopicBean extends BaseResponseBean<GameTopicBean.DataBean> {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A topic: id, name, image and description, the shape of GameSpecialPresenter.ResponseBean.
         */
        public static class ListBean extends GameSpecialPresenter.ResponseBean {
        }
    }
}
