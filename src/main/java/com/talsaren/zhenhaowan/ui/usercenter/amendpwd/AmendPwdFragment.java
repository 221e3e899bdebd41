/*
 * Checks the three password fields on the device, then hands an AmendPwdPresenter.RequestBean to
 * the injected presenter and waits for amendPwdSuccess. The checks run in a fixed order and stop
 * at the first failure with an error toast: old password empty, new password empty, confirmation
 * different, new password equal to the old one. Each eye icon flips its own hidden flag and lets
 * PwdShowUtils update that icon and field. The toast on success shows the message passed in, and
 * onDestroy calls unsubscribe on the presenter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.amendpwd;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.PwdShowUtils;

/**
 * Change password for the logged-in user: current password, new password and its confirmation,
 * each with a show/hide toggle. On success the screen closes.
 */
public class AmendPwdFragment extends SimpleFragment<AmendPwdPresenter> implements AmendPwdContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_amend_old_pwd)
    EditText mEtAmendOldPwd;
    @BindView(R.id.et_amend_new_pwd)
    EditText mEtAmendNewPwd;
    @BindView(R.id.et_amend_affirm_pwd)
    EditText mEtAmendAffirmPwd;
    @BindView(R.id.iv_amend_old_pwd)
    ImageView mIvAmendOldPwd;
    @BindView(R.id.iv_amend_new_pwd)
    ImageView mIvAmendNewPwd;
    @BindView(R.id.iv_amend_affirm_pwd)
    ImageView mIvAmendAffirmPwd;
    @BindView(R.id.btn_amend_confirm)
    Button mBtnAmendConfirm;

    /**
     * All three start hidden (true); each tap flips one before calling PwdShowUtils.
     */
    private boolean oldPwdHidden = true;
    private boolean newPwdHidden = true;
    private boolean affirmPwdHidden = true;

    public static AmendPwdFragment newInstance() {
        return new AmendPwdFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_amend_pwd;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        // The toolbar returned by initToolBar replaces the bound mToolbar value.
        mToolbar = initToolBar(view, "修改密码", R.mipmap.ic_black_left_arrow);
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @OnClick(R.id.iv_amend_old_pwd)
    public void onOldPwdShowOrHidden() {
        // Example: the first tap turns true into false, so PwdShowUtils gets false for the
        // old-password field; a second tap passes true again.
        oldPwdHidden = !oldPwdHidden;
        PwdShowUtils.isShow(oldPwdHidden, mIvAmendOldPwd, mEtAmendOldPwd);
    }

    @OnClick(R.id.iv_amend_new_pwd)
    public void onNewPwdShowOrHidden() {
        newPwdHidden = !newPwdHidden;
        PwdShowUtils.isShow(newPwdHidden, mIvAmendNewPwd, mEtAmendNewPwd);
    }

    @OnClick(R.id.iv_amend_affirm_pwd)
    public void onAffirmPwdShowOrHidden() {
        affirmPwdHidden = !affirmPwdHidden;
        PwdShowUtils.isShow(affirmPwdHidden, mIvAmendAffirmPwd, mEtAmendAffirmPwd);
    }

    @OnClick(R.id.btn_amend_confirm)
    public void onAmendConfirm() {
        // Values are trimmed, so a field holding only spaces counts as empty, and surrounding
        // spaces are never sent.
        String oldPwd = mEtAmendOldPwd.getText().toString().trim();
        String newPwd = mEtAmendNewPwd.getText().toString().trim();
        String affirmPwd = mEtAmendAffirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            LyToast.showLyToast("请输入原密码", LyToast.ToastType.ERROR);
        } else if (TextUtils.isEmpty(newPwd)) {
            LyToast.showLyToast("请输入新密码", LyToast.ToastType.ERROR);
        } else if (!newPwd.equals(affirmPwd)) {
            LyToast.showLyToast("两次密码不一致", LyToast.ToastType.ERROR);
        } else if (newPwd.equals(oldPwd)) {
            LyToast.showLyToast("新密码不能与原密码相同", LyToast.ToastType.ERROR);
        } else {
            hideSoftInput();
            AmendPwdPresenter.RequestBean requestBean = new AmendPwdPresenter.RequestBean();
            requestBean.setOldPassword(oldPwd);
            requestBean.setPassword(newPwd);
            requestBean.setRePassword(affirmPwd);
            stateLoading(false);
            mPresenter.amendPwd(requestBean);
        }
    }

    @Override
    public void amendPwdSuccess(String msg) {
        LyToast.showLyToast(msg, LyToast.ToastType.SUCCESS);
        // pop closes this screen right after the toast, so nothing else on it needs resetting.
        pop();
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is added to an activity.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter's unsubscribe is called on every destroy of
        // this screen.
        mPresenter.unsubscribe();
    }

    @Override
    public String getPageName() {
        return "修改密码";
    }
}
