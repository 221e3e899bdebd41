/*
 * Loads the list of games with active gifts page by page for ActiveGiftsListedGameContract.View.
 * giftSize counts items received since the last fresh load and is sent as the offset of each
 * signed request, with rows as the page size. After each response that passes the signature check,
 * the view gets the page and whether more remain. subscribe starts a first-page load when
 * connected and calls stateNetError otherwise.
 */
package com.talsaren.zhenhaowan.ui.gifts.activegifts;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.ActiveGiftsGameBean;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class ActiveGiftsListedGamePresenter extends RxPresenter<ActiveGiftsListedGameContract.View>
        implements ActiveGiftsListedGameContract.Presenter {
    @NonNull
    private final DataManager dataManager;

    //默认加载20条
    private int rows = 20;
    //记录已经载入的数据
    private int giftSize;

    @Inject
    public ActiveGiftsListedGamePresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void subscribe() {
        if (NetworkUtils.isConnected()) {
            loadList(false);
        } else {
            stateNetError();
        }
    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void loadList(boolean isLoadMore) {
        if (!isLoadMore) {
            // A fresh load restarts at offset 0.
            giftSize = 0;
        }

        ActiveGiftsRequestBean activeGiftsRequestBean = new ActiveGiftsRequestBean();
        // Type 2 is sent, as in the per-game gift request, and sign() runs after every field is
        // set.
        activeGiftsRequestBean.setType(2).setOffset(giftSize).setRows(rows).sign();

        addSubscribe(dataManager.getActiveGiftsListedGame(activeGiftsRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<ActiveGiftsGameBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<ActiveGiftsGameBean> baseResponse) {
                        // A response that fails checkSign shows an error and keeps giftSize, so
                        // the next load-more asks for the same offset again.
                        if (baseResponse.checkSign()) {
                            giftSize = giftSize + baseResponse.getList().size();
                            mView.showList(baseResponse.getList(), isLoadMore);
                            // Example: count 25 with pages of 20 then 5 gives giftSize 20 then 25,
                            // so load-more stays on after the first page and ends after the
                            // second.
                            mView.setEnableLoadMore(giftSize < baseResponse.getCount());
                        } else {
                            mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                        }
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        return false;
                    }

                }));
    }

    /**
     * Request body that adds only a type to the offset and rows of BaseListRequestBean.
     */
    public static class ActiveGiftsRequestBean extends BaseListRequestBean {
        private int type;

        public int getType() {
            return type;
        }

        public ActiveGiftsRequestBean setType(int type) {
            this.type = type;
            return this;
        }
    }

}
