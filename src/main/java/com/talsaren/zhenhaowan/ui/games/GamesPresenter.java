/*
 * Drives the games home screen. On subscribe it starts separate network requests for the popup,
 * banners, coupon popup, home lists, search bar, app update and badge count. Each request bean is
 * signed, and each subscription is registered through addSubscribe so that unsubscribe can dispose
 * of it. Results return through GamesContract.View callbacks. The presenter also keeps state
 * across calls: an update flag that blocks repeat update checks until cancelUpdate, and two id
 * lists that addGameID and checkRepeatGame use to detect games shown twice.
 */
package com.talsaren.zhenhaowan.ui.games;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BannerBean;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.BaseHomeTicketListBean;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GameRecommendBean;
import com.talsaren.zhenhaowan.bean.HomeAdBean;
import com.talsaren.zhenhaowan.bean.HomeGameColumnBean;
import com.talsaren.zhenhaowan.bean.RecommendGameResponseBean;
import com.talsaren.zhenhaowan.bean.RecommendGamesRequestBean;
import com.talsaren.zhenhaowan.bean.ReserveRequestBean;
import com.talsaren.zhenhaowan.bean.SearchBarBean;
import com.talsaren.zhenhaowan.bean.UpdateRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.util.DataCache;
import com.talsaren.zhenhaowan.util.LyAppTestHook;
import com.talsaren.zhenhaowan.util.schedulers.SchedulerProvider;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class GamesPresenter extends RxPresenter<GamesContract.View> implements GamesContract.Presenter {

    /**
     * Stored in SPUtils under the version code as key when an update is dismissed, so version 41
     * is saved as "41" → 10. updateApk compares the stored value against this constant.
     */
    public static final int CANCEL_UPDATE = 10;

    private DataManager dataManager;

    private final int PAGE_MAX_SIZE = 10;

    /**
     * recmdList holds the ids of the last duplicate-free list checked. simpleList collects ids
     * from addGameID and is never cleared here, so it grows for the presenter's lifetime.
     */
    private List<Integer> recmdList = new ArrayList<>();
    private List<Integer> simpleList = new ArrayList<>();

    private int gameSize;

    private int count;

    /**
     * Becomes true once an update response qualifies. While it is true, loadAppUpdate sends no
     * request, and only cancelUpdate sets it back to false.
     */
    private boolean isUpdating = false;

    @Inject
    public GamesPresenter(DataManager dataManager) {
        // A missing DataManager fails here at construction rather than on the first request.
        this.dataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void subscribe() {
        // When offline, no request is made and the view switches to its network-invalid state.
        if (!NetworkUtils.isConnected()) {
            mView.stateNetInvalid();
            return;
        }
        // This order only sets which request starts first; the responses arrive independently.
        loadPopup();
        loadBanners();
        loadCouponPopUp();
        loadHomeGames();
        loadSearchGame();
        loadAppUpdate();
        getBadgeCount();
    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void loadHomeGames() {
        TopicBean topicBean = new TopicBean();
        // Setters run before sign() on every request bean here.
        topicBean.setLimit(10);
        topicBean.sign();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.sign();
        RecommendGamesRequestBean recommendRequestBean = new RecommendGamesRequestBean();
        recommendRequestBean.setGame_id("0").sign();
        // concatArrayDelayError subscribes the four sources one after another. Results therefore
        // reach the callback in the order column, ad, recommend, recommend-games. A failing source
        // does not stop the others: its error is held until all have ended, then the error handler
        // runs and requestListFinish is skipped.
        addSubscribe(Flowable.concatArrayDelayError(dataManager.getGameColumn(baseRequestBean), dataManager.getHomeAd(baseRequestBean),
                dataManager.getGameRecommend(topicBean), dataManager.getRecommendGames(recommendRequestBean))
                .compose(TransformUtils.rxSchedulerHelper()).subscribe(result -> {
            // Dispatches on the runtime type of each result. A bean must both report success and
            // pass checkSign; otherwise the view gets that source's own error code.
            if (result instanceof HomeGameColumnBean) {
                HomeGameColumnBean gameColumnBean = (HomeGameColumnBean) result;
                if (gameColumnBean.RequestSuccess() && gameColumnBean.checkSign()) {
                    mView.showAllColumn(gameColumnBean.getData().getList());
                } else {
                    mView.showRequestError(25);
                }
            } else if (result instanceof HomeAdBean) {
                HomeAdBean homeAdBean = (HomeAdBean) result;
                if (homeAdBean.RequestSuccess() && homeAdBean.checkSign()) {
                    mView.showHomeAd(homeAdBean.getData());
                } else {
                    mView.showRequestError(2);
                }
            } else if (result instanceof GameRecommendBean) {
                GameRecommendBean gamesRecommendBean = (GameRecommendBean) result;
                if (gamesRecommendBean.RequestSuccess() && gamesRecommendBean.checkSign()) {
                    mView.showRecommend(gamesRecommendBean.getData().getList());
                } else {
                    mView.showRequestError(3);
                }
            } else if (result instanceof RecommendGameResponseBean) {
                RecommendGameResponseBean recommendGames = (RecommendGameResponseBean) result;
                if (recommendGames.RequestSuccess() && recommendGames.checkSign()) {
                    mView.showRecommendGame421(recommendGames.getList());
                } else {
                    mView.showRequestError(6);
                }
            }
        }, e -> {
            // Any held error ends in the same generic message and a return to the main view state.
            LogUtils.i("首页请求数据异常:" + e.getMessage());
            //noinspection ConstantConditions
            mView.showErrMsg("网络出错");
            mView.stateMainView();
        }, () -> mView.requestListFinish()));

    }

    @Override
    public void loadAppUpdate() {
        // Skips the update request once a qualifying update has been found and not dismissed.
        if (!isUpdating) {
            updateApk();
        }
    }

    @Override
    public void subscribeGame(int gameId) {
        // Touch stays blocked while the request runs. onFinished re-enables it, so both success
        // and failure restore it.
        mView.setFastTouchable(false);
        ReserveRequestBean reserveRequestBean = new ReserveRequestBean();
        reserveRequestBean.setGameId(gameId);
        reserveRequestBean.sign();
        addSubscribe(dataManager.reserveServer(reserveRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean responseBean) {
                        // If the view is no longer active, the result is dropped.
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.showGameSubscribe(true, gameId, responseBean.getMsg());
                    }

                    @Override
                    protected void onFinished() {
                        mView.setFastTouchable(true);
                        super.onFinished();
                    }
                }));
    }

    @Override
    public void unSubscribeGame(GameRecommendBean.DataBean.ListBean item, int position) {
        mView.setFastTouchable(false);
        ReserveRequestBean reserveRequestBean = new ReserveRequestBean();
        reserveRequestBean.setGameId(item.getGameId());
        reserveRequestBean.sign();
        addSubscribe(dataManager.cancelServer(reserveRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean responseBean) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Marks the game as not reserved and writes it back into the cached
                        // recommend list. position must be a valid index into that list, or set
                        // throws IndexOutOfBoundsException.
                        item.setStatus(0);
                        DataCache.getInstance().getRecommendData().set(position, item);
                        mView.showGameSubscribe(false, item.getGameId(), responseBean.getMsg());
                    }

                    @Override
                    protected void onFinished() {
                        mView.setFastTouchable(true);
                        super.onFinished();
                    }
                }));
    }

    /**
     * Records an id for the overlap check in checkRepeatGame. Duplicates are kept as well.
     */
    public void addGameID(int id){
        this.simpleList.add(id);
    }

    @Override
    public void checkRepeatGame(List<GameRecommendBean.DataBean.ListBean> checkList) {
        boolean hasRepeat = false;
        // A set built from the list is smaller than the list when two beans are equal by their own
        // equals and hashCode. For example, five beans with two equal give a set of four, so
        // hasRepeat is true.
        if (checkList.size() != new HashSet<>(checkList).size()) {
            hasRepeat = true;
        }
        DataCache.getInstance().setHasSameGame(hasRepeat);
        // Without duplicates, the list's ids are compared with simpleList, and the flag ends true
        // at the first shared id. With recmdList [3, 7] and simpleList [7], id 3 sets false and id
        // 7 sets true and stops. An empty list keeps the false set just above.
        if (!hasRepeat) {
            recmdList.clear();
            for (BaseGameBean baseGameBean : checkList) {
                recmdList.add(baseGameBean.getGameId());
            }
            for (Integer id : recmdList) {
                if(simpleList.contains(id)){
                    DataCache.getInstance().setHasSameGame(true);
                    break;
                }else {
                    DataCache.getInstance().setHasSameGame(false);
                }
            }
        }
    }

    @Override
    public void getBadgeCount()     {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.sign();
        addSubscribe(dataManager.getBadgeNumber(baseRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<BadgeCount>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<BadgeCount> responseBean) {
                        // The badge shows the total from the response's data.
                        mView.showBadge(responseBean.getData().getTotal());
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        // Every failure code returns true here, as it also does in loadSearchGame
                        // and loadCouponPopUp.
                        return true;
                    }
                }));
    }

    public static class BadgeCount {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    @Override
    public void loadSearchGame() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.sign();
        addSubscribe(dataManager.searchBar(baseRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<SearchBarBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<SearchBarBean> responseBean) {
                        mView.showSearchBar(responseBean.getData().getCopy(), responseBean.getData().getTop_search());
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        return true;
                    }
                }));
    }

    @Override
    public void loadBanners() {
        BaseListRequestBean baseListRequestBean = new BaseListRequestBean();
        baseListRequestBean.setRows(4).setOffset(0).sign();
        addSubscribe(dataManager.getBanners(baseListRequestBean)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<BannerBean>>(this) {

                    @Override
                    protected void onSuccess(BaseResponseListBean<BannerBean> responseBean) {
                        mView.showBanners(responseBean.getList());
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        // Returns true only for Constants.ERROR_CODE_NULL_DATA; any other code
                        // returns false.
                        return code == Constants.ERROR_CODE_NULL_DATA;
                    }
                }));
    }

    @Override
    public void loadPopup() {
        // The popup appears at most once a day. A timestamp saved on the same calendar day skips
        // the request entirely, and the default 0 means it has never been shown.
        long oldTime = SPUtils.getInstance().getLong(Constants.AD_POPUP_EACH_DAY_TIMESTAMP, 0L);
        if (oldTime > 0 && TimeUtils.isToday(oldTime)) {
            return;
        }
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.sign();
        addSubscribe(dataManager.loadPop(baseRequestBean)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<ResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<ResponseBean> responseBean) {
                        ResponseBean bean = responseBean.getData();
                        // endTime is in seconds and is widened to long before ×1000, because any
                        // value above 2,147,483 would overflow int once multiplied. The popup
                        // shows only while that moment is still in the future and the image URL is
                        // not empty.
                        if ((bean.getEndTime() * 1000L > TimeUtils.getNowMills()) && ObjectUtils.isNotEmpty(bean.getImgUrl())) {
                            mView.showPopup(responseBean.getData());
                            // The day's timestamp is saved only after a popup is actually shown,
                            // so an expired or imageless response lets the next call try again.
                            SPUtils.getInstance().put(Constants.AD_POPUP_EACH_DAY_TIMESTAMP, TimeUtils.getNowMills());
                        }
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        return code == Constants.ERROR_CODE_NULL_DATA;
                    }
                }));

    }

    private void updateApk() {
        UpdateRequestBean request = new UpdateRequestBean();
        // Sends the installed version code so the server can compare it with its latest version.
        request.setNum(AppUtils.getAppVersionCode());
        request.sign();
        addSubscribe(dataManager.updateApk(request)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui()).subscribe(response -> {

                    LogUtils.d("BuildConfigManager.isRunningTest():" + LyAppTestHook.isRunningTest());
                    LogUtils.d("response.getCode() == 200:" + (response.getCode() == 200));
                    LogUtils.d("response.checkSign():" + response.checkSign());
                    LogUtils.d("AppUtils.getAppVersionCode() < response.getData().getNum():" + (AppUtils.getAppVersionCode() < response.getData().getNum()));
                    LogUtils.d("ObjectUtils.isNotEmpty(response.getData().getUrl()):" + ObjectUtils.isNotEmpty(response.getData().getUrl()));
                    LogUtils.d("AppUtils.getAppVersionCode():" + AppUtils.getAppVersionCode());
                    LogUtils.d("response.getData().getNum():" + response.getData().getNum());
                    LogUtils.d("response.getData().getUrl():" + response.getData().getUrl());

                    LyAppTestHook.testNotForceCancel(response);

                    // && binds tighter than ||, so a running test passes without the other checks.
                    // Otherwise the response needs code 200, a valid sign, a server version above
                    // the installed one and a non-empty URL. For example, installed 40 against
                    // server 41 with a URL qualifies.
                    if (LyAppTestHook.isRunningTest() || response.getCode() == 200 && response.checkSign() && AppUtils.getAppVersionCode() < response.getData().getNum()
                            && ObjectUtils.isNotEmpty(response.getData().getUrl())) {
                        // The flag is set even when the dialog is held back below, so later
                        // loadAppUpdate calls stay silent until cancelUpdate runs.
                        isUpdating = true;
                        // A forced update (force 1) always shows the dialog. Otherwise the dialog
                        // is held back only if the value stored under this version's key equals
                        // CANCEL_UPDATE.
                        if (response.getData().getForce() == 1 || CANCEL_UPDATE != SPUtils.getInstance().getInt(response.getData().getNum() + "")) {
                            mView.showUpdateDialog(response.getData(), response.getData().getNum());
                        }
                    }

                }, e -> {
                }));
    }

    @Override
    public void cancelUpdate(int versionCode) {
        // The key is the version code as text, so only that exact version is suppressed; a newer
        // number still shows the dialog.
        SPUtils.getInstance().put(versionCode + "", CANCEL_UPDATE);
        isUpdating = false;
    }

    /**
     * Public but not part of the contract; subscribe calls it. On success it passes the whole
     * ticket list response to the view's ticket dialog.
     */
    public void loadCouponPopUp() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.sign();
        addSubscribe(dataManager.getCouponPopUp(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseHomeTicketListBean>(this) {
                    @Override
                    protected void onSuccess(BaseHomeTicketListBean responseBean) {
                        mView.showTicketDialog(responseBean);
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        return true;
                    }
                }));
    }

    /**
     * List request bean with an added limit field. loadHomeGames uses it with a limit of 10 for
     * the recommend request.
     */
    public static class TopicBean extends BaseListRequestBean {
        public int limit;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }

    /**
     * Popup payload with times in seconds. This presenter reads only endTime and imgUrl; beginTime
     * and targetId are passed on to the view untouched.
     */
    public static class ResponseBean {
        int beginTime;
        int endTime;
        int targetId;
        String imgUrl;

        public int getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getTargetId() {
            return targetId;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

}
