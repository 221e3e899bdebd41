/*
 * Loads the data for a game's detail tab into DetailContract.View. Each method builds a request
 * bean, signs it, calls DataManager, runs the result through the shared scheduler transformer and
 * hands the unwrapped payload to the view. Every subscription is registered through addSubscribe.
 * The three requests are independent and may finish in any order.
 */
package com.talsaren.zhenhaowan.ui.games.detail;

import androidx.annotation.NonNull;

import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GameDetailBean;
import com.talsaren.zhenhaowan.bean.RecommendGameResponseBean;
import com.talsaren.zhenhaowan.bean.RecommendGamesRequestBean;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.bean.ServerRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class DetailPresenter extends RxPresenter<DetailContract.View> implements DetailContract.Presenter {
    @NonNull
    private final DataManager dataManager;

    @Inject
    public DetailPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getDetailInfo(int id) {
        GameDetailPresenter.RequestBean requestBean = new GameDetailPresenter.RequestBean();
        requestBean.setId(id);
        // sign() runs only after the id is set. All three requests follow this set-then-sign
        // order.
        requestBean.sign();
        addSubscribe(dataManager.getGameDetail(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<GameDetailBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<GameDetailBean> gameDetailBeanBaseResponseBean) {
                        // Only the data field is passed on. This subscriber does not override
                        // onFailure, so errors go to CommonSubscriber's own handling.
                        mView.showGameDetail(gameDetailBeanBaseResponseBean.getData());
                    }
                }));
    }

    @Override
    public void getOpenServer(int id) {
        ServerRequestBean requestBean = new ServerRequestBean();
        // The chained setters fill the bean, and sign() runs last on the same bean.
        requestBean.setGameId(id).setType(0).setOffset(0).sign();
        addSubscribe(dataManager.getServerList(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<ServerBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<ServerBean> serverBeanBaseResponseListBean) {
                        mView.showNewest(serverBeanBaseResponseListBean.getList());
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        mView.emptyData();
                        return true;
                    }
                }));
    }

    @Override
    public void getRecommendGames(int gameId) {
        RecommendGamesRequestBean requestBean = new RecommendGamesRequestBean();
        // The game id is sent as a string here, while the other two requests set it as an int.
        requestBean.setGame_id(String.valueOf(gameId)).sign();
        addSubscribe(dataManager.getRecommendGames(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<RecommendGameResponseBean>(this) {
                    @Override
                    protected void onSuccess(RecommendGameResponseBean countBean) {
                        mView.showRecommendGame421(countBean.getList());
                    }
                }));
    }
}
