/*
 * Loads the games of one project page by page and reserves games for the SpecialDetialsContract
 * view. getGameProjectInfo sends a signed request whose offset is the running count gameSize. On
 * success it adds the page to that count, sends the page to showGames or showMoreGames, and turns
 * load-more off once the server's total is reached. reserveGame turns off fast touches on the view
 * until its request finishes. Both calls register their subscription through addSubscribe.
 */
package com.talsaren.zhenhaowan.ui.games.specialdetials;

import androidx.annotation.NonNull;

import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GameColumnListBean;
import com.talsaren.zhenhaowan.bean.ReserveRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class SpecialDetialsPresenter extends RxPresenter<SpecialDetialsContract.View> implements SpecialDetialsContract.Presenter {

    @NonNull
    private DataManager mDataManager;
    /**
     * Number of rows asked for in each page request.
     */
    private final int PAGE_MAX_SIZE = 20;
    /**
     * Games received since the last first-page load; it becomes the next request's offset and is
     * compared with the server's total count.
     */
    private int gameSize;

    @Inject
    public SpecialDetialsPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;

    }

    @Override
    protected void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void subscribe() {

    }

    /**
     * Request body for a project's game list: the shared list fields (offset, rows) plus the
     * project id.
     */
    public static class RequestBean extends BaseListRequestBean {
        int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    @Override
    public void getGameProjectInfo(boolean isLoadMore,int id) {
        // A fresh load starts at offset 0, while a load-more keeps the running total; after pages
        // of 20 and 20 the next request uses offset 40.
        if (!isLoadMore) {
            gameSize = 0;
        }
        RequestBean bean = new RequestBean();
        bean.setId(id);
        bean.setOffset(gameSize);
        bean.setRows(PAGE_MAX_SIZE);
        bean.sign();
        addSubscribe(mDataManager.getGameProjectInfo(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<GameColumnListBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<GameColumnListBean> response) {
                        gameSize += response.getList().size();
                        if (!isLoadMore) {
                            mView.showGames(response.getList());
                        } else {
                            mView.showMoreGames(response.getList());
                        }
                        // Example with count 45: pages of 20, 20 and 5 make gameSize 20, 40 and
                        // 45, so load-more stays on after the first two pages and turns off after
                        // the third. If a page comes back empty while the count is still higher,
                        // load-more stays enabled.
                        if (gameSize >= response.getCount()) {
                            mView.setEnableLoadMore(false);
                        } else {
                            mView.setEnableLoadMore(true);
                        }
                    }

                }));
    }

    @Override
    public void reserveGame(int gameId) {
        // Blocks repeated taps while the reservation request is in flight; onFinished below turns
        // touch back on.
        mView.setFastTouchable(false);
        ReserveRequestBean bean = new ReserveRequestBean();
        bean.setGameId(gameId);
        bean.sign();

        addSubscribe(mDataManager.reserveServer(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean response) {
                        // A response that arrives after the view has become inactive is dropped
                        // without being shown.
                        if (!mView.isActive()) {
                            return;
                        }

                        // Only the success path reports a result, always with the reserved flag
                        // true and the server's message.
                        mView.showGameReserveResult(gameId, true, response.getMsg());
                    }
                    @Override
                    protected void onFinished() {
                        // Undoes the setFastTouchable(false) from reserveGame before the base
                        // completion handling runs.
                        mView.setFastTouchable(true);
                        super.onFinished();
                    }
                })
        );
    }


}
