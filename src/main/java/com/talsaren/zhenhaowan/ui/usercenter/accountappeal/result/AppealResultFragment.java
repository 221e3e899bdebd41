/*
 * Screen where the user enters the secret key for an appeal result. Tapping reset sends the key to
 * the presenter. When the server accepts it, the presenter calls cipherSuccess, which opens
 * ResetPwdFragment for the returned account through an EventBus event. Empty input is rejected
 * with a toast before any request is made.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.ui.usercenter.resetpwd.ResetPwdFragment;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.ClearableEditText;

import org.greenrobot.eventbus.EventBus;

public class AppealResultFragment extends SimpleFragment<AppealResultPresenter> implements AppealResultContract.AppealResultView {

    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.et_secret_key)
    ClearableEditText etSecret;

    /**
     * The arguments bundle is left empty because this screen reads no input from it.
     */
    public static AppealResultFragment newInstance() {
        Bundle bundle = new Bundle();
        AppealResultFragment fragment = new AppealResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appeal_result;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        initToolBar(view, "申诉结果", R.mipmap.ic_black_left_arrow);
    }

    @OnClick(R.id.btn_reset)
    public void click() {
        String secret = etSecret.getText().toString();
        if (TextUtils.isEmpty(secret)) {
            LyToast.showLyToast("请输入秘钥", LyToast.ToastType.ERROR);
            return;
        }
        // The outcome arrives later through cipherSuccess; nothing else happens here after the
        // request is sent.
        mPresenter.CheckCipher(secret);
    }

    @Override
    public void cipherSuccess(String account) {
        // Posts the next screen as a StartBrotherEvent instead of starting it here, so navigation
        // is done by whichever subscriber handles that event.
        EventBus.getDefault().post(new StartBrotherEvent(ResetPwdFragment.newInstance(account)));
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public String getPageName() {
        return "申诉结果";
    }

    @Override
    public void onDestroy() {
        // Ends the presenter's subscriptions before the fragment itself is destroyed.
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
