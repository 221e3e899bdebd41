/*
 * Shows a username-and-password registration form by reusing the phone registration layout and
 * hiding its SMS parts. Dagger fills mPresenter. ButterKnife binds the views in initView and
 * releases them in onDestroyView. The register button hands a trimmed RegisterBean to the
 * presenter. When the presenter calls back with success, the fragment stores the username in
 * shared preferences, posts a result event over EventBus and pops back. The presenter is
 * subscribed in onResume and unsubscribed in onDestroy.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userregister;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.ui.usercenter.APPServiceAgreementFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.PwdShowUtils;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.ClearableEditText;

import org.greenrobot.eventbus.EventBus;

// 该界面已弃用

@Deprecated
public class UserRegisterFragment extends SimpleFragment<UserRegisterPresenter> implements UserRegisterContract.View {

    @BindView(R.id.et_register_phone_number)
    EditText mEtRegisterPhoneNumber;
    @BindView(R.id.tv_register_get_sms)
    TextView mTvRegisterGetSms;
    @BindView(R.id.textView9)
    TextView mTextView9;
    @BindView(R.id.et_register_sms_code)
    EditText mEtRegisterSmsCode;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.et_register_password)
    com.talsaren.zhenhaowan.view.ClearableEditText mEtRegisterPassword;
    @BindView(R.id.iv_register_pwd_show)
    ImageView mIvRegisterPwdShow;
    @BindView(R.id.tv_register_app_agreement)
    TextView mTvRegisterAppAgreement;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.tv_username_register)
    TextView mTvUsernameRegister;
    @BindView(R.id.textView5)
    TextView mTextView5;
    /**
     * Holds the handle that ButterKnife.bind returns; initView must set it before onDestroyView
     * calls unbind on it.
     */
    Unbinder unbinder;
    private Toolbar mToolbar;
    /**
     * Starts true, so the first tap on the eye icon flips it and passes false to
     * PwdShowUtils.isShow.
     */
    private boolean pwdShowOrHidden = true;   // 显示密码或隐藏密码

    public static UserRegisterFragment newInstance() {
        return new UserRegisterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initInject() {
        // The fragment component fills the injected fields here, including the mPresenter that the
        // click handlers and lifecycle callbacks use.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(android.view.View view) {
        // Binding must come before the private initView call below, because that method reads the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        mToolbar = initToolBar(view, "用户名注册", R.mipmap.ic_black_left_arrow);
        initView();
    }

    /**
     * Turns the phone layout into a username form. It hides the SMS label, code field, divider,
     * get-SMS link and username-register link, and relabels the first field. It switches that
     * field to plain text input so letters can be typed.
     */
    private void initView() {
        mTextView9.setVisibility(android.view.View.GONE);
        mEtRegisterPhoneNumber.setHint("请输入用户名");
        mTextView5.setText("用户名");
        mEtRegisterSmsCode.setVisibility(android.view.View.GONE);
        mView2.setVisibility(android.view.View.GONE);
        mEtRegisterPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT);
        mTvRegisterGetSms.setVisibility(android.view.View.GONE);
        mTvUsernameRegister.setVisibility(android.view.View.GONE);
    }

    @OnClick(R.id.btn_register)
     public void UserNameRegister() {
        // Both values are trimmed, so " abc " is sent as "abc". An empty field goes out as an
        // empty string.
        RegisterBean bean = new RegisterBean();
        // 用户名注册
        bean.setUsername(mEtRegisterPhoneNumber.getText().toString().trim());
        bean.setPassword(mEtRegisterPassword.getText().toString().trim());
        mPresenter.register(bean);

    }

    @OnClick(R.id.iv_register_pwd_show)
    public void onPwdShowOrHidden() {
        // The flag flips before the helper is called, so the helper always receives the new state.
        pwdShowOrHidden = !pwdShowOrHidden;
        PwdShowUtils.isShow(pwdShowOrHidden, mIvRegisterPwdShow, mEtRegisterPassword);
    }

    @OnClick(R.id.tv_register_app_agreement)
    public void onService() {
        // A listener for StartBrotherEvent opens the agreement page; this fragment does not start
        // it itself.
        EventBus.getDefault().post(new StartBrotherEvent(APPServiceAgreementFragment.newInstance()));
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is added to its host.
        return this.isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; a second unbind would throw in the
        // binding class.
        unbinder.unbind();
    }

    /**
     * MVP
     **/

    @Override
    public void registerSuccess() {

        // The saved username is the trimmed field text, matching the value the request used.
        LyToast.showLyToast("注册成功", LyToast.ToastType.SUCCESS);
        hideSoftInput();
        SPUtils spUtils = SPUtils.getInstance();
        // Stored under Constants.REGISTER_ID.
        spUtils.put(Constants.REGISTER_ID, mEtRegisterPhoneNumber.getText().toString().trim());
        // Posts request code 27 with RESULT_OK for a subscriber elsewhere to act on.
        EventBus.getDefault().post(new FragmentResultEvent(27,android.app.Activity.RESULT_OK));
        // Two pops remove this page and the one beneath it from the fragment stack.
        pop();
        pop();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pairs with unsubscribe in onDestroy, which disposes the requests the presenter added.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    protected boolean isSupportSwipeBack() {
        // Turns on the swipe-to-go-back gesture for this page.
        return true;
    }

}
