package com.talsaren.zhenhaowan.ui.search;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.GameBean;
import com.talsaren.zhenhaowan.bean.GameSimpleBean;
import com.talsaren.zhenhaowan.bean.SearchPageBean;

import java.util.List;

/**
 * Describe: 搜索的契约接口 View 和 Presenter
 */
public interface SearchContract {

    /**
     * Callbacks from SearchPresenter. The first page of a search arrives through showSearchResult
     * or showGift, and later pages through showSearchMore or showGiftMore. When the server reports
     * no data, showSearchResult or showGift gets an empty list. showQuickMatch gets null in that
     * case. showSearchResult's gameSize is the running number of games received so far.
     */
    interface View extends BaseView {

        /**
         * 展示关键词搜索的结果
         *
         * @param search
         */
        void showSearchResult(List<GameBean> search, String keyword, int gameSize);

        /**
         * 清空搜索结果
         */
        void cleanSearchResult();

        /**
         * 展示搜索结果的底部游戏推荐
         *
         * @param search
         */
        void showSearchRecommend(List<GameBean> search);

        /**
         * 显示更多的搜索结果
         *
         * @param searchResult
         */
        void showSearchMore(List<GameBean> searchResult);

        /**
         * 显示搜索历史记录
         *
         * @param searchHistory
         */
        void showSearchHistory(List<String> searchHistory);

        /**
         * 显示快速匹配游戏
         *
         * @param list
         */
        void showQuickMatch(List<GameSimpleBean> list);

        /**
         * 展示预约游戏返回的结果
         *
         * @param isSuccess
         * @param msg
         * @param type      列表游戏预约的类型
         */
        void showGameReserveResult(int gameId, boolean isSuccess, String msg, int type);

        /**
         * 加载下拉热词接口
         *
         * @param copy
         */
        void showKeyword(String copy, String top_search);

        /**
         * 显示默认热门游戏
         *
         * @param hotgame
         */
        void showHotGame(List<SearchPageBean> hotgame);

        /**
         * 展示礼包的搜索结果
         *
         * @param data
         * @param keyword
         */
        void showGift(List<SearchPresenter.SearchGiftListBean> data, String keyword);

        /**
         * 展示更多礼包的搜索结果
         *
         * @param data
         */
        void showGiftMore(List<SearchPresenter.SearchGiftListBean> data);

        /**
         * 礼包领取成功
         *
         * @param giftId 领取的礼包Id
         * @param data
         */
        void receivedSuccess(int giftId, BaseGiftReceiveResponseBean data);

        /**
         * 无网
         *
         * @param message
         */
        void showNetworkError(String message);

        /**
         * 礼包领取失败
         *
         * @param msg
         */
        void showReceivedError(String msg);

        /**
         * 设置不可加载更多
         *
         * @param enable
         */
        void setEnableLoadMore(boolean enable);

    }

    /**
     * loadSearch uses tabIndex 0 for games and 1 for gifts, and any other index does nothing.
     * isLoad false starts a new search from offset 0. receiveGift treats activityGift 1 as a
     * normal gift and any other value as an activity gift. A giftId of 0 or less is rejected
     * through showReceivedError without a request.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载搜索历史记录
         */
        void loadSearchHistory();

        /**
         * 加载搜索快速匹配推荐
         */
        void loadQuickMatch(String keyword, int type);

        /**
         * 预约游戏后显示的UI变化
         *
         * @param gameId
         * @param type   列表游戏预约的类型
         */
        void reserveGame(int gameId, int type);

        /**
         * 输入完成点击搜索按钮
         *
         * @param isLoad   是否为加载更多
         * @param keyword
         * @param tabIndex
         */
        void loadSearch(boolean isLoad, String keyword, int tabIndex);

        /**
         * 加载搜索栏的动态关键内容
         */
        void loadKeyword();

        /**
         * 加载默认热门游戏
         */
        void loadHotGame();

        /**
         * 清空搜索历史
         */
        void cleanSearchHistory();

        /**
         * 加载礼包搜索结果
         */
        void loadGift(String keyword);


        /**
         * 礼包的领取 activityGift 1普通礼包 其他为活动礼包
         *
         * @param giftId
         */

        void receiveGift(int giftId, int activityGift);
    }
}
