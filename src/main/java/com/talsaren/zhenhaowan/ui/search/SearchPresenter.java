/*
 * Drives the search screen: it fetches history, hot games, the search bar copy, quick matches,
 * paged game or gift results with recommendations, game reservations and gift claims, and pushes
 * each outcome to the SearchContract.View. Each network call follows the same path: build a
 * request bean, call sign() on it, fetch through DataManager, switch schedulers with
 * TransformUtils.rxSchedulerHelper, and register the subscription through addSubscribe. Paging
 * state lives in gameSize and giftSize, which loadSearch resets on a fresh search and advances
 * after each page. A successful search page stores the keyword and refreshes the history list.
 */
package com.talsaren.zhenhaowan.ui.search;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GameBean;
import com.talsaren.zhenhaowan.bean.GameSimpleBean;
import com.talsaren.zhenhaowan.bean.GiftNormalReceiveRequestBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.bean.ReserveRequestBean;
import com.talsaren.zhenhaowan.bean.SearchBarBean;
import com.talsaren.zhenhaowan.bean.SearchGiftRequestBean;
import com.talsaren.zhenhaowan.bean.SearchPageBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailPresenter;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListPresenter;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {

    /**
     * Rows requested per page for both game and gift searches.
     */
    private int PAGE_MAX_SIZE = 30;
    /**
     * Gift rows received so far for the current keyword; it is the offset of the next gift page.
     */
    private int giftSize;
    /**
     * Game rows received so far for the current keyword; it is the offset of the next game page
     * and the total passed to showSearchResult.
     */
    private int gameSize;
    @NonNull
    private final DataManager dataManager;

    @Inject
    public SearchPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void subscribe() {

        // Without a connection neither history nor hot games load and the view is put into its
        // error state instead; history is read locally, yet it is skipped too.
        if (NetworkUtils.isConnected()) {
            loadSearchHistory();
            loadHotGame();
        } else {
            mView.stateError();
        }
    }

    @Override
    public void unsubscribe() {
        // Delegates to the RxPresenter helper from the same base class as the addSubscribe calls
        // below.
        unSubscribe();
    }

    /**
     * 加载搜索历史记录
     */
    @Override
    public void loadSearchHistory() {
        // History is read from DataManager without a network call and pushed only while the view
        // is active; cacheKeyword and cleanSearchHistory rely on this to refresh the list.
        if (mView.isActive()) {
            mView.showSearchHistory(dataManager.getSearchWord());
        }
    }

    @Override
    public void loadQuickMatch(String keyword, int type) {
        RequestBean bean = new RequestBean();
        bean.setKeyword(keyword);
        bean.setType(type);
        bean.setKeyword(keyword).sign();
        // An ERROR_CODE_NULL_DATA failure is answered with showQuickMatch(null), so the view must
        // accept null to clear its match list; onFailure returns true only for that code.
        addSubscribe(dataManager.quickSearchMath(bean)
                .compose(TransformUtils.<BaseResponseListBean<GameSimpleBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<GameSimpleBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<GameSimpleBean> bean) {
                        mView.showQuickMatch(bean.getList());
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        if (code == Constants.ERROR_CODE_NULL_DATA) {
                            mView.showQuickMatch(null);
                            return true;
                        }
                        return false;
                    }
                }));
    }

    @Override
    public void reserveGame(final int gameId, final int listType) {
        ReserveRequestBean bean = new ReserveRequestBean();
        bean.setGameId(gameId);
        bean.sign();
        addSubscribe(dataManager.reserveServer(bean)
                .compose(TransformUtils.<BaseResponseBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean response) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Only success reaches the view, so isSuccess is always true here; gameId
                        // and listType are echoed back so the view can update the matching list
                        // entry.
                        mView.showGameReserveResult(gameId, true, response.getMsg(), listType);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                    }
                }));
    }

    @Override
    public void loadSearch(final boolean isLoad, final String keyword, int tabIndex) {
        // A fresh search (isLoad false) resets both offsets, so switching tabs or keywords starts
        // at row 0; load-more keeps them to continue from the last row received.
        if (!isLoad) {
            gameSize = 0;
            giftSize = 0;
        }
        // Only tab 0 (games) and tab 1 (gifts) issue requests; any other index does nothing beyond
        // the reset above.
        if (tabIndex == 0) {
            SearchRequestBean bean = new SearchRequestBean();
            bean.setRows(PAGE_MAX_SIZE);
            bean.setOffset(gameSize);
            bean.setKeyword(keyword);
            bean.sign();
            addSubscribe(dataManager.searchGameList(bean)
                    .compose(TransformUtils.<BaseResponseListBean<GameBean>>rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseResponseListBean<GameBean>>(this) {
                        @Override
                        protected void onSuccess(BaseResponseListBean<GameBean> response) {
                            // Example with 30 rows per page: the first page returns 30 of a count
                            // of 45, so gameSize becomes 30 and load-more stays on; the next call
                            // asks from offset 30, gets 15, gameSize reaches 45 >= 45 and
                            // load-more is switched off.
                            gameSize = gameSize + response.getList().size();
                            // Storing the keyword only after a successful page keeps searches that
                            // failed out of history.
                            cacheKeyword(keyword);
                            if (isLoad)
                                mView.showSearchMore(response.getList());
                            else
                                mView.showSearchResult(response.getList(), keyword, gameSize);
                            if (gameSize >= response.getCount()) {
                                mView.setEnableLoadMore(false);
                            } else {
                                mView.setEnableLoadMore(true);
                            }
                        }

                        @Override
                        protected boolean onFailure(int code, String message) {
                            // Only ERROR_CODE_NULL_DATA is handled and returns true; every other
                            // code returns false from this override.
                            if (code == Constants.ERROR_CODE_NULL_DATA) {
                                // An empty load-more page ends paging; an empty first page shows
                                // the empty result.
                                if (isLoad) mView.setEnableLoadMore(false);
                                else mView.showSearchResult(new ArrayList<GameBean>(), keyword, gameSize);
                                return true;
                            }
                            return false;
                        }
                    }));
            // Recommendations are requested alongside every game page, load-more included,
            // independently of whether the search request succeeds.
            BaseRequestBean recommendBean = new BaseRequestBean();
            recommendBean.sign();
            addSubscribe(dataManager.getSearchRecommendGames(recommendBean)
                    .compose(TransformUtils.<BaseResponseListBean<GameBean>>rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseResponseListBean<GameBean>>(this) {
                        @Override
                        protected void onSuccess(BaseResponseListBean<GameBean> bean) {
                            mView.showSearchRecommend(bean.getList());
                        }

                        @Override
                        protected boolean onFailure(int code, String message) {
                            if (code == Constants.ERROR_CODE_NULL_DATA) {
                                mView.showSearchRecommend(new ArrayList<GameBean>());
                                return true;
                            }
                            return false;
                        }
                    }));
        } else if (tabIndex == 1) {
            // The gift tab shows no game recommendations, so any list left from the game tab is
            // replaced with an empty one before the gift request.
            mView.showSearchRecommend(new ArrayList<GameBean>());
            SearchGiftRequestBean bean = new SearchGiftRequestBean();
            bean.setRows(PAGE_MAX_SIZE);
            bean.setOffset(giftSize);
            bean.setKeyword(keyword);
            bean.sign();
            addSubscribe(dataManager.getGiftSearchList(bean)
                    .compose(TransformUtils.<BaseResponseListBean<SearchGiftListBean>>rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseResponseListBean<SearchGiftListBean>>(this) {
                        @Override
                        protected void onSuccess(BaseResponseListBean<SearchGiftListBean> response) {
                            // Gift paging mirrors the game tab: giftSize grows by each page's size
                            // and load-more is switched off once it reaches the server count.
                            giftSize = giftSize + response.getList().size();
                            cacheKeyword(keyword);
                            if (isLoad) {
                                mView.showGiftMore(response.getList());
                            } else {
                                mView.showGift(response.getList(), keyword);
                            }
                            if (giftSize >= response.getCount()) {
                                mView.setEnableLoadMore(false);
                            } else {
                                mView.setEnableLoadMore(true);
                            }
                        }

                        @Override
                        protected boolean onFailure(int code, String message) {
                            // An empty gift page ends paging on load-more, or shows an empty gift
                            // list for the keyword on a fresh search.
                            if (code == Constants.ERROR_CODE_NULL_DATA) {
                                if (isLoad) mView.setEnableLoadMore(false);
                                else mView.showGift(new ArrayList<SearchGiftListBean>(), keyword);
                                return true;
                            }
                            return false;
                        }

                    })
            );
        }

    }

    @Override
    public void cleanSearchHistory() {
        // History is cleared in DataManager first, then the view gets an empty list directly
        // rather than a reread.
        dataManager.cleanSearchHistory();
        if (mView.isActive()) {
            mView.showSearchHistory(Collections.<String>emptyList());
        }
    }

    @Override
    public void loadKeyword() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.sign();
        addSubscribe(dataManager.searchBar(bean)
                .compose(TransformUtils.<BaseResponseBean<SearchBarBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<SearchBarBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<SearchBarBean> bean) {
                        mView.showKeyword(bean.getData().getCopy(), bean.getData().getTop_search());
                    }
                }));
    }

    @Override
    public void loadHotGame() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.sign();
        addSubscribe(dataManager.searchPage(bean)
                .compose(TransformUtils.<BaseResponseListBean<SearchPageBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<SearchPageBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<SearchPageBean> bean) {
                        // Unlike the search calls, this and loadKeyword do not override onFailure,
                        // so no failure code is handled here.
                        mView.showHotGame(bean.getList());
                    }
                }));
    }

    @Override
    public void loadGift(String keyword) {

    }

    @Override
    public void receiveGift(final int giftId, int activeGift) {
        // A non-positive id is rejected locally with an error message before any request is made.
        if (giftId <= 0) {
            mView.showReceivedError("礼包码异常");
            return;
        }
        //活动礼包和普通礼包的领取接口不同
        if (activeGift == 1) {
            // activeGift 1 selects the normal gift endpoint; every other value, 0 included,
            // selects the activity gift endpoint.
            receiveNormalGift(giftId);
        } else {
            receiveActiveGift(giftId);
        }
    }

    private void receiveNormalGift(final int giftId) {
        GiftNormalReceiveRequestBean bean = new GiftNormalReceiveRequestBean();
        // setGiftId returns the bean, so sign() is chained to run after the id is set.
        bean.setGiftId(giftId).sign();
        addSubscribe(dataManager.receiveGift(bean)
                .compose(TransformUtils.<BaseResponseBean<GiftDetailPresenter.GiftReceive>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<GiftDetailPresenter.GiftReceive>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<GiftDetailPresenter.GiftReceive> response) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // The requested giftId is passed back with the response data so the view
                        // can mark that gift as received.
                        mView.receivedSuccess(giftId, response.getData());

                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        // No code is handled here: the override returns false for every failure.
                        return false;
                    }
                }));
    }

    private void receiveActiveGift(final int giftId) {
        // Activity gifts use the request and response types of ActiveGiftsListPresenter and the
        // receiveActiveGift endpoint, but report to the view through the same receivedSuccess call
        // as normal gifts.
        ActiveGiftsListPresenter.ActiveGiftReceiveRequestBean bean = new ActiveGiftsListPresenter.ActiveGiftReceiveRequestBean();
        bean.setGiftId(giftId).sign();
        addSubscribe(dataManager.receiveActiveGift(bean)
                .compose(TransformUtils.<BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive> response) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.receivedSuccess(giftId, response.getData());

                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        return false;
                    }
                }));
    }

    /**
     * 缓存关键词
     *
     * @param keyword
     */
    private void cacheKeyword(String keyword) {
        // The keyword is stored before loadSearchHistory rereads it, so the refreshed list
        // includes it; this runs on every successful page, load-more included.
        dataManager.setSearchWord(keyword);
        loadSearchHistory();
    }

    /**
     * Quick-match request; setKeyword returns the bean so it can be chained into sign().
     */
    public static class RequestBean extends BaseRequestBean {

        /**
         * keyword : 英雄
         * type : 1
         */
        private String keyword;
        private int type;

        public String getKeyword() {
            return keyword;
        }

        public RequestBean setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Paged game search request; rows and offset come from BaseListRequestBean and are set in
     * loadSearch.
     */
    public static class SearchRequestBean extends BaseListRequestBean {

        /**
         * keyword : atssss
         */

        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public SearchRequestBean setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }
    }

    /**
     * Gift search row extending GiftsBean with two condition fields and a gift type.
     */
    public static class SearchGiftListBean extends GiftsBean {

        /**
         * condition_one : 限超V2玩家
         * condition_two : 1
         */

        private String condition_one;
        private int condition_two;
        private int giftType;

        public String getCondition_one() {
            return condition_one;
        }

        public void setCondition_one(String condition_one) {
            this.condition_one = condition_one;
        }

        public int getCondition_two() {
            return condition_two;
        }

        public void setCondition_two(int condition_two) {
            this.condition_two = condition_two;
        }

        public int getGiftType() {
            return giftType;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        //把接口返回的领取状态转换为列表使用的状态码
        public int bringIsReceivedCode() {
            // Maps the received value to the list code: 0 gives 3, 1 gives 2, -1 gives 4, and any
            // other value falls back to 2, the same as 1.
            switch (getReceived()) {
                case 0:
                    return 3;
                case 1:
                    return 2;
                case -1:
                    return 4;

                default:
                    return 2;
            }
        }
    }


}
