/*
 * Shows the account-binding screen, a list of third-party platforms each with a bind or unbind
 * button, and acts as the presenter's view. After the enter animation it asks the presenter for
 * the bind state. A tap stores its row in DataCache and opens the SMS dialog or a bind-phone
 * prompt, and the dialog's confirm goes to phoneCodeVerify. Results come back through
 * showBindResult and showToast, and EventBus delivers WeChat auth and phone-bind events between
 * registration in initView and unregistration in onDestroy.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountbind;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.AccountBindAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.AuthEvent;
import com.talsaren.zhenhaowan.bean.ThirdAccountBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.util.DataCache;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.view.CommonDialogFragment;
import com.talsaren.zhenhaowan.view.dialog.RequestDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountBindFragment extends SimpleFragment<AccountBindPresenter> implements AccountBindContract.View {

    /**
     * The two action types pass through the SMS dialog into phoneCodeVerify; the three platform
     * values below are sent as the platform field of requests.
     */
    public static final int TYPE_ACCOUNT_BIND = 10; // 绑定第三方账号
    public static final int TYPE_ACCOUNT_UNBIND = 11; // 解绑第三方账号
    public static final int TYPE_PERSON_AUTH_PLATFORM = 0;//个人认证平台
    public static final int TYPE_ZHIFUBAO_AUTH_PLATFORM = 1;//支付宝认证平台
    public static final int TYPE_WECHAT_AUTH_PLATFORM = 2;//微信认证平台
    @BindView(R.id.rv_account_bind)
    RecyclerView rvList;

    /**
     * Set from the server's hasMobile flag and again by a bind-number result event; while false, a
     * bind tap asks the user to bind a phone first.
     */
    boolean isPhoneBind;

    private AccountBindAdapter mAdapter;

    public static AccountBindFragment newInstance() {
        return new AccountBindFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_bind;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        initToolBar(view, "绑定账号", R.mipmap.ic_black_left_arrow);
        initRecyclerView();
        EventBus.getDefault().register(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rvList.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new AccountBindAdapter();

        // Indexed by adapter position, which matches the list after showBindState drops the
        // server's first entry: 0 is Alipay, 1 is WeChat.
        String[] platformStr = {"支付宝", "微信"};

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The position is cached so phoneCodeVerify and showBindResult, which run after the
            // dialog and network round trips, know which row was tapped.
            DataCache.getInstance().setClickPosition(position);

            CharSequence text = ((TextView) view).getText();

            if (isPhoneBind && TextUtils.equals(text, getString(R.string.account_bind))) {
                showSendSmsDialog(TYPE_ACCOUNT_BIND);
            } else if (TextUtils.equals(text, getString(R.string.account_unbind))) {
                DialogFactory.showAlertDialog(getActivity(), "确定要解除绑定的" + platformStr[position] + "账号吗",
                        "确定", () -> {
                            showSendSmsDialog(TYPE_ACCOUNT_UNBIND);
                        });
            } else {
                DialogFactory.showAlertDialog(mActivity, "您还未绑定手机，请先绑定！",
                        "去绑定", () -> RequestDialog.instance(getContext()).requestMailDialog());
            }
        });

        rvList.setAdapter(mAdapter);
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        rvList.post(() -> hideSoftInput());
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading starts only after the enter animation; queryAccountState later fills the list
        // and the phone flag.
        stateLoading();
        mPresenter.queryAccountState();
    }

    @Subscribe
    public void onHandleAccountAuth(AuthEvent event) {
        // Any other event type is treated as a failed bind; on a match the event's code is bound
        // as a WeChat account.
        if (event.getType() == Constants.TYPE_NOTICE_LOGIN_AUTH) {
            mPresenter.bindAccount(AccountBindFragment.TYPE_WECHAT_AUTH_PLATFORM, event.getCode());
        } else {
            LyToast.showLyToast("绑定失败", LyToast.ToastType.ERROR);
        }
    }

    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        if (event.requestCode == Constants.RESULT_CODE_BIND_NUMBER_SUCCESS) {
            isPhoneBind = true;
        }
    }

    /**
     * 显示账号绑定状态
     */
    @Override
    public void showBindState(List<ThirdAccountBean> list) {
        stateMainView();
        // The first entry is left out so adapter positions line up with platformStr; the list must
        // therefore hold at least one element, or subList throws.
        mAdapter.setNewData(list.subList(1, list.size()));
    }

    public void showSendSmsDialog(int type) {
        CommonDialogFragment.newInstance().setDialogClickListener(new CommonDialogFragment.DialogClickListener() {
            @Override
            public void sendSMS(String mobile) {
                mPresenter.sendSMS(mobile);
            }

            @Override
            public void onConfirm(String mobile, String code) {
                // type is captured from showSendSmsDialog, so the same dialog flow serves both
                // bind and unbind.
                mPresenter.phoneCodeVerify(mobile, code, type);
            }
        });
        CommonDialogFragment.newInstance().show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void showToast(String msg, boolean success) {
        stateMainView();
        LyToast.showLyToast(msg, success ?
                LyToast.ToastType.SUCCESS : LyToast.ToastType.ERROR);
    }

    @Override
    public void isPhoneBinded(boolean b) {
        isPhoneBind = b;
    }

    @Override
    public void showBindResult(boolean success) {
        stateMainView();
        // Uses the row cached at tap time; for example a successful bind after tapping row 1 sets
        // that item's isAuthorized to 1 and redraws only row 1.
        int clickPosition = DataCache.getInstance().getClickPosition();
        if (success) {
            mAdapter.getData().get(clickPosition).setIsAuthorized(1);
        } else {
            mAdapter.getData().get(clickPosition).setIsAuthorized(0);
        }
        mAdapter.notifyItemChanged(clickPosition);
    }

    @Override
    public void closeDialog() {
        CommonDialogFragment fragment = CommonDialogFragment.newInstance();
        fragment.dismiss();
    }


    @Override
    public Activity providerActivity() {
        return getActivity();
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSoftInput();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
