/*
 * Loads a game column list and reserves games for ColumnListContract.View. Each call builds a
 * signed request, sends it through DataManager with the shared scheduler transform and registers
 * the subscription with addSubscribe. Results come back in CommonSubscriber callbacks that push
 * data or state to the view.
 */
package com.talsaren.zhenhaowan.ui.games.column;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GameColumnListBean;
import com.talsaren.zhenhaowan.bean.ReserveRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class ColumnListPresenter extends RxPresenter<ColumnListContract.View> implements ColumnListContract.Presenter {

    private DataManager dataManager;

    private int giftSize;

    @Inject
    public ColumnListPresenter(DataManager dataManager) {
        // checkNotNull rejects a null DataManager at construction, so later requests never meet a
        // null one.
        this.dataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void getColumnList(int id) {
        ColumnListRequestBean bean = new ColumnListRequestBean();
        // The fields are set before sign is called, so the request is signed with its final id and
        // offset; the offset comes from giftSize.
        bean.setId(id).setOffset(giftSize).sign();
        Flowable<BaseResponseListBean<GameColumnListBean>> flowable = dataManager.getGameColumnList(bean)
                .compose(TransformUtils.rxSchedulerHelper());
        addSubscribe(flowable.subscribeWith(new CommonSubscriber<BaseResponseListBean<GameColumnListBean>>(this) {
            @Override
            protected void onSuccess(BaseResponseListBean<GameColumnListBean> bean) {
                // The returned list replaces the view's data as a whole.
                mView.showColumnList(bean.getList());
            }
        }));
    }

    @Override
    public void subscribeGame(final int gameId) {
        // Touch is turned off while the reservation runs and turned back on in onFinished below.
        mView.setFastTouchable(false);
        ReserveRequestBean bean = new ReserveRequestBean();
        bean.setGameId(gameId);
        bean.sign();
        Flowable<BaseResponseBean> flowable = dataManager.reserveServer(bean)
                .compose(TransformUtils.rxSchedulerHelper());
        addSubscribe(flowable.subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
            @Override
            protected void onSuccess(BaseResponseBean response) {
                // A view that is no longer active is left alone, so a late reply after leaving the
                // screen changes nothing.
                if (!mView.isActive()) return;
                mView.showGameSubscribe(true, gameId, response.getMsg());
            }

            @Override
            protected void onFinished() {
                mView.setFastTouchable(true);
                // The override still calls super so CommonSubscriber's own finishing steps run
                // after touch is restored.
                super.onFinished();
            }
        }));
    }

    /**
     * Request body for the column list; each setter returns this, which lets getColumnList chain
     * them before signing.
     */
    public static class ColumnListRequestBean extends BaseRequestBean {

        private int offset;
        private int rows;
        private int id;

        public int getOffset() {
            return offset;
        }

        public ColumnListRequestBean setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public int getRows() {
            return rows;
        }

        public ColumnListRequestBean setRows(int rows) {
            this.rows = rows;
            return this;
        }

        public int getId() {
            return id;
        }

        public ColumnListRequestBean setId(int id) {
            this.id = id;
            return this;
        }
    }
}
