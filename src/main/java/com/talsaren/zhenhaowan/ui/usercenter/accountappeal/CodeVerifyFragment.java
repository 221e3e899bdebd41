/*
 * Runs the code step of an account appeal. It reads the account and contact from its arguments,
 * lets a CodeVerifyManager send and verify a code for that contact, and once the code is verified
 * asks the presenter to check the account. The presenter's result comes back in codeCheckSuccess,
 * which opens the appeal detail page with the returned status. The contact type picks the
 * manager's mode, and when the view is destroyed the manager is released before the presenter
 * unsubscribes.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.model.CodeVerifyManager;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.detail.AppealDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserContract;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserPresenter;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

public class CodeVerifyFragment extends SimpleFragment<ValidUserPresenter> implements ValidUserContract.View,CodeVerifyManager.SMSCodeListener {

    /**
     * Argument keys shared by newInstance, which writes them, and initView, which reads them back.
     */
    public static final String PARAM_KEY_TYPE = "TYPE";
    public static final String PARAM_KEY_CONTACT = "CONTACT";
    public static final String PARAM_KEY_ACCOUNT = "ACCOUNT";

    @BindView(R.id.et_code_number)
    EditText etCode;
    @BindView(R.id.tv_account_sendsms)
    TextView tvSendSms;
    private String contact;
    private int contact_type;
    private CodeVerifyManager codeManager;
    private String account;

    public static CodeVerifyFragment newInstance(String account,int contact_type,String contact) {
        Bundle args = new Bundle();
        args.putString(PARAM_KEY_ACCOUNT,account);
        args.putString(PARAM_KEY_CONTACT,contact);
        args.putInt(PARAM_KEY_TYPE,contact_type);
        CodeVerifyFragment fragment = new CodeVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_code_verify;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View rootView) {
        initToolBar(rootView, "账号申诉", R.mipmap.ic_black_left_arrow);
        if (getArguments() != null) {
            contact = getArguments().getString(PARAM_KEY_CONTACT);
            account = getArguments().getString(PARAM_KEY_ACCOUNT);
            contact_type = getArguments().getInt(PARAM_KEY_TYPE);
        }

        // Type 0 counts as phone and gives the manager mode 0; any other type gives mode 1.
        // Without arguments, contact_type keeps its default of 0, so phone mode is chosen.
        if (isPhoneReq()) {
            // The manager takes an RxPresenter, so mPresenter is cast; register(this) makes this
            // fragment the SMSCodeListener for send and verify results.
            codeManager = new CodeVerifyManager(tvSendSms, (RxPresenter) mPresenter, 0).register(this);
        } else {
            codeManager = new CodeVerifyManager(tvSendSms, (RxPresenter) mPresenter, 1).register(this);
        }
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void validSuccess() {

    }

    @Override
    public void codeCheckSuccess(String appeal_status) {
        EventBus.getDefault().post(new StartBrotherEvent(AppealDetailFragment.newInstance(appeal_status)));
    }

    @OnClick({R.id.tv_account_sendsms, R.id.btn_next})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_account_sendsms:
                    codeManager.requestCode(contact);
                break;
            case R.id.btn_next:
                // An empty code is stopped here with an error message and focus on the field, so
                // verifyCode only ever sees non-empty input.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    showErrMsg(getString(R.string.phone_code_nonull));
                    etCode.requestFocus();
                    return;
                }
                codeManager.verifyCode(contact, etCode.getText().toString());
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // The manager is released before the presenter's subscriptions are dropped and before the
        // base class tears down the view.
        codeManager.release();
        mPresenter.unsubscribe();
        super.onDestroyView();
    }

    private boolean isPhoneReq() {
        return contact_type == 0;
    }

    @Override
    public void getCodeSuccess(BaseResponseBean responseBean) {

    }

    @Override
    public void getCodeFailed(String errMsg) {

    }

    @Override
    public void sendCodeSuccess() {

    }

    @Override
    public void sendCodeFailed(String errMsg) {

    }

    @Override
    public void codeVerifySuccess(int type, BaseResponseBean requestNumbBean) {
        // A successful code check leads on to the account check, whose result arrives in
        // codeCheckSuccess.
        mPresenter.checkCode(account);
    }
}
