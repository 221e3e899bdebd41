package com.talsaren.zhenhaowan.ui.games.detail;

import androidx.annotation.NonNull;

import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GameDetailBean;
import com.talsaren.zhenhaowan.bean.ReserveRequestBean;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.bean.ServerRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

/**
 * Reserves and un-reserves the game of the detail page and loads its open servers. The detail
 * itself is loaded by DetailPresenter, which uses this class's RequestBean.
 */
public class GameDetailPresenter extends RxPresenter<GameDetailContract.View> implements GameDetailContract.Presenter {
    @NonNull
    private final DataManager dataManager;

    /**
     * The game the last request was about; 0 before any request.
     */
    private int gameId;

    private GameDetailBean bean;

    @Inject
    public GameDetailPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Reserves the game. status is the game's isCoupon flag, sent along with the reservation. On
     * success the view gets true and the server's message.
     */
    @Override
    public void subscribeGame(int gameId, int status) {
        this.gameId = gameId;
        // Touch input stays disabled until onFinished re-enables it.
        mView.setFastTouchable(false);
        ReserveRequestBean reserveRequestBean = new ReserveRequestBean();
        reserveRequestBean.setGameId(gameId);
        reserveRequestBean.setIsCoupon(status);
        reserveRequestBean.sign();
        addSubscribe(dataManager.reserveServer(reserveRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean responseBean) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.subscribeSuccess(true, responseBean.getMsg());
                    }

                    @Override
                    protected void onFinished() {
                        if (mView != null) {
                            mView.setFastTouchable(true);
                        }
                        super.onFinished();
                    }
                }));
    }

    /**
     * Cancels the reservation. On success the view gets false and the server's message.
     */
    @Override
    public void unSubscribeGame(int gameId) {
        this.gameId = gameId;
        mView.setFastTouchable(false);
        ReserveRequestBean reserveRequestBean = new ReserveRequestBean();
        reserveRequestBean.setGameId(gameId);
        reserveRequestBean.sign();
        addSubscribe(dataManager.cancelServer(reserveRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean responseBean) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.subscribeSuccess(false, responseBean.getMsg());
                    }

                    @Override
                    protected void onFinished() {
                        if (mView != null) {
                            mView.setFastTouchable(true);
                        }
                        super.onFinished();
                    }
                }));
    }

    @Override
    public void getOpenServer(int id) {
        this.gameId = id;
        ServerRequestBean requestBean = new ServerRequestBean();
        requestBean.setGameId(id).setType(0).setOffset(0).sign();
        addSubscribe(dataManager.getServerList(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<ServerBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<ServerBean> response) {
                        mView.showNewest(response.getList());
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        mView.showNetworkError(message);
                        return true;
                    }
                }));
    }

    @Override
    public int getGameId() {
        return gameId;
    }

    /**
     * The detail bean this presenter holds. Nothing loads one here (DetailPresenter loads the
     * detail), so it stays null.
     */
    @Override
    public GameDetailBean getBean() {
        return bean;
    }

    /**
     * Body of v5.game/getGameInfo: the game id.
     */
    public static class RequestBean extends BaseRequestBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
