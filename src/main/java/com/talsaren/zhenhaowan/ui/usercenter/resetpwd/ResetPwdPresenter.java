/*
 * Signs the reset request, passes it to DataManager, and applies the shared scheduler transform
 * before subscribing. On success it sends the view a fixed message. Each subscription is
 * registered with addSubscribe so that unsubscribe can release it through the base class, while
 * subscribe does nothing.
 */
package com.talsaren.zhenhaowan.ui.usercenter.resetpwd;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class ResetPwdPresenter extends RxPresenter<ResetPwdContract.View> implements ResetPwdContract.Presenter {
    @NonNull
    private final DataManager mDataManager;

    @Inject
    public ResetPwdPresenter(DataManager dataManager) {

        // Fails with NullPointerException at construction if no DataManager is supplied.
        mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void resetPwd(RequestBean requestBean) {
        // Signing happens after the fragment has filled in the account and both passwords, and
        // before the request reaches DataManager.
        requestBean.sign();
        LogUtils.e(requestBean.getAccount());
        addSubscribe(mDataManager.resetPwd(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean data) {
                        mView.resetPwdSuccess("密码修改成功");
                    }
                }));
    }

    /**
     * Holds the three values the fragment fills in, through package-private fields with getters
     * and setters.
     */
    public static class RequestBean extends BaseRequestBean {
        String account;
        String password;
        String rePassword;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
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
}
