package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.appeal;

import androidx.annotation.NonNull;

import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

/**
 * Sends the appeal form to the server; when the server accepts it the view moves on to code
 * verification.
 */
public class AccountAppealPresenter extends RxPresenter<AccountAppealContract.AccountAppealView>
        implements AccountAppealContract.Presenter {

    @NonNull
    private final DataManager mDataManager;

    @Inject
    public AccountAppealPresenter(@NonNull DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void checkAppeal(RequestBean requestBean) {
        // The fragment fills every field; signing comes last.
        requestBean.sign();
        addSubscribe(mDataManager.checkAppeal(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean bean) {
                        mView.checkSuccess();
                    }
                }));
    }

    /**
     * Appeal form. type: 0 forgotten password, 1 other (account stolen). status: 0 the contact is
     * a phone, 1 an e-mail; the other contact field is sent empty.
     */
    public static class RequestBean extends BaseRequestBean {
        private String account;
        private int type;
        private int status;
        private String email;
        private String phone;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
