/*
 * Loads the list of games opening a server today in pages of 20 and feeds it to the view.
 * getTodayService builds a signed request whose offset is the number of rows received so far and
 * subscribes through the shared scheduler transform. On success it grows that count, tells the
 * view to replace or append, and then says whether more rows remain. A refresh resets the count to
 * zero first.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame.todayopen;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.TodayServiceBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

/**今日开服*/
public class TodayGameOpenPresenter extends RxPresenter<TodayGameOpenContract.View>
        implements TodayGameOpenContract.Presenter {

    private final int PAGE_MAX_SIZE = 20;

    /**
     * Rows received since the last refresh, used as the next request's offset.
     */
    private int gameSize;
    private DataManager dataManager;
    @Inject
    public TodayGameOpenPresenter(DataManager dataManager){
        this.dataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void getTodayService(boolean loadMore) {
        if (!loadMore) {
            // Resetting before the request is built makes a refresh always ask for offset 0.
            gameSize = 0;
        }
        BaseListRequestBean btb = new BaseListRequestBean();
        btb.setRows(PAGE_MAX_SIZE);
        btb.setOffset(gameSize);
        btb.sign();

        addSubscribe(dataManager.getTodayService(btb)
            .compose(TransformUtils.rxSchedulerHelper())
            .subscribeWith(new CommonSubscriber<BaseResponseListBean<TodayServiceBean>>(this){

                @Override
                protected void onSuccess(BaseResponseListBean<TodayServiceBean> response) {
                    // The count grows before the view is told, so the check below sees the new
                    // total.
                    gameSize += response.getList().size();
                    if (!loadMore) {
                        mView.showTodayServiceGame(response.getList());

                    } else {

                        mView.showTodayServiceMoreGame(response.getList());
                    }
                    // Example: with a count of 45 the offsets are 0, 20 and 40, and after the
                    // third page gameSize is 45, so load-more is turned off.
                    if (gameSize >= response.getCount()) {
                        mView.setEnableLoadMore(false);
                    } else {
                        mView.setEnableLoadMore(true);
                    }

                }

            }));
    }
}
