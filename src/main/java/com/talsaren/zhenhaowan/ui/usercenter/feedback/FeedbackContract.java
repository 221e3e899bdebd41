/*
 * Pairs the feedback view and presenter. The presenter submits the feedback text, a numeric type
 * and a contact, and looks up the feedback group; the view reacts to a successful submit and to
 * the group becoming available.
 */
package com.talsaren.zhenhaowan.ui.usercenter.feedback;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

/**
 * 反馈建议 契约类
 */

public class FeedbackContract {

    interface View extends BaseView {
        void showFeedbackSuccess();

        void showQQGroup();
    }

    interface Presenter extends BasePresenter<View> {
        void onFeedback(String content, int FeedbackType, String contact);

        void getQQGroup();

    }
}
