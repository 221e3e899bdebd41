/*
 * Loads pages of games of one type and sends game reservations through DataManager, reporting the
 * results to the attached view. Paging is offset based: gameSize counts the rows received since
 * the last first-page load, is sent as the next offset, and is compared with the server total to
 * switch load-more on or off.
 */
package com.talsaren.zhenhaowan.ui.games.bt;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GameBTBean;
import com.talsaren.zhenhaowan.bean.ReserveRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class GameBTPresenter extends RxPresenter<GameBTContract.View> implements GameBTContract.Presenter {

    private final int PAGE_MAX_SIZE = 20;
    private DataManager dataManager;
    /**
     * Running offset, shared by refresh and load-more calls and reset only when loadMore is false.
     */
    private int gameSize;

    @Inject
    public GameBTPresenter(DataManager dataManager) {
        this.dataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void getGameList(boolean loadMore, int typeId) {
        // A refresh restarts at offset zero, so the next page follows the rows now shown.
        if (!loadMore)  gameSize = 0;
        BaseListRequestBean requestBean = new BaseListRequestBean();
        requestBean.setRows(PAGE_MAX_SIZE);
        requestBean.setOffset(gameSize);
        requestBean.setTypeId(typeId);
        requestBean.sign();
        addSubscribe(dataManager.getHomeGameList(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<GameBTBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<GameBTBean> response) {
                        gameSize += response.getList().size();
                        if (!loadMore) {
                            mView.showGameList(response.getList());
                        } else {
                            mView.showMoreGameList(response.getList());
                        }
                        // Example with a total of 45: pages of 20, 20 and 5 take gameSize to 20,
                        // 40 and 45, so load-more stays on twice and ends after the third page.
                        if (gameSize >= response.getCount()) {
                            mView.setEnableLoadMore(false);
                        } else {
                            mView.setEnableLoadMore(true);
                        }
                    }
                })
        );
    }

    @Override
    public void subscribeGame(final int gameId) {
        // Touch is turned off for the request and turned back on in onFinished.
        mView.setFastTouchable(false);
        ReserveRequestBean reserveRequestBean = new ReserveRequestBean();
        reserveRequestBean.setGameId(gameId);
        reserveRequestBean.sign();
        addSubscribe(dataManager.reserveServer(reserveRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean response) {
                        // Skips the callback when the view reports itself inactive, so no dialog
                        // opens on a screen that is gone.
                        if (!mView.isActive()) return;
                        mView.showGameSubscribe(true, gameId, response.getMsg());
                    }

                    @Override
                    protected void onFinished() {
                        mView.setFastTouchable(true);
                        super.onFinished();
                    }
                })
        );
    }
}
