package com.talsaren.zhenhaowan.ui.usercenter.findpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.ui.usercenter.verificationway.VerificationWayFragment;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * First step of finding a password: the user enters an account, phone number or e-mail, the
 * server looks the account up, and the phone/e-mail bound to it go on to the choice of
 * verification channel.
 */
public class FindPwdFragment extends SimpleFragment<FindPwdPresenter> implements FindPwdContract.View {

    @BindView(R.id.et_find_pwd_userid)
    EditText mEtFindPwdUserid;
    @BindView(R.id.btn_findpwd_next)
    Button mBtnFindpwdNext;
    @BindView(R.id.textView)
    ImageView mTextView;

    public static FindPwdFragment newInstance() {
        return new FindPwdFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_pwd;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        initToolBar(view, "忘记密码", R.mipmap.ic_black_left_arrow);
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @OnClick(R.id.btn_findpwd_next)
    void findPwdNext() {
        hideSoftInput();
        mPresenter.findPwd(mEtFindPwdUserid.getText().toString().trim());
    }

    @Override
    public void findPedFailure(String msg) {
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
    }

    @Override
    public void phoneVertiyNext(FindPwdPresenter.ResponseBean resBean) {
        if (resBean == null) {
            findPedFailure("不存在该账号");
            return;
        }
        // The account's bound phone and e-mail decide which verification channels can be used.
        EventBus.getDefault().post(new StartBrotherEvent(
                VerificationWayFragment.newInstance(resBean.getMobile(), resBean.getMail())));
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public String getPageName() {
        return "忘记密码";
    }
}
