/*
 * Screen where a user enters a secret key for an account passed in when the fragment is created.
 * newInstance stores the account in the arguments, initView reads it back into mAccountName, and
 * the button click builds a request from that account and the typed text and hands it to the
 * presenter. When the check passes, the presenter calls checkSuccess, which shows a toast and
 * posts an EventBus event carrying a new reset-password fragment for the same account.
 */
package com.talsaren.zhenhaowan.ui.usercenter.complaintresult;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.ui.usercenter.resetpwd.ResetPwdFragment;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.ClearableEditText;

import org.greenrobot.eventbus.EventBus;

public class ComplaintResultFragment extends SimpleFragment<ComplaintResultPresenter> implements ComplaintResultContract.View {

    /**
     * Argument key written by newInstance and read by initView, so both must use this same string.
     */
    private static final String BUNDLE_INIT_ACCOUNT = "valid_account";
    /**
     * Stays null if the fragment has no arguments, because initView returns early; the request and
     * the follow-up screen then get a null account.
     */
    String mAccountName;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;
    @BindView(R.id.iv_icon_key)
    ImageView ivIconKey;
    @BindView(R.id.et_reset_pwd)
    ClearableEditText etResetPwd;
    @BindView(R.id.rl_input_key)
    RelativeLayout rlInputKey;
    @BindView(R.id.btn_reset_modification)
    Button btnResetModification;

    public static ComplaintResultFragment newInstance(String account) {
        ComplaintResultFragment fragment = new ComplaintResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_INIT_ACCOUNT, account);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mAccountName = bundle.getString(BUNDLE_INIT_ACCOUNT);
    }

    @Override
    public void checkSuccess(String msg) {
        LyToast.showLyToast(msg, LyToast.ToastType.SUCCESS);
        // The event carries the next fragment, built with the same account that was just checked.
        EventBus.getDefault().post(new StartBrotherEvent(ResetPwdFragment.newInstance(mAccountName)));
    }

    @OnClick(R.id.btn_reset_modification)
    public void btnCheckKey() {
        ComplaintResultPresenter.RequestBean id = new ComplaintResultPresenter.RequestBean();
        // The raw text is sent as the secret, with no trimming or empty check at this point.
        id.setSecret(etResetPwd.getText().toString());
        id.setAccount(mAccountName);
        // The result arrives asynchronously, and checkSuccess is called only on a successful
        // response.
        mPresenter.checkCode(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens only when a binding was stored in this field.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaint_result;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }
}
