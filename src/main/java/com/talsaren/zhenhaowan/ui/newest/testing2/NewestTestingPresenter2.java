/*
 * Loads the test-server history ten rows at a time, sets each row's date labels and group type,
 * and passes the page to the view. It also sends reserve, cancel and share-info requests.
 * serverSize is the offset for the next request and lastbean the last row already delivered. A
 * first-page load resets the offset, and calItemType2 reads lastbean from the previous page before
 * it is overwritten. Every request goes through addSubscribe, and the reserve and cancel calls
 * block fast touches on the view until they finish.
 */
package com.talsaren.zhenhaowan.ui.newest.testing2;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.AppShareBean;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.ReserveRequestBean;
import com.talsaren.zhenhaowan.bean.ServerBeanTesting;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.util.schedulers.SchedulerProvider;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class NewestTestingPresenter2 extends RxPresenter<NewestTestingContract2.View> implements
        NewestTestingContract2.Presenter {

    private static final int ROWS = 10;
    /**
     * Rows received since the last full reload; it is sent as the offset and compared with the
     * server's total count.
     */
    private int serverSize;
    /**
     * Last row of the most recently delivered page, kept so the next page's first row can join its
     * time group.
     */
    ServerBeanTesting lastbean;
    @NonNull
    private final DataManager dataManager;

    @Inject
    public NewestTestingPresenter2(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadTestingHistory(final boolean isload) {
        // A full reload restarts at offset 0; lastbean is kept, but calItemType2 reads it only for
        // load-more pages.
        if (!isload) {
            serverSize = 0;
        }
        BaseListRequestBean bean = new BaseListRequestBean();
        // sign() is called after offset and rows are set on the request bean.
        bean.setOffset(serverSize).setRows(ROWS).sign();
        addSubscribe(dataManager.getHistoryServerV2(bean)
                .compose(TransformUtils.<BaseResponseListBean<ServerBeanTesting>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<ServerBeanTesting>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<ServerBeanTesting> gameServerList) {
                        // When the view is no longer active, the page is dropped and the offset is
                        // not advanced.
                        if (!mView.isActive()) {
                            return;
                        }
                        serverSize += gameServerList.getList().size();
                        for (ServerBeanTesting serverBean : gameServerList.getList()) {
                            // Server times are in seconds. A row is labelled today if it falls
                            // today, and tomorrow if moving it back 86400 seconds lands on today.
                            // Otherwise it gets a month-day date; for example, a row on the day
                            // after tomorrow, moved back a day, lands on tomorrow, so it keeps its
                            // date.
                            if (TimeUtils.isToday(serverBean.getServerTime() * 1000)) {
                                serverBean.setItemdate(App.CONTEXT.getString(R.string.today));
                            } else if (TimeUtils.isToday((serverBean.getServerTime() - 24 * 3600) * 1000)) {
                                serverBean.setItemdate(App.CONTEXT.getString(R.string.tomorrow));
                            } else {
                                serverBean.setItemdate(TimeUtils.millis2String(
                                        serverBean.getServerTime() * 1000, new SimpleDateFormat("MM月dd日", Locale.getDefault())));
                            }
                            // Every row also gets its HH:mm time.
                            serverBean.setItemtime(TimeUtils.millis2String(
                                    serverBean.getServerTime() * 1000, new SimpleDateFormat("HH:mm", Locale.getDefault())));
                        }
                        List<ServerBeanTesting> testingList = gameServerList.getList();
                        // Types are set before the view sees the page and before lastbean is
                        // replaced, so the comparison uses the previous page's last row.
                        calItemType2(testingList, isload);
                        if (isload) {
                            mView.showMoreNewest(gameServerList.getList());
                        } else {
                            mView.showNewest(gameServerList.getList());
                        }
                        if (!gameServerList.getList().isEmpty()) {
                            lastbean = gameServerList.getList().get(gameServerList.getList().size() - 1);
                        }
                        // For example, a total count of 25 gives offsets of 10, 20 and 25 over
                        // three pages; after the third, serverSize equals the count and load-more
                        // is switched off.
                        mView.setEnableLoadMore(serverSize < gameServerList.getCount());
                    }
                }));
    }

    /**
     * Sets each row's type from whether its neighbours have exactly the same server time. Same on
     * both sides gives MID, only before gives END, only after gives START, and neither gives
     * INDEPENDENT. When a load-more page starts at lastbean's time, lastbean is put in front for
     * the pass so the first row sees it as its predecessor. For example, lastbean at 100 and a
     * page of 100, 100, 200 gives MID, END, INDEPENDENT.
     */
    private void calItemType2(List<ServerBeanTesting> list, boolean isload) {
        if (isload && lastbean != null && !list.isEmpty() && lastbean.getServerTime() == list.get(0).getServerTime()) {
            list.add(0, lastbean);
        }
        for (int i = 0; i < list.size(); i++) {
            ServerBeanTesting currentGame = list.get(i);
            // At either end of the list, the missing neighbour's time is taken as 0.
            Long lastServerTime = i == 0 ? 0 : list.get(i - 1).getServerTime();
            Long nextServerTime = i >= list.size() - 1 ? 0 : list.get(i + 1).getServerTime();
            if (lastServerTime.equals(currentGame.getServerTime())) {
                if (nextServerTime.equals(currentGame.getServerTime())) {
                    currentGame.setType(Constants.ItemType.ITEM_TYPE_MID);
                } else {
                    currentGame.setType(Constants.ItemType.ITEM_TYPE_END);
                }
            } else {
                if (nextServerTime.equals(currentGame.getServerTime())) {
                    // lastbean is already shown, so its type is revised here. With a same-time row
                    // now after it, an END becomes MID and any other type becomes START.
                    if (lastbean != null && lastbean == currentGame) {
                        if (lastbean.getType() == Constants.ItemType.ITEM_TYPE_END) {
                            currentGame.setType(Constants.ItemType.ITEM_TYPE_MID);
                        } else {
                            currentGame.setType(Constants.ItemType.ITEM_TYPE_START);
                        }
                    } else {
                        currentGame.setType(Constants.ItemType.ITEM_TYPE_START);
                    }
                } else {
                    currentGame.setType(Constants.ItemType.ITEM_TYPE_INDEPENDENT);
                }
            }
        }
        // This repeats the insertion test, which is now true for the inserted lastbean itself, so
        // the row is removed exactly when it was added.
        if (isload && lastbean != null && !list.isEmpty() && lastbean.getServerTime() == list.get(0).getServerTime()) {
            list.remove(0);
        }
    }

    @Override
    public void reserveGameServer(final int serverId) {
        // Non-positive ids send no request and leave the view's touch state as it was.
        if (serverId <= 0) {
            return;
        }
        // Fast touches stay disabled until onFinished re-enables them.
        mView.setFastTouchable(false);
        ReserveRequestBean bean = new ReserveRequestBean();
        bean.setInfoId(serverId).sign();
        addSubscribe(dataManager.reserveServer(bean).compose(TransformUtils.<BaseResponseBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean serverBeanBaseResponse) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Passes the info id with isCancel false, so the view marks the matching
                        // row as reserved.
                        mView.showReserveSuccess(serverId, false);
                    }

                    @Override
                    protected void onFinished() {
                        mView.setFastTouchable(true);
                        super.onFinished();
                    }
                }));
    }

    @Override
    public void unSubscribeGame(final int gameId) {
        // Unlike reserveGameServer, any game id is sent.
        mView.setFastTouchable(false);
        ReserveRequestBean bean = new ReserveRequestBean();
        bean.setGameId(gameId);
        bean.sign();
        addSubscribe(dataManager.cancelServer(bean)
                .compose(TransformUtils.<BaseResponseBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean data) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Success depends on the response message matching a fixed string; any
                        // other message only ends the loading state and changes no row.
                        if ("请求成功".equals(data.getMsg())) {
                            mView.showReserveSuccess(gameId, true);
                        } else {
                            mView.stateMainView();
                        }
                    }

                    @Override
                    protected void onFinished() {
                        mView.setFastTouchable(true);
                        super.onFinished();
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // Ends the loading state started by the tap, then leaves the rest of the
                        // failure handling to CommonSubscriber.
                        mView.stateMainView();
                        return super.onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void loadAppShare() {
        // Sets the io and ui schedulers directly and only stores the share data in UserManager,
        // without touching the view.
        addSubscribe(dataManager.appShareInfo(new BaseRequestBean().sign())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<AppShareBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<AppShareBean> appShareBeanResponse) {
                        UserManager.setShareBean(appShareBeanResponse.getData());
                    }
                }));
    }
}
