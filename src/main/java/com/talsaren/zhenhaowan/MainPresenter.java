/*
 * Presenter for MainFragment that sends two signed requests through DataManager and ignores their
 * results: an install log for a game id, and a notice to cancel coupon orders waiting for payment.
 * Each request passes through the shared scheduler transform and is added with addSubscribe, so
 * unsubscribe can drop it. Failures are swallowed and success does nothing.
 */
package com.talsaren.zhenhaowan;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.InstallGameRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {


    private DataManager dataManager;

    @Inject
    public MainPresenter(DataManager dataManager) {
        // Fails at construction on a null DataManager instead of at the first request.
        this.dataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void unsubscribe() {
        // Delegates to RxPresenter.unSubscribe, which holds the subscriptions added by both
        // requests.
        unSubscribe();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void sendInstallGame(String game_id) {
        InstallGameRequestBean requestBean = new InstallGameRequestBean();
        requestBean.setGame_id(game_id);
        requestBean.sign();

        addSubscribe(dataManager.sendInstallGameLog(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected boolean onFailure(int code, String errorMsg) {
                        // ignore error
                        return true;
                    }

                    @Override
                    protected void onSuccess(BaseResponseBean bean) {

                    }
                }));

    }

    /**
     * 通知服务器取消待支付的优惠券订单
     */
    @Override
    public void notifyCancelCouponOrder() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.sign();

        addSubscribe(dataManager.notifyCancelCouponOrderWithWaitPay(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected boolean onFailure(int code, String errorMsg) {
                        // ignore error
                        return true;
                    }

                    @Override
                    protected void onSuccess(BaseResponseBean bean) {

                    }
                }));
    }
}
