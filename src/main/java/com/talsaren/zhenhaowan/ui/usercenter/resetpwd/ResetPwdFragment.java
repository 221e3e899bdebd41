/*
 * Collects a new password twice and, when both entries match after trimming, builds a request with
 * the account number supplied at creation and passes it to the injected presenter. On success it
 * shows the message it receives and returns to MainFragment. Each eye icon flips its own flag, and
 * PwdShowUtils then applies that flag to one field. The presenter is subscribed in onResume and
 * unsubscribed in onDestroy.
 */
package com.talsaren.zhenhaowan.ui.usercenter.resetpwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsaren.zhenhaowan.MainFragment;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.PwdShowUtils;

/**
*标准重置密码
 * */
public class ResetPwdFragment extends SimpleFragment<ResetPwdPresenter> implements ResetPwdContract.View {

    private final static String RESET_PWD_NUMBER = "RESET_PWD_NUMBER";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_reset_new_pwd)
    EditText mEtResetNewPwd;
    @BindView(R.id.et_reset_pwd)
    EditText mEtResetPwd;
    @BindView(R.id.btn_reset_modification)
    Button mBtnResetModification;
    @BindView(R.id.iv_reset_new_pwd)
    ImageView mIvResetNewPwd;

    @BindView(R.id.iv_reset_affirm_pwd)
    ImageView mIvResetAffirmPwd;
    /**
     * Both flags start true and are inverted before use, so the first tap on either icon passes
     * false to PwdShowUtils.
     */
    private boolean pwdShowOrHidden = true;
    private boolean pwdNewShowOrHidden = true;

    /**
     * Stores the account number in the arguments bundle, which the framework keeps across fragment
     * recreation; onResetModification reads it back under RESET_PWD_NUMBER.
     */
    public static ResetPwdFragment newInstance(String number) {
        Bundle args = new Bundle();
        args.putString(RESET_PWD_NUMBER, number);
        ResetPwdFragment resetPwdFragment = new ResetPwdFragment();
        resetPwdFragment.setArguments(args);
        return resetPwdFragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_pwd;
    }

    @Override
    protected void initView(View view) {
        mToolbar = initToolBar(view, "重置密码", R.mipmap.ic_black_left_arrow);

    }

    @OnClick(R.id.iv_reset_new_pwd)
    public void onPwdShowOrHidden(){
        pwdNewShowOrHidden = !pwdNewShowOrHidden;
        PwdShowUtils.isShow(pwdNewShowOrHidden,mIvResetNewPwd,mEtResetNewPwd);
    }

    @OnClick(R.id.iv_reset_affirm_pwd)
    public void onNewPwdShowOrHidden(){
        pwdShowOrHidden = !pwdShowOrHidden;
        PwdShowUtils.isShow(pwdShowOrHidden,mIvResetAffirmPwd,mEtResetPwd);
    }

    @OnClick(R.id.btn_reset_modification)
    public void onResetModification() {
        // Both values are trimmed, so surrounding spaces are ignored, and two empty fields count
        // as equal and still reach the presenter.
        String newPwd = mEtResetNewPwd.getText().toString().trim();
        String pwd = mEtResetPwd.getText().toString().trim();
        if (newPwd.equals(pwd)) {
            ResetPwdPresenter.RequestBean requestBean = new ResetPwdPresenter.RequestBean();
            requestBean.setPassword(pwd);
            // Requires the fragment to have been created through newInstance so that the arguments
            // bundle exists.
            requestBean.setAccount(getArguments().getString(RESET_PWD_NUMBER));
            requestBean.setRePassword(newPwd);
            mPresenter.resetPwd(requestBean);
        } else {
            LyToast.showLyToast("两次密码不一致", LyToast.ToastType.ERROR);
        }

    }

    @Override
    public boolean isActive() {
        // Reports the view as active only while the fragment is added to its activity.
        return isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void resetPwdSuccess(String message) {
        LyToast.showLyToast(message, LyToast.ToastType.SUCCESS);
        // Pops the back stack down to MainFragment and keeps MainFragment itself, because the flag
        // is false.
        popTo(MainFragment.class, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes cleanup to the presenter, whose unsubscribe calls the base unSubscribe for the
        // requests it registered through addSubscribe.
        mPresenter.unsubscribe();
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }
}
