/*
 * Drives a single screen holding two cards, a login form and a registration form, which slide
 * horizontally into view in turn. Button handlers check the input and pass it to the injected
 * presenter, and the presenter reports back through the contract's View callbacks (loginSuccess,
 * registerSuccess, registerFailure, setSendSmsBtn). The fragment registers itself on the EventBus
 * in initView and unregisters in onDestroy. While registered, it receives a FragmentResultEvent it
 * posts itself after registration, and uses it to prefill the login name. The registration card
 * switches between phone mode (with an SMS code row) and username mode, using chained rotationX
 * flip animations.
 */
package com.talsaren.zhenhaowan.ui.usercenter.login;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.ui.usercenter.APPServiceAgreementFragment;
import com.talsaren.zhenhaowan.ui.usercenter.findpwd.FindPwdFragment;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.InputManagerHelper;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.PwdShowUtils;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.ClearableEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class LoginFragment extends SimpleFragment<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_login_name)
    EditText mEtLoginName;
    @BindView(R.id.et_login_pwd)
    EditText mEtLoginPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_login_show_pwd)
    ImageView mIvLoginShowPwd;
    @BindView(R.id.tv_login_register)
    TextView mTvLoginRegister;
    @BindView(R.id.tv_login_find_pwd)
    TextView mTvLoginFindPwd;
    Unbinder unbinder;
    @BindView(R.id.main_fl_container)
    FrameLayout frameLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.layout_card_login)
    ConstraintLayout layoutCardLogin;
    @BindView(R.id.layout_card_register)
    ConstraintLayout layoutCardRegister;
    @BindView(R.id.et_register_name)
    ClearableEditText etRegisterNameInput;
    @BindView(R.id.et_register_pwd)
    ClearableEditText etRegisterPwdInput;
    @BindView(R.id.et_register_code)
    ClearableEditText etCodeInput;
    @BindView(R.id.tv_register_change)
    TextView tvRegisterChange;
    @BindView(R.id.tv_register_get_sms)
    TextView tvGetCode;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.v_register_line3)
    View vLine3;
    @BindView(R.id.ll_sms_code)
    LinearLayout lLSMSCode;
    @BindView(R.id.tv_register_app_agreement)
    TextView tvAgreement;

    private SPUtils mSpUtils;
    private InputManagerHelper inputHelper;//软键盘管理工具

    /**
     * Starts as true and is inverted before each call to PwdShowUtils.isShow, so the first tap
     * passes false.
     */
    private boolean pwdShowOrHidden = true;
    private boolean mIsShowBack = false;
    /**
     * True while the registration card is in phone mode, which needs an SMS code. onRegisterChange
     * flips it at the start of the outgoing animation, not at the end, so the end callbacks
     * already see the new mode.
     */
    private boolean isRegisterTypePhone = true;

    /**
     * Matches exactly 11 digits where the first is 1 and the second is 3–9. For example,
     * "13912345678" matches and "12912345678" does not. It is used only to stop phone-number-like
     * usernames in username mode.
     */
    String PHONE_NUMBER_REG = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The bound toolbar is replaced by the one initToolBar returns.
        mToolbar = initToolBar(view, "登录", R.mipmap.ic_black_left_arrow);
        mSpUtils = SPUtils.getInstance();
        // Prefills the login name with the phone number stored under USER_PHONE_NUMBER, if one was
        // saved.
        mEtLoginName.setText(mSpUtils.getString(Constants.USER_PHONE_NUMBER));
        // Registration must happen here because loginResponse relies on it. The matching
        // unregister is in onDestroy, not onDestroyView.
        EventBus.getDefault().register(this);

        tvAgreement.setText("注册即代表同意");
        SpannableString ss = new SpannableString("《真好玩服务使用协议》");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {//设置文字颜色
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yellow_pinding_text));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                onService();
            }
        }, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the TextView from painting a press colour over the link.
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        tvAgreement.append(ss);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers calls made before the views are bound. Each time the fragment
        // becomes visible again, the password is cleared and the name is kept.
        if (!hidden && mEtLoginPwd != null) {
            this.mEtLoginPwd.setText("");
        }
    }

    //密码是否显示
    @OnClick(R.id.iv_login_show_pwd)
    public void onPwdShowOrHidden() {
        pwdShowOrHidden = !pwdShowOrHidden;
        PwdShowUtils.isShow(pwdShowOrHidden, mIvLoginShowPwd, mEtLoginPwd);
    }

    //登录按钮
    @OnClick(R.id.btn_login)
    public void onLogin() {
        // The keyboard is hidden even when the fast-double-click guard drops the request.
        hideSoftInput();
        String username = mEtLoginName.getText().toString().trim();
        String password = mEtLoginPwd.getText().toString().trim();
        if (!ClickUtils.isFastDoubleClick()) {
            mPresenter.login(username, password);
        }
    }

    /**
     * 跳转到找回密码页面
     */
    @OnClick(R.id.tv_login_find_pwd)
    public void findPwd() {
        hideSoftInput();
        EventBus.getDefault().post(new StartBrotherEvent(FindPwdFragment.newInstance()));
    }

    @Override
    public boolean isActive() {
        // Lets the presenter skip view callbacks once the fragment is detached.
        return isAdded();
    }

    @Override
    public void loginSuccess() {
        // The success result is posted before pop(), so subscribers learn of the login as this
        // page closes.
        EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_USER_LOGIN_SUCCESS, RESULT_OK));
        LyToast.showLyToast("登录成功", LyToast.ToastType.SUCCESS);
        hideSoftInput();
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        // Only request code 27 is handled. registerSuccess posts that code right after saving the
        // new name under REGISTER_ID, so the saved name is read back here into the login field and
        // the password is cleared.
        switch (event.requestCode) {
            case 27://注册成功
                mEtLoginName.setText(SPUtils.getInstance().getString(Constants.REGISTER_ID));
                mEtLoginPwd.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter subscribes on each resume and is unsubscribed in onDestroy.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        // The presenter is unsubscribed before super.onDestroy, while the fragment is still
        // intact.
        mPresenter.unsubscribe();
        super.onDestroy();
        EventBus.getDefault().unregister(LoginFragment.this);
    }

    @OnClick(R.id.tv_login_register)
    public void onToRegister() {
        hideSoftInput();
        etRegisterNameInput.setText("");
        etRegisterPwdInput.setText("");
        etCodeInput.setText("");
        // Opening the register card always shows phone mode. If username mode was left active,
        // onRegisterChange runs its animated switch back.
        if (!isRegisterTypePhone) {
            onRegisterChange();//切换
        }
        // Type 1 moves the login card left and brings the register card in from the right.
        FlipAnimatorXViewShow2(layoutCardLogin, layoutCardRegister, 300, 1);
        toolbarTitle.setText("注册");
    }

    @OnClick(2131231725)
    public void onToLogin() {
        hideSoftInput();
        // Type -1 reverses the flip, so the register card leaves to the right and the login card
        // enters from the left.
        FlipAnimatorXViewShow2(layoutCardRegister, layoutCardLogin, 300, -1);
        toolbarTitle.setText("登录");
    }

    /**
     * 将第一个view 沿x轴平移切换到第二个view
     *
     * @param oldView
     * @param newView
     * @param durations
     * @param type     正向 还是逆向的方式 1 是正向  -1是逆向
     */
    public void FlipAnimatorXViewShow2(View oldView, View newView, long durations, int type) {
        // The type sign picks the direction. With type 1, the old view moves from 0 to -1440 px
        // and the new one from 720 to 0. With -1, the old view moves to +1440 and the new one
        // starts from -720.
        ObjectAnimator displayOld = ObjectAnimator.ofFloat(oldView, "translationX", 0, -1440 * type);
        ObjectAnimator displayNew = ObjectAnimator.ofFloat(newView, "translationX", 720 * type, 0);
        // With tension 1, the incoming card runs slightly past 0 and settles back.
        displayNew.setInterpolator(new OvershootInterpolator(1));
        displayOld.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The old view is hidden only after it has slid off screen, so it stays visible
                // during the slide.
                oldView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        displayOld.setDuration(durations).start();
        // The incoming card runs 200 ms longer than the outgoing one: 500 ms against 300 ms when
        // durations is 300. It is made visible in the same frame the animation starts, so it first
        // appears at its off-screen offset.
        displayNew.setDuration(durations + 200).start();
        newView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_register_change)
    public void onRegisterChange() {
        // The toggle label flips in two halves. It turns 0→90° over 200 ms, is relabelled while
        // edge-on, then turns -90→0° over 300 ms with overshoot.
        ObjectAnimator rotationXFrom = ObjectAnimator.ofFloat(tvRegisterChange, "rotationX", 0, 90);
        ObjectAnimator rotationXTo = ObjectAnimator.ofFloat(tvRegisterChange, "rotationX", -90, 0);
        rotationXTo.setInterpolator(new OvershootInterpolator(2));
        rotationXFrom.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The mode flips here, at the start of the animation. Disabling the toggle until
                // rotationXTo ends blocks a second flip while one is still running.
                isRegisterTypePhone = !isRegisterTypePhone;
                tvRegisterChange.setEnabled(false);
                viewAnimation(etRegisterNameInput, false);
                viewAnimation(etRegisterPwdInput, false);
                // When leaving phone mode, the SMS code field, its button and its divider rotate
                // out together with the name and password fields.
                if (!isRegisterTypePhone) {
                    viewAnimation(etCodeInput, isRegisterTypePhone);
                    viewAnimation(tvGetCode, isRegisterTypePhone);
                    viewAnimation(vLine3, isRegisterTypePhone);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvRegisterChange.setVisibility(View.GONE);
                // The label always names the other mode, the one a tap would switch to.
                tvRegisterChange.setText(isRegisterTypePhone ? "用户名注册" : "手机号注册");
                rotationXTo.setDuration(300).start();
                tvRegisterChange.setVisibility(View.VISIBLE);
                etRegisterNameInput.setHint(isRegisterTypePhone ? "请输入手机号码" : "请输入用户名");
                // The name field switches between a numeric keyboard for phone mode and a text
                // keyboard for username mode, and is emptied, because a value from the other mode
                // no longer applies.
                etRegisterNameInput.setInputType(isRegisterTypePhone ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
                etRegisterNameInput.setText("");
                // When entering phone mode, the SMS row is shown and its views rotate back in. In
                // username mode the whole row is set to GONE, so it takes no space.
                if (isRegisterTypePhone) {
                    viewAnimation(etCodeInput, isRegisterTypePhone);
                    viewAnimation(tvGetCode, isRegisterTypePhone);
                    viewAnimation(vLine3, isRegisterTypePhone);
                    lLSMSCode.setVisibility(View.VISIBLE);
                } else {
                    lLSMSCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        rotationXFrom.setDuration(200).start();
        // This listener is attached after rotationXFrom has started, but before its end callback
        // can start rotationXTo, so it still fires.
        rotationXTo.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The name and password fields rotate back in while the second half of the label
                // flip runs.
                viewAnimation(etRegisterNameInput, true);
                viewAnimation(etRegisterPwdInput, true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvRegisterChange.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Uses a default duration of 100 ms.
     */
    private void viewAnimation(View view, boolean isShow) {
        viewAnimation(view, isShow, 100);
    }

    private void viewAnimation(View view, boolean isShow, int duration) {
        // Showing turns the view -90→0° and hiding turns it 0→90°. At 90° the view is edge-on, so
        // it looks as though it folds away.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationX", isShow ? -90 : 0, !isShow ? 90 : 0);
        // Alpha is reset to 1 before a show, because an earlier hide left it at 0.
        if (isShow) {
            view.setAlpha(1);
        }
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view is disabled while it rotates, so it cannot take input in mid-turn.
                view.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setEnabled(true);
                // A hidden view is left at alpha 0 but keeps its space in the layout.
                if (!isShow) {
                    view.setAlpha(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(duration).start();
    }

    @Override
    public void registerSuccess() {
        LyToast.showLyToast("注册成功, 请登录", LyToast.ToastType.SUCCESS);
        hideSoftInput();
        // The name is saved under REGISTER_ID before the event with code 27 is posted, because the
        // handler loginResponse reads it back.
        SPUtils.getInstance().put(Constants.REGISTER_ID, etRegisterNameInput.getText().toString());
        EventBus.getDefault().post(new FragmentResultEvent(27, RESULT_OK));

        hideSoftInput();
        // After registering, the page flips back to the login card, where loginResponse has just
        // filled in the new name.
        FlipAnimatorXViewShow2(layoutCardRegister, layoutCardLogin, 300, -1);
        toolbarTitle.setText("登录");
    }

    @Override
    public void setSendSmsBtn(String s, boolean enable) {
        // The presenter passes in the SMS button's label and enabled state.
        PwdShowUtils.setSendSMSBtn(s, enable, tvGetCode);
    }

    @Override
    public void registerFailure(String msg) {
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
    }

    @Override
    public void sendSmsSuccess(String str) {
        LyToast.showLyToast("短息已发送", LyToast.ToastType.SUCCESS);
    }

    @OnClick(R.id.tv_register_get_sms)
    public void getSMSCode() {

        String username = etRegisterNameInput.getText().toString().trim();

        // The check is cheaper and looser than PHONE_NUMBER_REG. It requires exactly 11 characters
        // starting with "1", so "13800138000" passes and "23800138000" or "1380013800" get the
        // format error.
        if (username.isEmpty()) {
            LyToast.showLyToast("请输入手机号", LyToast.ToastType.ERROR);
            return;
        }
        if (username.length() != 11 || !"1".equals(username.substring(0, 1))) {
            LyToast.showLyToast("请检查手机号是否输入正确", LyToast.ToastType.ERROR);
            return;
        }
        SendSmsBean sendSmsBean = new SendSmsBean();
        sendSmsBean.setMobile(username);
        mPresenter.sendSMS(sendSmsBean);
    }

    @OnClick(R.id.btn_register)
    public void onRegister() {
        String username = etRegisterNameInput.getText().toString().trim();
        String pwd = etRegisterPwdInput.getText().toString().trim();
        String code = etCodeInput.getText().toString().trim();

        // The checks run in order, and the first failure shows its message and stops. The SMS code
        // is required only in phone mode.
        if (username.isEmpty()) {
            LyToast.showLyToast(isRegisterTypePhone ? "请输入手机号" : "请输入用户名", LyToast.ToastType.ERROR);
            return;
        }
        if (isRegisterTypePhone && code.isEmpty()) {
            LyToast.showLyToast("请输入验证码", LyToast.ToastType.ERROR);
            return;
        }
        if (pwd.isEmpty()) {
            LyToast.showLyToast("请输入密码", LyToast.ToastType.ERROR);
            return;
        }
        // In username mode, a name matching PHONE_NUMBER_REG, such as "13912345678", is refused
        // and the user is directed to phone registration.
        if (!isRegisterTypePhone && username.matches(PHONE_NUMBER_REG)) {
            LyToast.showLyToast("请至手机号注册页注册", LyToast.ToastType.ERROR);
            return;
        }
        RegisterBean registerBean = new RegisterBean();
        registerBean.setUsername(username);
        registerBean.setPassword(pwd);
        // The verification code is converted to an int and attached only in phone mode. In
        // username mode, any text left in the code field is ignored.
        if (isRegisterTypePhone) {
            registerBean.setVerifyCode(Integer.parseInt(code));
        }
        mPresenter.register(registerBean);
    }

    public void onService() {
        hideSoftInput();
        // Asks whichever subscriber handles StartBrotherEvent to open the service agreement page.
        EventBus.getDefault().post(new StartBrotherEvent(APPServiceAgreementFragment.newInstance()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_with_register;
    }

    @Override
    public String getPageName() {
        return "登录页";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        // Enables swipe-back for this page.
        return true;
    }
}
