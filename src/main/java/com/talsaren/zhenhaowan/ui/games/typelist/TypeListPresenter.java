/*
 * Loads pages of games for one category and reserves single games, reporting each result to the
 * contract view. getTypeList keeps a running count, gameSize, across calls. A fresh load resets
 * it, it becomes the offset of the next request, and each successful page adds its size, so
 * load-more calls depend on an earlier fresh load. Both requests go through DataManager with
 * TransformUtils' scheduler helper and are registered through addSubscribe.
 */
package com.talsaren.zhenhaowan.ui.games.typelist;

import androidx.annotation.NonNull;

import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.GameBeanExt;
import com.talsaren.zhenhaowan.bean.ReserveRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class TypeListPresenter extends RxPresenter<TypeListContract.View> implements TypeListContract.Presenter {

    @NonNull
    private DataManager mDataManager;
    /**
     * Games received since the last fresh load; it is used as the next page's offset and compared
     * with the server's total count.
     */
    private int gameSize;
    /**
     * Rows requested per page.
     */
    private final int PAGE_MAX_SIZE = 20;

    @Inject
    public TypeListPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }


    @Override
    public void subscribe() {

    }


    @Override
    protected void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void getTypeList(boolean isLoadMore, Integer categoryId, int categoryType) {


        // The reset runs before the null check, so even a rejected fresh load starts paging again
        // at offset 0.
        if (!isLoadMore) {
            gameSize = 0;
        }

        if (categoryId == null) {
            mView.showErrMsg("当前类型为空");
            return;
        }

        RequestBean requestBean = new RequestBean();
        requestBean.setRows(PAGE_MAX_SIZE).setOffset(gameSize);
        // categoryType 0 selects "type"; every other value, not only 1, selects "subject".
        if (categoryType == 0) {
            requestBean.setCategory("type");
        } else {
            requestBean.setCategory("subject");
        }
        // categoryId was checked for null above, so unboxing it to int here cannot throw
        // NullPointerException.
        requestBean.setCategoryId(categoryId);
        // The request is signed last, once rows, offset, category and categoryId are all set.
        requestBean.sign();

        addSubscribe(mDataManager.getGameTypeList(requestBean).compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<GameBeanExt>>(this) {

                    @Override
                    protected void onSuccess(BaseResponseListBean<GameBeanExt> data) {

                        // Example: with a count of 45 and pages of 20, the offsets run 0, 20 and
                        // 40, and gameSize becomes 20, 40 and then 45, so only the third page
                        // turns load-more off.
                        gameSize += data.getList().size();

                        // isLoadMore is the parameter captured by this callback, so the reply goes
                        // to the replace or append path of the request that produced it.
                        if (!isLoadMore) {
                            mView.showGames(data.getList());
                        } else {
                            mView.showMoreGames(data.getList());
                        }
                        if (gameSize >= data.getCount()) {
                            // 加载所有了
                            mView.setEnableLoadMore(false);
                        } else {
                            mView.setEnableLoadMore(true);
                        }
                    }
                }));
    }

    @Override
    public void reserveGame(int gameId) {

        ReserveRequestBean reserveRequestBean = new ReserveRequestBean();
        reserveRequestBean.setGameId(gameId);
        reserveRequestBean.sign();

        addSubscribe(mDataManager.reserveServer(reserveRequestBean).compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {

                    @Override
                    protected void onSuccess(BaseResponseBean data) {

                        // The reply can arrive after the screen is gone, so the view is only
                        // called while it reports itself active.
                        if (!mView.isActive()) {
                            return;
                        }
                        // gameId is the captured parameter, so the result is tied to the game that
                        // was requested.
                        mView.showGameReserveResult(gameId, true, data.getMsg());
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                    }
                }));
    }

    /**
     * Request body for one category page. It adds the category ID and the "type" or "subject" kind
     * to the paging fields inherited from BaseListRequestBean.
     */
    public static class RequestBean extends BaseListRequestBean {
        int categoryId;
        String category;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }
}
