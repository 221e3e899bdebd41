/*
 * Loads reservable games page by page and sends reservation requests for GameReserveFragment's
 * view. getTodayService asks DataManager for up to ten games at the current offset, advances the
 * offset by the number received, and tells the view whether more pages remain by comparing that
 * offset with the server total. reserveGame blocks fast touches while the signed request runs and
 * reports success to the view if it is still active.
 */
package com.talsaren.zhenhaowan.ui.games.reserve;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GameReserveBean;
import com.talsaren.zhenhaowan.bean.ReserveRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class GameReservePresenter extends RxPresenter<GameReserveContract.View> implements GameReserveContract.Presenter {
    private DataManager dataManager;
    /**
     * Number of rows requested per page.
     */
    private final int PAGE_MAX_SIZE = 10;
    /**
     * Count of items received so far; it is used as the next request offset and compared with the
     * server total.
     */
    private int gameSize;

    @Inject
    public GameReservePresenter(DataManager dataManager) {
        this.dataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void getTodayService(boolean isLoadMore) {
        // A refresh restarts paging at offset 0.
        if (!isLoadMore) {
            gameSize = 0;
        }
        BaseListRequestBean param = new BaseListRequestBean();
        param.setRows(PAGE_MAX_SIZE);
        param.setOffset(gameSize);
        // Signed only after rows and offset are set.
        param.sign();

        addSubscribe(dataManager.getGameReserveList(param)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<GameReserveBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<GameReserveBean> listBaseResponseBean) {
                        // Example with a total of 25: pages of 10, 10 and 5 move gameSize to 10,
                        // 20 and 25; the third page reaches the total, so load-more is turned off.
                        gameSize += listBaseResponseBean.getList().size();
                        if (!isLoadMore) {
                            mView.showReserveGame(listBaseResponseBean.getList());
                        } else {
                            mView.showReserveMoreGame(listBaseResponseBean.getList());
                        }
                        if (gameSize >= listBaseResponseBean.getCount()) {
                            mView.setEnableLoadMore(false);
                        } else {
                            mView.setEnableLoadMore(true);
                        }
                    }

                })
        );
    }


    @Override
    public void reserveGame(int gameId) {
        mView.setFastTouchable(false);
        ReserveRequestBean request = new ReserveRequestBean();
        request.setGameId(gameId);
        request.sign();
        addSubscribe(dataManager.reserveServer(request)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean responseBean) {
                        // Skips the result when the view reports itself inactive.
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.showGameReserveResult(gameId, true, responseBean.getMsg());
                    }

                    @Override
                    protected void onFinished() {
                        // Re-enables touch before the base class finishes, pairing with the
                        // disable at the start of reserveGame.
                        mView.setFastTouchable(true);
                        super.onFinished();
                    }
                })
        );
    }
}
