/*
 * Sends a password change to the server and reports success to the view. The fragment fills a
 * RequestBean and calls amendPwd. The presenter signs the bean and subscribes to DataManager's
 * request through TransformUtils.rxSchedulerHelper and a CommonSubscriber. On success it returns
 * the view to its main state, then passes it the success message.
 */
package com.talsaren.zhenhaowan.ui.usercenter.amendpwd;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

/**
 * Changes the logged-in user's password (v1.user/password): the current password and the new one
 * twice.
 */
public class AmendPwdPresenter extends RxPresenter<AmendPwdContract.View> implements AmendPwdContract.Presenter {
    @NonNull
    private final DataManager mDataManager;

    @Inject
    public AmendPwdPresenter(DataManager dataManager) {
        // Guava's checkNotNull throws NullPointerException at construction if injection supplies
        // no DataManager.
        mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void amendPwd(RequestBean requestBean) {
        // Signed here, after the fragment has set all three password fields and before the bean
        // reaches DataManager.
        requestBean.sign();
        addSubscribe(mDataManager.amendPwd(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<ResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<ResponseBean> bean) {
                        // Only success is overridden, so failures go to CommonSubscriber's default
                        // onFailure; the response data is never read.
                        mView.stateMainView();
                        mView.amendPwdSuccess("密码修改成功");
                    }
                }));
    }

    /**
     * Filled by the fragment. password and rePassword are already equal when it arrives.
     */
    public static class RequestBean extends BaseRequestBean {
        private String oldPassword;
        private String password;
        private String rePassword;

        public String getOldPassword() {
            return oldPassword;
        }

        public void setOldPassword(String oldPassword) {
            this.oldPassword = oldPassword;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getRePassword() {
            return rePassword;
        }

        public void setRePassword(String rePassword) {
            this.rePassword = rePassword;
        }
    }

    /**
     * The data of a successful change. The screen reads nothing from it.
     */
    public static class ResponseBean {
    }
}
