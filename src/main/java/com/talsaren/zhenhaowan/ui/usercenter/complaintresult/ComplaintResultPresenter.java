/*
 * Presenter for the secret-key check. checkCode signs the request bean, sends it through
 * DataManager, applies the schedulers from TransformUtils, and on a successful response tells the
 * view with a fixed message. Each request's Disposable is added to the presenter's subscriptions,
 * so unsubscribe can dispose pending calls.
 */
package com.talsaren.zhenhaowan.ui.usercenter.complaintresult;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class ComplaintResultPresenter extends RxPresenter<ComplaintResultContract.View>
        implements ComplaintResultContract.Presenter {

    @NonNull
    private final DataManager mDataManager;

    @Inject
    public ComplaintResultPresenter(DataManager mDataManager) {
        // Fails at construction with a NullPointerException if no DataManager is supplied, rather
        // than failing on the first request.
        this.mDataManager = Preconditions.checkNotNull(mDataManager);
    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void checkCode(RequestBean requestBean) {
        // Called after the fragment has set account and secret, and before the bean is handed to
        // DataManager.
        requestBean.sign();
        Disposable subscribe = mDataManager.checkCode(requestBean)
                .compose(TransformUtils.
                        <BaseResponseBean>
                                rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(ComplaintResultPresenter.this) {

                    @Override
                    protected void onSuccess(BaseResponseBean t) {
                        // Only the success path is overridden here, and the message is this fixed
                        // string rather than anything taken from the response.
                        mView.checkSuccess("验证密钥成功");
                    }
                });
        // Registering the Disposable lets unSubscribe dispose this call along with the presenter's
        // other subscriptions.
        addSubscribe(subscribe);
    }

    /**
     * Request for the check: account comes from the fragment arguments and secret from the text
     * field, and the sign method is inherited from BaseRequestBean.
     */
    public static class RequestBean extends BaseRequestBean {
        String account;
        String secret;

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
