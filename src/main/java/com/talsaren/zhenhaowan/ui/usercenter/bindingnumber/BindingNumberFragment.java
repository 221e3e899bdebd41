/*
 * Screen for binding or rebinding a phone number or an email address; the mode is a BindType
 * ordinal put in the arguments by newInstance and read in initView, which sets the hints, icon,
 * input type and error texts. Tapping send-code checks the input, starts a 60-second countdown on
 * the button and asks the presenter for a code. The countdown's start time is stored in SPUtils,
 * with one slot for phone modes and one for email modes, so reopening the screen resumes it. The
 * presenter reports back through the view callbacks: a failed request clears the stored time and
 * re-enables the button. A successful bind posts a FragmentResultEvent and pops the screen.
 */
package com.talsaren.zhenhaowan.ui.usercenter.bindingnumber;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.SendEmailBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.PwdShowUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机/邮箱界面
 */
public class BindingNumberFragment extends SimpleFragment<BindingNumberPresenter> implements
        BindingNumberContract.View {
    /**
     * Filled by BindingNumberFragment_ViewBinding from the layout; these fields are set to null
     * again when the bindings are cleared.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_binding_number)
    EditText mEtBindingNumber;
    @BindView(R.id.et_binding_code)
    EditText mEtBindingCode;
    @BindView(R.id.tv_binding_get_sms)
    TextView mTvBindingGetSms;
    @BindView(R.id.btn_binding)
    Button mBtnBinding;
    @BindView(R.id.iv_icon_way)
    ImageView mIvIconWay;

    /**
     * Argument keys: BINDTYPE holds the BindType ordinal and CLAZZ an optional string.
     */
    public static final String BINDING_KEY_BINDTYPE = "BINDING_KEY_BINDTYPE";
    public static final String BINDING_KEY_CLAZZ = "BINDING_KEY_CLAZZ";
    /**
     * Messages chosen per mode in initView and shown by the validation in requestSmsCode,
     * requestEmailCode and bindingPhoneNumber.
     */
    private String mEmptyText;
    private String mErrorFormatText;
    private String mSendSuccessText;
    private String mEmptyAllText;
    /**
     * Holds the BINDING_KEY_CLAZZ argument; stays null when the one-argument newInstance was used.
     */
    private String mToClass;
    private int mBindtype;
    /**
     * Current countdown subscription, replaced on each getCodeSet call and disposed in
     * sendSmsFailed and onDestroy.
     */
    Disposable disposable;

    /**
     * Declaration order matters: the ordinal is what goes into the arguments, and the checks
     * against TYPE_EMAIL.ordinal() treat ordinals 0 and 1 as phone and 2 and 3 as email.
     * Reordering the constants would switch which stored timestamp a mode uses.
     */
    public enum BindType {
        TYPE_PHONE, TYPE_PHONE_REBIND, TYPE_EMAIL,TYPE_EMAIL_REBIND;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Creates the screen without a CLAZZ argument, so mToClass stays null.
     */
    public static BindingNumberFragment newInstance(BindingNumberFragment.BindType type) {
        Bundle bundle = new Bundle();
        bundle.putInt(BINDING_KEY_BINDTYPE, type.ordinal());
        BindingNumberFragment fragment = new BindingNumberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public static BindingNumberFragment newInstance(BindingNumberFragment.BindType type, String clazz) {
        Bundle bundle = new Bundle();
        bundle.putInt(BINDING_KEY_BINDTYPE, type.ordinal());
        bundle.putString(BINDING_KEY_CLAZZ, clazz);
        BindingNumberFragment fragment = new BindingNumberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "绑定手机/邮箱";
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_binding_number;
    }

    @Override
    protected void initView(View view) {
        // Without arguments mBindtype stays 0, so the screen falls back to TYPE_PHONE.
        if (getArguments() != null) {
            mBindtype = getArguments().getInt(BINDING_KEY_BINDTYPE);
            mToClass = getArguments().getString(BINDING_KEY_CLAZZ);
        }
        switch (BindType.values()[mBindtype]) {
            case TYPE_PHONE:
                mToolbar = initToolBar(view, getString(R.string.phone_bind), R.mipmap.ic_black_left_arrow);
                mEtBindingNumber.setHint(getString(R.string.hint_bind_phone));
                //输入类型，数字
                mEtBindingNumber.setInputType(InputType.TYPE_CLASS_PHONE);
                mIvIconWay.setImageResource(R.mipmap.binding_icon_phone);
                mEtBindingCode.setHint(getString(R.string.hint_phone_code));
                mEmptyText = getString(R.string.phone_no_null);
                mErrorFormatText = getString(R.string.phone_pattern_err);
                mSendSuccessText = getString(R.string.phone_code_get_success);
                mEmptyAllText = getString(R.string.phonecode_no_null);
                break;
            case TYPE_PHONE_REBIND:
                mToolbar = initToolBar(view, getString(R.string.phone_rebind), R.mipmap.ic_black_left_arrow);
                mEtBindingNumber.setHint(getString(R.string.hint_bind_new_phone));
                //输入类型，数字
                mEtBindingNumber.setInputType(InputType.TYPE_CLASS_PHONE);
                mIvIconWay.setImageResource(R.mipmap.binding_icon_phone);
                mEtBindingCode.setHint(getString(R.string.hint_phone_code));
                mEmptyText = getString(R.string.phone_no_null);
                mErrorFormatText = getString(R.string.phone_pattern_err);
                mSendSuccessText = getString(R.string.phone_code_get_success);
                mEmptyAllText = getString(R.string.phonecode_no_null);
                break;

            case TYPE_EMAIL:
                mToolbar = initToolBar(view, getString(R.string.mail_bind), R.mipmap.ic_black_left_arrow);
                //输入类型，正常的类型输入文本
                mEtBindingNumber.setHint(getString(R.string.hint_bind_mail));
                mEtBindingNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                mIvIconWay.setImageResource(R.mipmap.binding_icon_message);
                mEtBindingCode.setHint(getString(R.string.hint_mail_code));
                mEmptyText = getString(R.string.mail_no_null);
                mErrorFormatText = getString(R.string.mail_pattern_err);
                mSendSuccessText = getString(R.string.mail_code_get_success);
                mEmptyAllText = getString(R.string.mailcode_no_null);
                break;
            case TYPE_EMAIL_REBIND:
                mToolbar = initToolBar(view, getString(R.string.mail_rebind), R.mipmap.ic_black_left_arrow);
                //输入类型，正常的类型输入文本
                mEtBindingNumber.setHint(getString(R.string.hint_bind_new_mail));
                mEtBindingNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                mIvIconWay.setImageResource(R.mipmap.binding_icon_message);
                mEtBindingCode.setHint(getString(R.string.hint_mail_code));
                mEmptyText = getString(R.string.mail_no_null);
                mErrorFormatText = getString(R.string.mail_pattern_err);
                mSendSuccessText = getString(R.string.mail_code_get_success);
                mEmptyAllText = getString(R.string.mailcode_no_null);
                break;
        }
        // Resumes a countdown that is still running from an earlier visit. Example: if the stored
        // time is 15,400 ms ago, 15,400 / 1000 = 15, so the countdown restarts at 60 - 15 = 45
        // seconds. A stored 0, which sendSmsFailed writes, gives an interval far above 60000, so
        // no countdown starts.
        if (mBindtype < BindType.TYPE_EMAIL.ordinal()) {
            long intervalValidCode = TimeUtils.getNowMills() - SPUtils.getInstance().getLong(Constants.SP_VALID_CODE_BIND_PHONE);
            if (intervalValidCode < 60000) {
                getCodeSet((int) (60 - (intervalValidCode / 1000)));
            }
        } else {
            long intervalValidCode = TimeUtils.getNowMills() - SPUtils.getInstance().getLong(Constants.SP_VALID_CODE_BIND_EMAIL);
            if (intervalValidCode < 60000) {
                getCodeSet((int) (60 - (intervalValidCode / 1000)));
            }
        }
    }

    /**
     * Called just before the presenter request, so the countdown starts before the server answers.
     * Inside the 60-second window it only resumes the remaining seconds and leaves the stored time
     * alone. Otherwise it starts a full 60 and records now, which blocks new requests for that
     * channel until 60 s have passed.
     */
    public void onSetBtn() {
        if (mBindtype < BindType.TYPE_EMAIL.ordinal()) {
            long intervalValidCode = TimeUtils.getNowMills() - SPUtils.getInstance().getLong(Constants.SP_VALID_CODE_BIND_PHONE);
            if (intervalValidCode < 60000) {
                getCodeSet((int) (60 - (intervalValidCode / 1000)));
            } else {
                getCodeSet(60);
                SPUtils.getInstance().put(Constants.SP_VALID_CODE_BIND_PHONE, TimeUtils.getNowMills());
            }
        } else {
            long intervalValidCode = TimeUtils.getNowMills() - SPUtils.getInstance().getLong(Constants.SP_VALID_CODE_BIND_EMAIL);
            if (intervalValidCode < 60000) {
                getCodeSet((int) (60 - (intervalValidCode / 1000)));
            } else {
                getCodeSet(60);
                SPUtils.getInstance().put(Constants.SP_VALID_CODE_BIND_EMAIL, TimeUtils.getNowMills());
            }
        }
    }

    /**
     * intervalRange runs on RxJava's computation scheduler, so observeOn moves label updates to
     * the main thread. The first value arrives with no delay and the label shows second minus the
     * value. Example with second = 3: "3 S" is set directly, then "2 S" at 0 s, "1 S" at 1 s and
     * "0 S" at 2 s. On completion the label returns to the get-code text and the button is enabled
     * again.
     */
    private void getCodeSet(int second) {
        setSendSmsBtn(second + " S", false);
        disposable = Flowable.intervalRange(1, second, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> setSendSmsBtn((second - aLong) + " S", false))
                .doOnComplete(() -> setSendSmsBtn(getString(R.string.get_phone_code), true))
                .subscribe();
    }

    /**
     * Sends the request to the SMS path for both phone modes and to the email path for both email
     * modes.
     */
    @OnClick(R.id.tv_binding_get_sms)
    public void SendValidCode() {
        switch (BindType.values()[mBindtype]) {

            case TYPE_PHONE:
                requestSmsCode();
                break;
            case TYPE_PHONE_REBIND:
                requestSmsCode();
                break;
            case TYPE_EMAIL:
                requestEmailCode();
                break;
            case TYPE_EMAIL_REBIND:
                requestEmailCode();
                break;
            default:
                break;
        }

    }

    /**
     * The field is not trimmed here, unlike in bindingPhoneNumber. A number that fails
     * isMobileSimple gets the empty-field message when the field is blank and the format message
     * otherwise; in both cases no countdown starts and no request is made.
     */
    private void requestSmsCode() {
        SendSmsBean bean = new SendSmsBean();
        String et = mEtBindingNumber.getText().toString();
        if (RegexUtils.isMobileSimple(et)) {
            bean.setMobile(et);
            onSetBtn();
            mPresenter.sendSMS(bean);
        } else {
            if (et.isEmpty()) {
                showErrMsg(mEmptyText);
            } else {
                showErrMsg(mErrorFormatText);
            }
        }
    }

    /**
     * Uses the same flow as requestSmsCode, but checks the field with RegexUtils.isEmail and sends
     * the request to requestEmailCode.
     */
    private void requestEmailCode() {
        SendEmailBean bean = new SendEmailBean();
        String et = mEtBindingNumber.getText().toString();
        //请求邮箱验证码
        if (RegexUtils.isEmail(et)) {
            bean.setMail(et);
            onSetBtn();
            mPresenter.requestEmailCode(bean);
        } else {
            if (et.isEmpty()) {
                showErrMsg(mEmptyText);
            } else {
                showErrMsg(mErrorFormatText);
            }
        }


    }

    /**
     * The ClickUtils.isFastDoubleClick check drops rapid repeat taps. Only emptiness is checked
     * here; the format was checked when the code was requested. The trimmed values go to the
     * presenter's phone or email bind depending on the mode.
     */
    @OnClick(R.id.btn_binding)
    public void bindingPhoneNumber() {
        String numText = mEtBindingNumber.getText().toString().trim();
        String codeText = mEtBindingCode.getText().toString().trim();
        if (!ClickUtils.isFastDoubleClick()) {
            if (numText.isEmpty() && codeText.isEmpty()) {
                showErrMsg(mEmptyAllText);
            } else if (numText.isEmpty()) {
                showErrMsg(mEmptyText);
            } else if (codeText.isEmpty()) {
                showErrMsg(getString(R.string.phone_code_nonull));
            } else {
                //验证成功，开始请求绑定手机号
                switch (BindType.values()[mBindtype]) {
                    case TYPE_PHONE:
                    case TYPE_PHONE_REBIND:
                        mPresenter.bindingNumber(numText, codeText);
                        break;
                    case TYPE_EMAIL:
                    case TYPE_EMAIL_REBIND:
                        mPresenter.bindingEmail(numText, codeText);
                        break;
                }

            }
        }
    }

    /**
     * PwdShowUtils applies both the label and the enabled state to the send-code TextView.
     */
    @Override
    public void setSendSmsBtn(String str, boolean enable) {
        PwdShowUtils.setSendSMSBtn(str, enable, mTvBindingGetSms);
    }

    @Override
    public void bindingFailure(String str) {
        showErrMsg(str);
    }

    /**
     * Moves focus to the code field so the user can type the code they received.
     */
    @Override
    public void sendSmsSuccsee() {
        LyToast.showLyToast(mSendSuccessText, LyToast.ToastType.SUCCESS);
        mEtBindingCode.requestFocus();
    }

    /**
     * Stops the countdown and writes 0 to the channel's stored time, so the next check in onSetBtn
     * or initView sees an expired window. This allows a new request at once. The button then gets
     * its get-code label back.
     */
    @Override
    public void sendSmsFailed(String str) {
        disposable.dispose();
        if (mBindtype < BindType.TYPE_EMAIL.ordinal()) {
            SPUtils.getInstance().put(Constants.SP_VALID_CODE_BIND_PHONE, 0L);
        } else {
            SPUtils.getInstance().put(Constants.SP_VALID_CODE_BIND_EMAIL, 0L);
        }
        setSendSmsBtn(getString(R.string.get_phone_code), true);
    }

    /**
     * Posts RESULT_CODE_BIND_NUMBER_SUCCESS with RESULT_OK on the default EventBus for any
     * subscriber, then closes this screen.
     */
    @Override
    public void bindingSuccess() {
        LyToast.showLyToast(getString(R.string.bind_success), LyToast.ToastType.SUCCESS);
        hideSoftInput();
        EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_BIND_NUMBER_SUCCESS, Activity.RESULT_OK));
        pop();
    }


    /**
     * Disposes the countdown so its callbacks stop updating a destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
