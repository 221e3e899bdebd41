/*
 * Loads server openings page by page, ten rows each, using the count of items received so far as
 * the offset. Each item gets a date label (today, tomorrow or month/day) and an HH:mm time, then
 * calItemType2 sets its timeline type from its neighbours' serverTime. The last item of each
 * non-empty page is kept in lastbean so that a group of equal times can continue across a page
 * break. Load-more stays enabled while the offset is below the response count. loadAppShare stores
 * share info through UserManager independently of the list.
 */
package com.talsaren.zhenhaowan.ui.newest3_2.open;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.AppShareBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.bean.ServerRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.util.schedulers.SchedulerProvider;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class NewestOpenPresenter extends RxPresenter<NewestOpenContract.View> implements NewestOpenContract.Presenter {
    @NonNull
    private final DataManager dataManager;

    /**
     * Items received since the last fresh load; it is the offset for the next request and is reset
     * to 0 when isMore is false.
     */
    private int serverSize;
    private final static int ROWS = 10;
    /**
     * Last item of the most recent non-empty page, and the same object already passed to the view.
     */
    ServerBean lastbean;

    @Inject
    public NewestOpenPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void subscribe() {
        if (NetworkUtils.isConnected()) {
            loadNewestOpen(false);
            loadAppShare();
        } else {
            mView.stateNetInvalid();
        }

    }

    @Override
    public void loadNewestOpen(final boolean isMore) {
        if (!isMore) {
            serverSize = 0;
        }

        ServerRequestBean bean = new ServerRequestBean();
        bean.setType(0).setRows(ROWS).setOffset(serverSize).sign();

        addSubscribe(dataManager.getServerList(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<ServerBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<ServerBean> response) {
                        // When the view is inactive the page is dropped before serverSize grows,
                        // so the next request asks for the same offset again.
                        if (!mView.isActive()) {
                            return;
                        }

                        serverSize += response.getList().size();
                        for (ServerBean serverBean : response.getList()) {
                            // serverTime is treated as seconds and multiplied by 1000 for
                            // milliseconds.
                            if (TimeUtils.isToday(serverBean.getServerTime()*1000)) {
                                serverBean.setItemdate(App.CONTEXT.getString(R.string.today));
                            } else if (TimeUtils.isToday((serverBean.getServerTime()-60*60*24)*1000)) {
                                serverBean.setItemdate(App.CONTEXT.getString(R.string.tomorrow));
                            } else {
                                serverBean.setItemdate(TimeUtils.millis2String(serverBean.getServerTime()*1000,new SimpleDateFormat( "MM月dd日",Locale.getDefault())));
                            }
                            serverBean.setItemtime(TimeUtils.millis2String(serverBean.getServerTime()*1000,new SimpleDateFormat( "HH:mm",Locale.getDefault())));
                        }
                        List<ServerBean> list = response.getList();

                        // serverSize was already added above, so the temporary insertion inside
                        // calItemType2 does not shift the offset.
                        calItemType2(list, isMore);

                        if (isMore) {
                            mView.showMoreNewest(response.getList());
                        } else {
                            mView.showNewest(response.getList());
                        }

                        if (!response.getList().isEmpty()) {
                            lastbean= response.getList().get(response.getList().size()-1);
                        }

                        // Example: with a count of 25 and pages of 10, 10 and 5, serverSize
                        // reaches 25, the check gives false and load-more ends.
                        mView.setEnableLoadMore(serverSize < response.getCount());
                    }
                }));
    }

    /**
     * Compares each item's serverTime with its neighbours, using 0 at both ends. Matching both
     * gives MID, only the previous gives END, only the next gives START, and neither gives
     * INDEPENDENT. For example, times A, A, B give START, END, INDEPENDENT. On load-more, when
     * lastbean shares the first new time, it is prepended for the pass so the first new item is
     * typed END or MID rather than START. lastbean itself is retyped, MID if it had been END and
     * otherwise START, and this change shows in the row the view already holds. It is removed
     * again at the end.
     */
    private void calItemType2(List<ServerBean> list, boolean isMore){
        if (isMore && !list.isEmpty()) {
            if(lastbean!=null && lastbean.getServerTime()==(list.get(0).getServerTime())){
                list.add(0,lastbean);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            ServerBean bean = list.get(i);
            Long up = i == 0 ? 0L : list.get(i - 1).getServerTime();
            Long bottom = i >= list.size() - 1 ? 0L : list.get(i + 1).getServerTime();

            if (up.equals(bean.getServerTime())) {
                if (bottom.equals(bean.getServerTime())) {
                    bean.setType(Constants.ItemType.ITEM_TYPE_MID);
                } else {
                    bean.setType(Constants.ItemType.ITEM_TYPE_END);
                }
            } else {
                if(bottom.equals(bean.getServerTime())){
                    if(lastbean!=null && lastbean==bean){
                        if(lastbean.getType()==Constants.ItemType.ITEM_TYPE_END){
                            bean.setType(Constants.ItemType.ITEM_TYPE_MID);
                        }else{
                            bean.setType(Constants.ItemType.ITEM_TYPE_START);
                        }
                    }else{
                        bean.setType(Constants.ItemType.ITEM_TYPE_START);
                    }
                }else{
                    bean.setType(Constants.ItemType.ITEM_TYPE_INDEPENDENT);
                }
            }
        }


        // Removes the prepended lastbean so the view receives only the new page.
        if (isMore && !list.isEmpty()) {
            if(lastbean!=null && lastbean.getServerTime()==(list.get(0).getServerTime())){
                list.remove(0);
            }
        }
    }

    @Override
    public void loadAppShare() {
        // Uses explicit io and ui schedulers rather than TransformUtils; the result is only
        // stored, and the view is not called.
        addSubscribe(dataManager.appShareInfo(new BaseRequestBean().sign())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<AppShareBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<AppShareBean> response) {
                        UserManager.setShareBean(response.getData());
                    }

                }));
    }

}
