/*
 * Sends user feedback and fetches a QQ group value for the feedback screen, then reports the
 * results to the bound view. Each request builds a bean, signs it and sends it through
 * DataManager. The result is moved onto the schedulers from TransformUtils and subscribed with a
 * CommonSubscriber, whose onSuccess calls the view. Subscriptions are registered with the
 * RxPresenter base through addSubscribe, and unsubscribe releases them through unSubscribe.
 */
package com.talsaren.zhenhaowan.ui.usercenter.feedback;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View>
        implements FeedbackContract.Presenter {
    @NonNull
    private DataManager mDataManager;

    @Inject
    public FeedbackPresenter(DataManager dataManager) {
        // A null DataManager fails here with a NullPointerException rather than on the first
        // request.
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
    public void onFeedback(String content, int type, String contact) {
        RequestBean requestBean = new RequestBean();
        requestBean.setContent(content);
        requestBean.setType(type);
        // A null or empty contact leaves the field at its default "", so the request always
        // carries a non-null contact. For example, contact "abc" is copied, while contact null is
        // sent as "".
        if (contact != null && contact.length() != 0) {
            requestBean.setContact(contact);
        }
        // sign() runs after every field is set, so anything it derives from the fields sees their
        // final values.
        requestBean.sign();
        addSubscribe(mDataManager.feedback(requestBean)
                .compose(TransformUtils.<BaseResponseBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean baseBean) {
                        // Only success is reported to the view here; failures are left to
                        // CommonSubscriber.
                        mView.showFeedbackSuccess();
                    }
                }));
    }

    @Override
    public void getQQGroup() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.sign();
        addSubscribe(mDataManager.getQQGroup(baseRequestBean)
                .compose(TransformUtils.<BaseResponseBean<QQGroupBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<QQGroupBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<QQGroupBean> responseBean) {
                        // The group value is stored under SERVICE_QQ_GROUP before the view is
                        // notified, so it is already saved when showQQGroup runs.
                        SPUtils.getInstance().put("SERVICE_QQ_GROUP", responseBean.getData().getQqGroup());
                        mView.showQQGroup();
                    }
                }));
    }

    /**
     * Request body for a feedback submission; type is passed through as given, with no range check
     * here.
     */
    public static class RequestBean extends BaseRequestBean {
        String content;// 反馈内容
        int type;// 反馈类型
        String contact = "";// 联系方式
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }

    /**
     * Payload of the QQ group response, read through getQqGroup.
     */
    public class QQGroupBean{
        String qqGroup;

        public String getQqGroup() {
            return qqGroup;
        }

        public void setQqGroup(String qqGroup) {
            this.qqGroup = qqGroup;
        }
    }
}
