/*
 * Looks up an account for password recovery and passes its contact details, or an error message,
 * to the view. findPwd rejects empty input without a request. Otherwise it builds and signs a
 * request, sends it through DataManager on the TransformUtils schedulers and delivers the
 * ResponseBean to phoneVertiyNext. Failure codes are mapped to messages for findPedFailure, and
 * unsubscribe releases the subscriptions.
 */
package com.talsaren.zhenhaowan.ui.usercenter.findpwd;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class FindPwdPresenter extends RxPresenter<FindPwdContract.View>
  implements FindPwdContract.Presenter {
    @NonNull
    private final DataManager mDataManager;

    @Inject
    public FindPwdPresenter(DataManager dataManager) {
        this.mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void findPwd(String passportNo) {
        // ObjectUtils.isEmpty treats both null and "" as empty, so neither reaches the network; a
        // string of spaces is not empty and is sent.
        if (ObjectUtils.isEmpty(passportNo)) {
            mView.findPedFailure("请输入用户名/手机号/邮箱");
            return;
        }
        RequestBean requestBean = new RequestBean();
        requestBean.setAccount(passportNo);
        // The account is set before sign() runs, so anything the signing step derives from the
        // fields sees it.
        requestBean.sign();
        addSubscribe(mDataManager.findAccount(requestBean)
                .compose(TransformUtils.<BaseResponseBean<ResponseBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<ResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<ResponseBean> baseResBean) {
                        // getData() is passed as it is, so the view receives whatever mail and
                        // mobile came back.
                        mView.phoneVertiyNext(baseResBean.getData());
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        // Code 416 shows a fixed message, the signature-check code shows the app's
                        // generic network-error string, and any other code shows the server's own
                        // message.
                        if (code == 416) {//不存在该账号
                            mView.findPedFailure("不存在该账号");
                        } else if (code == Constants.ERROR_CODE_SIGNATURE_VERIFY_EXCEPTION) {//签名校验异常
                            mView.findPedFailure(App.CONTEXT.getString(R.string.msg_network_request_error));
                        } else {
                            mView.findPedFailure(message);
                        }
                        // true is returned on every path, so CommonSubscriber gets the same answer
                        // for every code once the view has been told.
                        return true;
                    }
                }));
    }

    public static class RequestBean extends BaseRequestBean {
        String account;// 用户名或手机号或邮箱

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }

    /**
     * Contact details returned for a found account, handed to the view unchanged.
     */
    public static class ResponseBean {
        String mail;
        String mobile;

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
