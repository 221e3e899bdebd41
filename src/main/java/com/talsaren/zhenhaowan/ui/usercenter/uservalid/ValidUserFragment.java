/*
 * Shows the account to verify, sends a phone or email code, and submits the entered code through
 * the injected presenter. The presenter's callbacks drive the rest. A failed send cancels the
 * resend countdown. A successful check posts events that open the next page chosen by the
 * ValidType ordinal passed in the arguments. The resend countdown survives leaving the page
 * because its start time is kept in SPUtils, under a separate key for phone and for email. The
 * page registers with EventBus in initView and unregisters in onDestroy.
 */
package com.talsaren.zhenhaowan.ui.usercenter.uservalid;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.SendEmailBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.ui.usercenter.bindingnumber.BindingNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.resetpwd.ResetPwdFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.NoticeEvent;
import com.talsaren.zhenhaowan.util.PwdShowUtils;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ValidUserFragment extends SimpleFragment<ValidUserPresenter> implements
        ValidUserContract.View {

    /**
     * Argument keys. BUNDLE_INIT_ISPHONE holds the ValidType ordinal, not a boolean, so all six
     * types pass through it.
     */
    private static final String BUNDLE_INIT_ACCOUNT = "valid_account";
    private static final String BUNDLE_INIT_ISPHONE = "is_phone";
    private static final String BUNDLE_INIT_TO_CLASS = "to_class";

    @BindView(R.id.et_find_pwd_userid)
    TextView mEtFindPwdUserid;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_findpwd_sendsms)
    TextView mTvFindpwdSendsms;
    @BindView(R.id.et_find_pwd_number)
    EditText mEtFindPwdNumber;
    @BindView(R.id.iv_icon_way)
    ImageView ivIconWay;

    /**
     * mValidType is a ValidType ordinal. Values below VALID_EMAIL_NEXT_BIND_PHONE (0 to 2) select
     * the phone path, and 3 to 5 select the email path.
     */
    String mAccountName;
    int mValidType;
    /**
     * Holds the most recent countdown subscription. Each getCodeSet call replaces it.
     */
    Disposable disposable;
    String toClass;
    private String mSendSuccessText;

    /**
     * Without toClass, the BUNDLE_INIT_TO_CLASS argument is absent, so toClass reads as null and a
     * null is handed on to BindingNumberFragment.
     */
    public static ValidUserFragment newInstance(String account, ValidType type) {
        ValidUserFragment fragment = new ValidUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_INIT_ACCOUNT, account);
        bundle.putInt(BUNDLE_INIT_ISPHONE, type.ordinal());
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ValidUserFragment newInstance(String account, ValidType type,String toClass) {
        ValidUserFragment fragment = new ValidUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_INIT_ACCOUNT, account);
        bundle.putInt(BUNDLE_INIT_ISPHONE, type.ordinal());
        bundle.putString(BUNDLE_INIT_TO_CLASS,toClass);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Closes this page when a later page reports a successful bind through a FragmentResultEvent.
     * Any other request code is ignored.
     */
    @Subscribe
    public void bindSuccess(FragmentResultEvent event) {
        if (event.requestCode == Constants.RESULT_CODE_BIND_NUMBER_SUCCESS)
            pop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops any running countdown, so its callbacks no longer reach the button after the page
        // is gone.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // With no arguments, the page neither registers for events nor fills its views.
        if (bundle == null) return;
        EventBus.getDefault().register(this);
        mAccountName = bundle.getString(BUNDLE_INIT_ACCOUNT);
        mValidType = bundle.getInt(BUNDLE_INIT_ISPHONE);
        toClass = bundle.getString(BUNDLE_INIT_TO_CLASS);

        mEtFindPwdUserid.setText(mAccountName);
        if (mValidType < ValidType.VALID_EMAIL_NEXT_BIND_PHONE.ordinal()) {
            initToolBar(view, getString(R.string.phone_valid), R.mipmap.ic_black_left_arrow);
            ivIconWay.setImageResource(R.mipmap.binding_icon_phone);
            mSendSuccessText = getString(R.string.phone_code_get_success);
            mEtFindPwdNumber.setHint(getString(R.string.hint_phone_code));
        } else {
            initToolBar(view, getString(R.string.mail_valid), R.mipmap.ic_black_left_arrow);
            ivIconWay.setImageResource(R.mipmap.binding_icon_message);
            mSendSuccessText = getString(R.string.mail_code_get_success);
            mEtFindPwdNumber.setHint(getString(R.string.hint_mail_code));
        }
        // Resumes a countdown still running from an earlier visit. For example, a code sent 12,500
        // ms ago gives 12500 / 1000 = 12 whole seconds gone, so the countdown restarts at 48. A
        // stored time of 0, written by sendCodeFailed, makes the elapsed time far above 60000, so
        // no countdown starts.
        if (mValidType < ValidType.VALID_EMAIL_NEXT_BIND_PHONE.ordinal()) {
            long currentTime = TimeUtils.getNowMills() -
                    SPUtils.getInstance().getLong(Constants.SP_VALID_CODE_CHECK_PHONE);
            if (currentTime < 60000) getCodeSet((int) (60 - currentTime / 1000));
        } else {
            long currentTime = TimeUtils.getNowMills() -
                    SPUtils.getInstance().getLong(Constants.SP_VALID_CODE_CHECK_EMAIL);
            if (currentTime < 60000) getCodeSet((int) (60 - currentTime / 1000));
        }
    }

    @OnClick(R.id.btn_next)
    public void findPwdNext() {
        // The same empty-code message is shown on both the phone and the email path.
        if (mEtFindPwdNumber.getText() == null || mEtFindPwdNumber.getText().toString().isEmpty()) {
            showErrMsg(getString(R.string.phone_code_nonull));
            mEtFindPwdNumber.requestFocus();
            return;
        }
        // The account comes from the read-only field that initView filled from the arguments, not
        // from user input.
        mPresenter.requestValid(mEtFindPwdUserid.getText().toString(), mEtFindPwdNumber.getText()
                .toString());
    }


    /**
     * Starts the countdown before the request goes out, so the button text changes at once. A
     * failed request undoes this through sendCodeFailed.
     */
    @OnClick(R.id.tv_findpwd_sendsms)
    public void findSendSms() {
        if (mValidType < ValidType.VALID_EMAIL_NEXT_BIND_PHONE.ordinal()) {
            SendSmsBean bean = new SendSmsBean();
            if (mEtFindPwdUserid.getText() != null) {
                bean.setMobile(mEtFindPwdUserid.getText().toString());
                onSetBtn();
                mPresenter.sendSMS(bean);
            } else {
                showErrMsg(getString(R.string.phone_no_null));
            }
        } else {
            SendEmailBean bean = new SendEmailBean();
            if (mEtFindPwdUserid.getText() != null) {
                bean.setMail(mEtFindPwdUserid.getText().toString());
                onSetBtn();
                mPresenter.sendEmail(bean);
            } else {
                showErrMsg(getString(R.string.mail_no_null));
            }
        }
    }

    /**
     * Inside the 60-second window, the remaining seconds are resumed and the stored start time is
     * kept. Only a fresh countdown of 60 writes a new start time, so repeated taps cannot stretch
     * the window.
     */
    public void onSetBtn() {
        if (mValidType < ValidType.VALID_EMAIL_NEXT_BIND_PHONE.ordinal()) {
            long currentTime = TimeUtils.getNowMills() -
                    SPUtils.getInstance().getLong(Constants.SP_VALID_CODE_CHECK_PHONE);
            if (currentTime < 60000) getCodeSet((int) (60 - currentTime / 1000));
            else {
                getCodeSet(60);
                SPUtils.getInstance().put(Constants.SP_VALID_CODE_CHECK_PHONE, TimeUtils
                        .getNowMills());
            }
        } else {
            long currentTime = TimeUtils.getNowMills() -
                    SPUtils.getInstance().getLong(Constants.SP_VALID_CODE_CHECK_EMAIL);
            if (currentTime < 60000) getCodeSet((int) (60 - currentTime / 1000));
            else {
                getCodeSet(60);
                SPUtils.getInstance().put(Constants.SP_VALID_CODE_CHECK_EMAIL, TimeUtils
                        .getNowMills());
            }
        }
    }

    /**
     * intervalRange(1, count, 0, 1 s) emits 1 through count, the first with no delay, and then
     * completes. With count 48, the label reads 47 S at once, reaches 0 S after 47 more seconds,
     * and then switches back to the get-code text with enable set to true. The initial "count S"
     * text covers the moment before the first emission arrives on the main thread.
     */
    private void getCodeSet(int count) {
        setSendSmsBtn(count + " S", false);
        disposable = Flowable.intervalRange(1, count, 0, 1,
                TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(aLong -> {
            setSendSmsBtn((count - aLong) + " S", false);
        }).doOnComplete(() -> {
            setSendSmsBtn(getString(R.string.get_phone_code), true);
        }).subscribe();
    }

    public void setSendSmsBtn(String text, boolean enable) {
        PwdShowUtils.setSendSMSBtn(text, enable, mTvFindpwdSendsms);
    }

    @Override
    public void sendCodeSuccess() {
        LyToast.showLyToast(mSendSuccessText, LyToast.ToastType.SUCCESS);
    }

    /**
     * Cancels the countdown and resets the stored start time to 0. Without the reset, reopening
     * the page would resume a countdown for a code that was never sent.
     */
    @Override
    public void sendCodeFailed(String msg) {
        disposable.dispose();
        if (mValidType < ValidType.VALID_EMAIL_NEXT_BIND_PHONE.ordinal()) {
            SPUtils.getInstance().put(Constants.SP_VALID_CODE_CHECK_PHONE, 0L);
        } else {
            SPUtils.getInstance().put(Constants.SP_VALID_CODE_CHECK_EMAIL, 0L);
        }
        setSendSmsBtn(getString(R.string.get_phone_code), true);
    }

    @Override
    public void validSuccess() {
        showErrMsg(getString(R.string.valid_success));
        EventBus.getDefault().post(new NoticeEvent("success", Constants
                .TYPE_NOTICE_VALID_RESULT));
        // The ordinal stored in the arguments is turned back into a ValidType, so the enum's
        // declaration order must match the ordinals that callers pass.
        switch (ValidType.values()[mValidType]) {
            case VALID_PHONE_NEXT_BIND_PHONE:
                EventBus.getDefault().post(new StartBrotherEvent(
                        BindingNumberFragment.newInstance(BindingNumberFragment.BindType.TYPE_PHONE,toClass)));
                break;
            case VALID_PHONE_NEXT_BIND_EMAIL:
                EventBus.getDefault().post(new StartBrotherEvent(BindingNumberFragment
                        .newInstance(BindingNumberFragment.BindType.TYPE_EMAIL,toClass)));
                break;
            case VALID_PHONE_NEXT_RESET_PWD:
                EventBus.getDefault().post(new StartBrotherEvent(ResetPwdFragment.newInstance
                        (mAccountName)));
                break;
            case VALID_EMAIL_NEXT_BIND_PHONE:
                EventBus.getDefault().post(new StartBrotherEvent(
                        BindingNumberFragment.newInstance(BindingNumberFragment.BindType.TYPE_PHONE,toClass)));
                break;
            case VALID_EMAIL_NEXT_BIND_EMAIL:
                EventBus.getDefault().post(new StartBrotherEvent(BindingNumberFragment
                        .newInstance(BindingNumberFragment.BindType.TYPE_EMAIL,toClass)));
                break;
            case VALID_EMAIL_NEXT_RESET_PWD:
                EventBus.getDefault().post(new StartBrotherEvent(ResetPwdFragment.newInstance
                        (mAccountName)));
                break;
        }

    }

    @Override
    public void codeCheckSuccess(String url) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_valid_user;
    }

    /**
     * Fixed page name returned as is.
     */
    @Override
    public String getPageName() {
        return "确认账户信息";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Declaration order carries meaning. The three phone types must stay before
     * VALID_EMAIL_NEXT_BIND_PHONE, because every phone-or-email check compares ordinals against
     * it.
     */
    public enum
    ValidType {
        VALID_PHONE_NEXT_BIND_PHONE,VALID_PHONE_NEXT_BIND_EMAIL,VALID_PHONE_NEXT_RESET_PWD,
                VALID_EMAIL_NEXT_BIND_PHONE,VALID_EMAIL_NEXT_BIND_EMAIL,VALID_EMAIL_NEXT_RESET_PWD
    }
}
