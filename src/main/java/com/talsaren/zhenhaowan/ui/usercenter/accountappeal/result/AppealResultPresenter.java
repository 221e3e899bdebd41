/*
 * Sends the secret key entered on the appeal result screen to the server and passes the returned
 * account name to the view. CheckCipher builds a signed request, runs the DataManager call through
 * the shared scheduler transform and registers the subscription with addSubscribe. Only the
 * success path is handled in this class.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.result;

import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class AppealResultPresenter extends RxPresenter<AppealResultContract.AppealResultView> implements AppealResultContract.AppealResultPresenter{

    DataManager mDataManager;
    @Inject
    public AppealResultPresenter(@Nonnull DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void CheckCipher(String secret) {
        RequestBean requestBean = new RequestBean();
        requestBean.setSecret(secret);
        // Signing follows setSecret so the secret is already in the request when it is signed.
        requestBean.sign();
        // addSubscribe keeps the subscription on the presenter, which lets the fragment's
        // onDestroy end it through unsubscribe.
        addSubscribe(mDataManager.CheckCipher(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<CipherResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<CipherResponseBean> bean) {
                        // Only the account from the response data is passed to the view; the rest
                        // of the wrapper is not used.
                        mView.cipherSuccess(bean.getData().getAccount());
                    }
                })
        );
    }

    /**
     * Request body for the key check; sign and any shared fields come from BaseRequestBean, since
     * this class declares only the secret.
     */
    public static class RequestBean extends BaseRequestBean {
        private String secret;

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }
    }
    /**
     * Data carried by a successful check: the account name that is handed to the view.
     */
    public static class CipherResponseBean {

        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
