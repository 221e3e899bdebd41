/*
 * Registration screen that works in two modes, by phone number with an SMS code or by user name,
 * and sends a checked RegisterBean to the presenter. The mode first comes from the TYPE argument
 * in onSupportVisible and is then switched by RefreshEvent posts received over EventBus, which
 * also show or hide the code row. SMS codes are requested through a CodeVerifyManager built once
 * on the first visible call, and its results come back through the SMSCodeListener methods. After
 * a successful registration the screen passes the new credentials back to the login flow over
 * EventBus.
 */
package com.talsaren.zhenhaowan.ui.usercenter.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.umeng.analytics.MobclickAgent;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.AutoLoginEvent;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.model.CodeVerifyManager;
import com.talsaren.zhenhaowan.ui.usercenter.APPServiceAgreementFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.MainLoginRegisterFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.PhoneNumberUtils;
import com.talsaren.zhenhaowan.util.PwdShowUtils;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册界面
 */

public class RegisterFragment extends SimpleFragment<RegisterPresenter> implements RegisterContract.View, CodeVerifyManager.SMSCodeListener {
    @BindView(R.id.et_login_username)
    EditText mEtLoginUsername;
    @BindView(R.id.til_username)
    TextInputLayout mTilUsername;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.til_password)
    TextInputLayout mTilPassword;
    @BindView(R.id.et_login_code)
    EditText mEtLoginCode;
    @BindView(R.id.til_code)
    TextInputLayout mTilCode;
    @BindView(R.id.phone_code)
    ConstraintLayout mPhoneCode;
    @BindView(R.id.iv_login_show_pwd)
    ImageView mIvLoginShowPwd;
    private Toolbar mToolbar;
    /**
     * Starts true; each tap on the eye icon flips it, and PwdShowUtils.isShow then applies the new
     * value to the password field.
     */
    private boolean pwdShowOrHidden = true;
    @BindView(R.id.tv_code_send)
    TextView mTvCodeSend;
    /**
     * True in phone mode. It decides which empty-field message appears, whether a code is
     * required, whether the phone-number regex blocks the name, and which type is sent to
     * analytics.
     */
    private boolean isPhoneRegister;
    /**
     * Phone-mode input saved by refreshEditText when switching to user-name mode, and put back
     * into the fields on a later switch to phone mode.
     */
    String phoneNum;
    String code;
    String psw;
    CodeVerifyManager codeManager;
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then eight more. For example 13812345678
     * matches and 12812345678 does not.
     */
    String PHONE_NUMBER_REG = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
    private int type;

    /**
     * The int is stored under TYPE and read again on every onSupportVisible, so 12 starts the
     * screen in phone mode and any other value in user-name mode.
     */
    public static RegisterFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_login;
    }

    @Override
    protected void initInject() {
        // Injection sets mPresenter, which onSupportVisible, the click handlers and onDestroy all
        // use.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View rootView) {
        // Registered here and unregistered in onDestroyView, so the subscription lasts as long as
        // the view; refreshEditText only runs while it is in place.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Read on every visible call, so isPhoneRegister is reset to the mode given at creation
        // each time the screen is shown again.
        type = getArguments().getInt("TYPE");
        isPhoneRegister = type == 12;
        // Built only once, after mTvCodeSend is bound and mPresenter is injected; onDestroy
        // releases it.
        if (ObjectUtils.isEmpty(codeManager)) {
            codeManager = new CodeVerifyManager(mTvCodeSend, (RxPresenter) mPresenter, 0x00).register(this);
        }

    }

    @Override
    protected boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void stateNetInvalid() {

    }

    @Override
    public void registerSuccess() {
        Map<String, String> map = new HashMap<>();
        map.put("LYAPP_PARAM_REGISTER_TYPE", isPhoneRegister ? "手机号" : "用户名");
        MobclickAgent.onEvent(getActivity(), "LYAPP_REGISTER_SUCCESS", map);

        LyToast.showLyToast("注册成功", LyToast.ToastType.SUCCESS);
        hideSoftInput();

        // Both values are read before the parent switches back to login, and the user name is also
        // stored under REGISTER_ID.
        String userName = mEtLoginUsername.getText().toString().trim();
        String password = mEtLoginPassword.getText().toString().trim();
        SPUtils.getInstance().put(Constants.REGISTER_ID, userName);
        EventBus.getDefault().post(new FragmentResultEvent(27, RESULT_OK));
        ((MainLoginRegisterFragment) getParentFragment()).backLogin();

        // Posted sticky, so a subscriber that registers only after this post still receives the
        // user name and password.
        EventBus.getDefault().postSticky(new AutoLoginEvent(userName, password));

    }


    @Override
    public void setSendSmsBtn(String str, boolean isEnabled) {
        PwdShowUtils.setSendSMSBtn(str, isEnabled, mTvCodeSend);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEditText(MainLoginRegisterFragment.RefreshEvent event) {

        // Any event text other than 手机号注册 selects user-name mode.
        if (TextUtils.equals(event.getText().toString(), "手机号注册")) {
            //当切换到手机号注册时，显示验证码layout。将密码与账号重新赋值
            mPhoneCode.setVisibility(View.VISIBLE);
            isPhoneRegister = true;
            // Saved input comes back only while the send button shows something other than its
            // idle text 获取验证码, such as a countdown label.
            if (!TextUtils.equals(mTvCodeSend.getText().toString(), "获取验证码")) {
                mEtLoginUsername.setText(phoneNum);
                mEtLoginCode.setText(code);
                mEtLoginPassword.setText(psw);
            }

            mTilUsername.setHint(getString(R.string.string_input_phone));

        } else {
            //切换到用户名注册时，将手机号、密码和验证码保存到成员变量中
            phoneNum = mEtLoginUsername.getText().toString();
            psw = mEtLoginPassword.getText().toString();
            code = mEtLoginCode.getText().toString();
            mTilUsername.setHint(getString(R.string.string_input_user));

            //隐藏验证码layout，清空所有内容
            mPhoneCode.setVisibility(View.GONE);
            isPhoneRegister = false;
            mEtLoginUsername.setText("");
            mEtLoginPassword.setText("");
            mEtLoginCode.setText("");
        }
    }


    @Override
    public void registerFailure(String msg) {
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
    }

    @Override
    public void sendSmsSuccess(String msg) {
        LyToast.showLyToast("短信已发送", LyToast.ToastType.SUCCESS);
    }

    @OnClick(R.id.iv_login_show_pwd)
    public void onPwdShowOrHidden() {
        pwdShowOrHidden = !pwdShowOrHidden;
        PwdShowUtils.isShow(pwdShowOrHidden, mIvLoginShowPwd, mEtLoginPassword);
    }

    @OnClick(R.id.tv_code_send)
    public void getSMSCode() {
        // Takes the number from the user-name field, which holds the phone number in phone mode.
        // Empty input and numbers rejected by PhoneNumberUtils stop here with a toast; only a
        // valid number reaches codeManager.
        String phoneNumber = mEtLoginUsername.getText().toString().trim();
        if (phoneNumber.isEmpty()) {
            LyToast.showLyToast("请输入手机号", LyToast.ToastType.ERROR);
        } else if (PhoneNumberUtils.isPhoneNumber(phoneNumber)) {
            codeManager.requestCode(phoneNumber);
        } else {
            LyToast.showLyToast("请检查手机号是否输入正确", LyToast.ToastType.ERROR);
        }

    }

    @OnClick(R.id.btn_register)
    public void onRegister() {
        String userName = mEtLoginUsername.getText().toString().trim();
        String code = mEtLoginCode.getText().toString().trim();
        String password = mEtLoginPassword.getText().toString().trim();
        // Checks run in this order and stop at the first failure. For example, in user-name mode
        // with the name 13812345678 and a password, the regex check rejects it and points the user
        // to the phone registration page.
        if (userName.isEmpty()) {
            LyToast.showLyToast(isPhoneRegister ? "请输入手机号" : "请输入用户名", LyToast.ToastType.ERROR);
        } else if (isPhoneRegister && code.isEmpty()) {
            LyToast.showLyToast("请输入验证码", LyToast.ToastType.ERROR);
        } else if (password.isEmpty()) {
            LyToast.showLyToast("请输入密码", LyToast.ToastType.ERROR);
        } else if (!isPhoneRegister && userName.matches(PHONE_NUMBER_REG)) {
            LyToast.showLyToast("请至手机号注册页注册", LyToast.ToastType.ERROR);
        } else {
            RegisterBean bean = new RegisterBean();
            bean.setUsername(userName);
            bean.setPassword(password);
            // Only phone mode puts a code in the bean, turning the code field's text into an int.
            if (isPhoneRegister)
                bean.setVerifyCode(Integer.parseInt(code));
            mPresenter.onRgister(bean);
        }
    }

    @OnClick(R.id.tv_register_app_agreement)
    public void onService() {
        hideSoftInput();
        // Opens the service agreement by posting a StartBrotherEvent rather than starting the
        // screen here.
        EventBus.getDefault().post(new StartBrotherEvent(APPServiceAgreementFragment.newInstance()));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Same toast as sendSmsSuccess; this one follows code requests made through codeManager.
     */
    @Override
    public void getCodeSuccess(BaseResponseBean bean) {
        LyToast.showLyToast("短信已发送", LyToast.ToastType.SUCCESS);
    }

    @Override
    public void codeVerifySuccess(int requestType, BaseResponseBean bean) {

    }

    @Override
    public void getCodeFailed(String msg) {
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Disposes the presenter's requests, then releases codeManager, which was built around
        // that presenter.
        mPresenter.unsubscribe();
        if (codeManager != null)
            codeManager.release();
        super.onDestroy();
    }
}
