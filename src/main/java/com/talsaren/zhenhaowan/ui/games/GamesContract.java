/*
 * Declares the two halves of the games home screen. The Presenter fetches columns, ads,
 * recommendations, banners, popups, badge counts, search hints and update info, and passes each
 * result to the matching View callback. The View also receives error and loading-state calls, and
 * hands user actions such as reserving or cancelling a game back to the Presenter. cancelUpdate
 * expects the version code that showUpdateDialog received.
 */
package com.talsaren.zhenhaowan.ui.games;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.ExBaseView;
import com.talsaren.zhenhaowan.bean.BannerBean;
import com.talsaren.zhenhaowan.bean.BaseHomeTicketListBean;
import com.talsaren.zhenhaowan.bean.GameRecommendBean;
import com.talsaren.zhenhaowan.bean.HomeAdBean;
import com.talsaren.zhenhaowan.bean.HomeGameColumnBean;
import com.talsaren.zhenhaowan.bean.RecommendGameBean;
import com.talsaren.zhenhaowan.bean.UpdateResponseBean;

import java.util.List;

public interface GamesContract {
    interface View extends ExBaseView {
        void showSearchBar(String copy, String topSearch);

        void showNetworkError(String msg);

        void setEnableLoadMore(boolean enabled);

        void showTicketDialog(BaseHomeTicketListBean ticketListBean);

        /**
         * The presenter passes gameId when subscribing and item.getGameId() when cancelling.
         */
        void showGameSubscribe(boolean isSubscribed, int gameId, String msg);

        void showRecommend(List<GameRecommendBean.DataBean.ListBean> list);

        void showRecommendGame421(List<RecommendGameBean> list);

        void showAllColumn(List<HomeGameColumnBean.DataBean.ListBeanX> columns);

        void showBanners(List<BannerBean> list);

        void showBadge(int count);

        /**
         * The popup payload is the presenter's own nested ResponseBean, passed on only when its
         * end time is still ahead and its image URL is not empty.
         */
        void showPopup(GamesPresenter.ResponseBean popup);

        void loadShareInfo(String url);

        /**
         * The code tells which request failed, since each home-list source reports its own number.
         */
        void showRequestError(int code);

        void showHomeAd(List<HomeAdBean.DataBean> list);

        void showUpdateDialog(UpdateResponseBean responseBean, int versionCode);

        /**
         * Called only when the combined home-list request ends without any error.
         */
        void requestListFinish();
    }

    interface Presenter extends BasePresenter<View> {

        void loadHomeGames();

        //版本更新
        void loadAppUpdate();

        void loadPopup();

        //预约游戏
        void subscribeGame(int gameId);

        //取消预约
        void unSubscribeGame(GameRecommendBean.DataBean.ListBean item,int position);

        /**
         * Stores in the shared DataCache whether the list repeats a game or shares an id with ids
         * added through addGameID.
         */
        void checkRepeatGame(List<GameRecommendBean.DataBean.ListBean> checkList);

        void getBadgeCount();

        void loadSearchGame();

        void loadBanners();

        /**
         * Remembers that this version was dismissed, so a non-forced dialog for it is not shown
         * again.
         */
        void cancelUpdate(int versionCode);
    }
}
