/*
 * Loads the open-server list in pages of ROWS entries, sends the results to the view and keeps the
 * running offset in serverSize. When the device is connected, subscribe starts the first page
 * together with the share info. The fragment's load-more calls loadNewestOpen(true), which appends
 * to the list and moves the offset forward. Each response keeps load-more enabled only while the
 * offset is below the total count reported by the server.
 */
package com.talsaren.zhenhaowan.ui.newest.open;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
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

import javax.inject.Inject;

public class NewestOpenPresenter extends RxPresenter<NewestOpenContract.View>
        implements NewestOpenContract.Presenter {

    private static final int ROWS = 10;
    /**
     * Counts the items received so far. It is used as the next request offset and is reset to 0 on
     * a load that is not a load-more.
     */
    private int serverSize;
    @NonNull
    private final DataManager dataManager;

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
    public void loadAppShare() {
        addSubscribe(
                dataManager.appShareInfo(new BaseRequestBean().sign())
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribeWith(new CommonSubscriber<BaseResponseBean<AppShareBean>>(this) {
                            @Override
                            protected void onSuccess(@NonNull BaseResponseBean<AppShareBean> response) {
                                // The share data goes into UserManager rather than to the view.
                                UserManager.setShareBean(response.getData());
                            }
                        }));
    }

    @Override
    public void loadNewestOpen(boolean isMore) {
        if (!isMore) {
            serverSize = 0;
        }
        ServerRequestBean serverRequestBean = new ServerRequestBean();
        serverRequestBean.setType(0).setRows(ROWS).setOffset(serverSize).sign();
        addSubscribe(dataManager.getServerList(serverRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<ServerBean>>(this) {

                    @Override
                    protected void onSuccess(@NonNull BaseResponseListBean<ServerBean> response) {
                        // If the view is no longer active, the page is dropped and serverSize does
                        // not advance, so the next load asks for the same offset again.
                        if (!mView.isActive()) return;
                        serverSize += response.getList().size();
                        if (isMore) {
                            mView.showMoreNewest(response.getList());
                        } else {
                            mView.showNewest(response.getList());
                        }
                        if (!response.getList().isEmpty()) {
                            lastbean = response.getList().get(response.getList().size() - 1);
                        }
                        // Example with a count of 25: the pages bring 10, 10 and then 5 items, so
                        // serverSize goes 10, 20, 25. The third response turns load-more off
                        // because 25 is not below 25.
                        mView.setEnableLoadMore(serverSize < response.getCount());
                    }
                })
        );
    }

    /**
     * Holds the last item of the most recent non-empty page; an empty page leaves the previous
     * value in place.
     */
    ServerBean lastbean;
}
