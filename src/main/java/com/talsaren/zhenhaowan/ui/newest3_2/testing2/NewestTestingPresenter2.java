/*
 * Loads the open-test schedule in pages of ten, adds date and time labels to each item, and groups
 * items that share a server time for the timeline. It also sends reserve and cancel requests. Each
 * request is wrapped in a CommonSubscriber and registered through addSubscribe, and every success
 * handler except the app-share one checks mView.isActive() before it touches the view. Paging
 * state lives in serverSize and lastbean: a refresh resets the offset, each page moves it forward,
 * and lastbean carries the previous page's last item so grouping can continue across pages.
 */
package com.talsaren.zhenhaowan.ui.newest3_2.testing2;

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

public class NewestTestingPresenter2 extends RxPresenter<NewestTestingContract2.View>
        implements NewestTestingContract2.Presenter {

    @NonNull
    private final DataManager dataManager;

    private static final int ROWS= 10;//每页数据量
    /**
     * The next request's offset. For example, with count 25 the pages hold 10, 10 and 5 items,
     * serverSize reaches 25, and load-more ends.
     */
    private int serverSize=0;//已取得数据量

    @Inject
    public NewestTestingPresenter2(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }
    /**
     * The last item of the most recent non-empty page. It is the same object the fragment holds,
     * so retyping it also changes the row already on screen.
     */
    ServerBeanTesting lastbean;


    @Override
    public void loadTestingHistory(boolean isLoadMore) {
        if (!isLoadMore) {
            serverSize=0;
        }
        BaseListRequestBean bean=new BaseListRequestBean();
        bean.setOffset(serverSize).setRows(ROWS).sign();
        addSubscribe(dataManager.getHistoryServerV2(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<ServerBeanTesting>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<ServerBeanTesting> response) {
                        // When the view is inactive the handler returns before serverSize grows,
                        // so the same offset is requested again next time.
                        if (!mView.isActive()) {
                            return;
                        }  serverSize=serverSize+response.getList().size() ;

                        for (ServerBeanTesting serverBeanTesting:response.getList()){
                            // getServerTime is in seconds and is scaled to milliseconds. If the
                            // time is today it gets the today label; if the time minus 86400
                            // seconds is today, the item is tomorrow; any other day is formatted
                            // as month and day.
                            if ( TimeUtils.isToday(serverBeanTesting.getServerTime()*1000L)){
                                serverBeanTesting.setItemdate(App.CONTEXT.getString(R.string.today));
                            } else if (TimeUtils.isToday(((serverBeanTesting.getServerTime()-86400L))*1000L)){
                                serverBeanTesting.setItemdate(App.CONTEXT.getString(R.string.tomorrow));
                            }else {
                                serverBeanTesting.setItemdate(TimeUtils.millis2String(serverBeanTesting.getServerTime()*1000L,new SimpleDateFormat("MM月dd日", Locale.getDefault())));
                            }
                            serverBeanTesting.setItemtime(TimeUtils.millis2String(serverBeanTesting.getServerTime()*1000L,new SimpleDateFormat("HH:mm", Locale.getDefault())));
                        }
                        List<ServerBeanTesting> list= response.getList();
                        // Grouping must run before the view is given the list, because the adapter
                        // reads each item's type to draw it.
                        calItemType2(list,isLoadMore);
                        if (isLoadMore) {
                            mView.showMoreNewest(response.getList());
                        } else {
                            mView.showNewest(response.getList());
                        }

                        if (!response.getList().isEmpty()) {
                            lastbean=response.getList().get(response.getList().size()-1);
                        }
                        // Load-more stays on only while fewer items have been fetched than the
                        // server's total count.
                        mView.setEnableLoadMore(serverSize<response.getCount());
                    }

                }));
    }

    /**
     * Sets each item's timeline type by comparing its server time with its neighbours. A missing
     * neighbour counts as 0. For times [100,100,200]: index 0 has a different previous time and an
     * equal next one, so START; index 1 has an equal previous time and a different next one, so
     * END; index 2 has neither equal, so INDEPENDENT.
     */
    private void calItemType2(List<ServerBeanTesting> datas,boolean isLoadMore) {
        // When a loaded page begins with the same time as lastbean, lastbean is put in front for
        // now so that the first new item sees an equal previous time and joins the earlier group.
        if(isLoadMore&&lastbean!=null&&!datas.isEmpty()&&(lastbean.getServerTime()==datas.get(0).getServerTime())){
            datas.add(0,lastbean);
        }
        for ( int n=0;n<datas.size();n++) {
            ServerBeanTesting now=datas.get(n);//获得now
            Long last;//获取上一条数据
            if ( n==0){
                last=0L;
            }else {
                last=datas.get(n-1).getServerTime();
            }
            Long next;//获取下一条数据
            if ( n>=datas.size()-1){
                next=0L;
            }else {
                next=datas.get(n+1).getServerTime();
            }
            if (last.equals(now.getServerTime())){
                if ( next.equals(now.getServerTime())){
                    now.setType(Constants.ItemType.ITEM_TYPE_MID);
                }else {
                    now.setType(Constants.ItemType.ITEM_TYPE_END);
                }
            }else if ( next.equals(now.getServerTime())){
                // The borrowed lastbean was typed as the end of its page, usually INDEPENDENT. It
                // now opens the group as START, or becomes MID if it had already ended a group.
                if (lastbean!=null&&lastbean==now){
                    if ( lastbean.getType()==Constants.ItemType.ITEM_TYPE_END){
                        now.setType(Constants.ItemType.ITEM_TYPE_MID);
                    }else {
                        now.setType(Constants.ItemType.ITEM_TYPE_START);
                    }
                }else {
                    now.setType(Constants.ItemType.ITEM_TYPE_START);
                }
            }else {
                now.setType(Constants.ItemType.ITEM_TYPE_INDEPENDENT);
            }
        }
        // Removes the borrowed lastbean again so that only new items reach showMoreNewest. The
        // condition is the same as the insert test, and lastbean has not changed since then.
        if(isLoadMore&&lastbean!=null&&!datas.isEmpty()&&(lastbean.getServerTime()==datas.get(0).getServerTime())){
            datas.remove(0);
        }
    }




    /**
     * 开测日程预约游戏
     */
    @Override
    public void reserveGameServer(int infoId) {
        // Non-positive ids return at once, with no request and no view call.
        if (infoId<=0) return;
        // Touch stays off for the whole request and is turned back on in onFinished before the
        // base handling runs.
        mView.setFastTouchable(false);
        ReserveRequestBean bean=new ReserveRequestBean();
        bean.setInfoId(infoId)
                .sign();
        addSubscribe(dataManager.reserveServer(bean).compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {

                    @Override
                    protected void onSuccess(BaseResponseBean response) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.showReserveSuccess(infoId, false);
                    }

                    @Override
                    protected void onFinished() {
                        mView.setFastTouchable(true);
                        super.onFinished();
                    }
                }));
    }

    /**
     * 开测日程取消预约
     */
    @Override
    public void unSubscribeGame(int gameId) {
        mView.setFastTouchable(false);
        ReserveRequestBean bean=new ReserveRequestBean();
        bean.setGameId(gameId);
        bean.sign();
        addSubscribe(dataManager.cancelServer(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean response) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // The view shows the cancellation only when the response message equals
                        // this fixed text; any other message just ends the loading state without
                        // changing the list.
                        if ("请求成功".equals(response.getMsg())) {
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


                    // Ends the loading state before the base class handles the failure.
                    @Override
                    protected boolean onFailure(int code, String msg) {
                        mView.stateMainView();
                        return super.onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void loadAppShare() {
        // Uses the io and ui schedulers directly and stores the share data in UserManager; the
        // view is never called.
        addSubscribe(dataManager.appShareInfo(new BaseRequestBean().sign())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<AppShareBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<AppShareBean> bean) {
                        UserManager.setShareBean(bean.getData());
                    }
                })
        );
    }
}
