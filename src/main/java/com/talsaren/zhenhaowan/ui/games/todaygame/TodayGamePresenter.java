/*
 * Loads today's games for the TodayGameContract view, 20 per request. getTodayGame(false) resets
 * the offset to 0, and getTodayGame(true) continues from the running total gameSize. On success
 * the page goes to showTodayGame or showTodayMoreGame, and load-more turns off once gameSize
 * reaches the server's count.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.TodayGameBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class TodayGamePresenter extends RxPresenter<TodayGameContract.View> implements TodayGameContract.Presenter {

    private DataManager dataManager;
    /**
     * Items received since the last first-page load; it is used as the next offset.
     */
    private int gameSize;

    @Inject
    public TodayGamePresenter(DataManager dataManager) {
        // checkNotNull throws at construction when no DataManager is given, instead of at the
        // first request.
        this.dataManager = Preconditions.checkNotNull(dataManager);

    }

    @Override
    public void getTodayGame(boolean isLoadMore) {
        if (!isLoadMore) {
            gameSize = 0;
        }

        BaseListRequestBean bean = new BaseListRequestBean();
        bean.setRows(20);
        bean.setOffset(gameSize);
        bean.sign();
        addSubscribe(dataManager.getTodayGame(bean).compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<TodayGameBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<TodayGameBean> response) {
                        // Only items actually received are counted. With count 30, pages of 20 and
                        // 10 make gameSize 20 and then 30, and 30 >= 30 ends load-more.
                        gameSize += response.getList().size();
                        if (!isLoadMore) {
                            mView.showTodayGame(response.getList());
                        } else {
                            mView.showTodayMoreGame(response.getList());
                        }
                        if (gameSize >= response.getCount()) {
                            mView.setEnableLoadMore(false);
                        } else {
                            mView.setEnableLoadMore(true);
                        }
                    }

                }));
    }
}
