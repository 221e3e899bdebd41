/*
 * Login screen that reads a username and password from two text fields, rejects empty input with a
 * toast, and passes the pair to the injected presenter; loginSuccess, showErrMsg and
 * stateNetInvalid handle the outcomes. The button label switches to a progress text on submit and
 * back when an error or a lost network is reported. The fragment registers on EventBus in initView
 * and unregisters in onDestroy, so its subscribers run only in between. A sticky AutoLoginEvent
 * fills both fields and clicks the login button. Register callbacks save the entered username and
 * post request code 27, which loginResponse turns back into a prefilled username.
 */
package com.talsaren.zhenhaowan.ui.usercenter.login;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.umeng.analytics.MobclickAgent;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.AutoLoginEvent;
import com.talsaren.zhenhaowan.ui.usercenter.APPServiceAgreementFragment;
import com.talsaren.zhenhaowan.ui.usercenter.findpwd.FindPwdFragment;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.InputManagerHelper;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.PwdShowUtils;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/************************
 *      新的登录界面
 ************************/
public class LoginFragment2 extends SimpleFragment<LoginPresenter> implements LoginContract.View {

    /**
     * Filled by LoginFragment2_ViewBinding when the view is bound and reset to null by its unbind,
     * so these are usable only while the view exists.
     */
    @BindView(R.id.iv_login_show_pwd)
    ImageView       mIvLoginShowPwd;
    @BindView(R.id.et_login_username)
    EditText        mEtLoginUsername;
    @BindView(R.id.til_username)
    TextInputLayout mTilUsername;
    @BindView(R.id.et_login_password)
    EditText        mEtLoginPassword;
    @BindView(R.id.til_password)
    TextInputLayout mTilPassword;

    @BindView(R.id.btn_login)
    Button btnLogin;
    Unbinder unbinder1;
    Toolbar  mToolbar;
    private InputManagerHelper inputHelper;

    private SPUtils mSpUtils;
    //密码是否隐藏 true显示 false隐藏
    private boolean pwdShowOrHidden          = true;
    private boolean mIsShowBack              = false;
    /**
     * onToRegister calls onRegisterChange only when this is false.
     */
    private boolean isRegisterTypePhone      = true;

    /**
     * The from value only labels the analytics event; the returned fragment carries no arguments.
     */
    public static LoginFragment2 newInstance(String from) {
        LoginFragment2 instance = new LoginFragment2();
        Map<String, String> params = new HashMap<>();
        params.put("LYAPP_PARAM_LOGIN_ENTER_FROM", from);
        MobclickAgent.onEvent(App.CONTEXT, "LYAPP_LOGIN_ENTER", params);
        return instance;
    }

    public void onRegisterChange() {
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_login;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public String getPageName() {
        return "登录页";
    }

    @Override
    protected void initView(View view) {
        mToolbar = initToolBar(view, "", R.mipmap.ic_black_left_arrow_small);
        mSpUtils = SPUtils.getInstance();
        // Prefills the username with the phone number last saved under
        // Constants.USER_PHONE_NUMBER.
        mEtLoginUsername.setText(mSpUtils.getString(Constants.USER_PHONE_NUMBER));
        mToolbar.inflateMenu(R.menu.toolbar_menu_register);
        mToolbar.setContentInsetsAbsolute(0, 0);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_register) {
                    startFragment(MainLoginRegisterFragment.newInstance("登录页右上角"));
                    MobclickAgent.onEvent(getActivity(), "LYAPP_LOGIN_PAGE_CLICK_REGISTER");
                }
                // Returns false for every item, including the register item handled above.
                return false;
            }
        });
        // Registration must follow view binding, because a pending sticky AutoLoginEvent is
        // delivered during register and its handler writes into the bound fields and button.
        EventBus.getDefault().register(this);

        SpannableString serviceString = new SpannableString("《" + "真好玩服务使用协议" + "》");
        // The span covers the whole bracketed title and is drawn underlined in the yellow text
        // color; a click on it runs onService.
        serviceString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yellow_pinding_text));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View v) {
                onService();
            }
        }, 0, serviceString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    }

    @Override
    public void stateNetInvalid() {
        btnLogin.setText("登录");
        LyToast.showLyToast("当前无网络", LyToast.ToastType.ERROR);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clears the password each time the fragment is shown again; the null check covers calls
        // made before the view is bound.
        if (!hidden && mEtLoginPassword != null) {
            mEtLoginPassword.setText("");
        }
    }

    @OnClick({R.id.iv_login_show_pwd})
    public void onPwdShowOrHidden() {
        pwdShowOrHidden = !pwdShowOrHidden;
        PwdShowUtils.isShow(pwdShowOrHidden, mIvLoginShowPwd, mEtLoginPassword);
    }

    /************************
     *     login 登录相关
     ************************/

    /**
     * 登录
     */
    @OnClick(R.id.btn_login)
    public void onLogin() {
        // Hides the keyboard before validating, so it is hidden even when an empty field stops the
        // login.
        hideSoftInput();
        // Trimming makes input of only spaces count as empty.
        String username = mEtLoginUsername.getText().toString().trim();
        String password = mEtLoginPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            LyToast.showLyToast("请输入用户名", LyToast.ToastType.ERROR);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            LyToast.showLyToast("请输入密码", LyToast.ToastType.ERROR);
            return;
        }
        // A fast repeat click is ignored here, after validation, leaving the label unchanged and
        // sending no second request.
        if ((!ClickUtils.isFastDoubleClick())) {
            btnLogin.setText("正在登录...");
            mPresenter.login(username, password);
        }
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        // Restores the label that onLogin set to the progress text.
        btnLogin.setText("登录");
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_login_find_pwd)
    public void findPwd() {
        hideSoftInput();
        EventBus.getDefault().post(new StartBrotherEvent(FindPwdFragment.newInstance()));
    }

    @Override
    public boolean isActive() {
        // Reports active only while the fragment is attached to its activity.
        return isAdded();
    }

    @Override
    public void loginSuccess() {
        MobclickAgent.onEvent(getActivity(), "LYAPP_LOGIN_SUCCESS");
        // The result is posted before pop, so subscribers handle it before this fragment closes.
        EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_USER_LOGIN_SUCCESS, RESULT_OK));
        LyToast.showLyToast("登录成功", LyToast.ToastType.SUCCESS);
        hideSoftInput();
        pop();

    }

    /**
     * 收到注册返回之后, 设置注册的账号
     */
    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        // Code 27 is what registerSuccess posts; the username comes from the REGISTER_ID value it
        // stored, and the password is cleared.
        if (event.requestCode == 27) {
            mEtLoginUsername.setText(SPUtils.getInstance().getString(Constants.REGISTER_ID));
            mEtLoginPassword.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is subscribed on every resume but unsubscribed only in onDestroy.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**************************
     *     register相关功能
     **************************/


    public void onToRegister() {
        hideSoftInput();
        if (!isRegisterTypePhone) {
            onRegisterChange();
        }
    }

    @Override
    public void setSendSmsBtn(String text, boolean isSending) {

    }

    @Override
    public void registerSuccess() {
        LyToast.showLyToast("注册成功, 请登录", LyToast.ToastType.SUCCESS);
        hideSoftInput();
        // Saved before the post, because this fragment's own loginResponse handles code 27 and
        // reads this value back.
        SPUtils.getInstance().put(Constants.REGISTER_ID, mEtLoginUsername.getText().toString().trim());
        EventBus.getDefault().post(new FragmentResultEvent(27, RESULT_OK));
        pop();
    }

    @Override
    public void registerFailure(String message) {
        LyToast.showLyToast(message, LyToast.ToastType.ERROR);
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void sendSmsSuccess(String phoneNumber) {
        LyToast.showLyToast("短息已发送", LyToast.ToastType.SUCCESS);

    }

    public void onService() {
        hideSoftInput();
        EventBus.getDefault().post(new StartBrotherEvent(APPServiceAgreementFragment.newInstance()));
    }

    /**********************************************
     * 注册成功之后 自动登录
     **********************************************/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRegisterAutoLoginEvent(AutoLoginEvent event) {
        mEtLoginUsername.setText(event.username);
        mEtLoginPassword.setText(event.password);
        // performClick runs the bound click listener, so the autofilled pair goes through
        // onLogin's empty checks and double-click guard.
        btnLogin.performClick();
        // Removing the sticky event stops it from being replayed, and logging in again, on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(AutoLoginEvent.class);
    }
}
