/*
 * Shows a loading state and asks the presenter to look up the stored login account, then sends the
 * user to the next binding screen according to the reply. With no stored account, or when the
 * lookup fails, the fragment pops itself straight away. After a successful reply it posts a
 * StartBrotherEvent for the next screen and sets isRequested. When this fragment becomes visible
 * again after the user returns, it then pops itself instead of staying on its empty layout.
 */
package com.talsaren.zhenhaowan.ui.usercenter.business;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.GetMailResponseBean;
import com.talsaren.zhenhaowan.ui.usercenter.bindingnumber.BindingNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserFragment;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class BusinessFragment extends SimpleFragment<BusinessPresenter> implements BusinessContract.View {

    /**
     * Argument key for a target class name that this screen only passes on to the next binding
     * screen.
     */
    public static final String BINDING_KEY_CLAZZ = "BINDING_KEY_CLAZZ";
    /**
     * Null when the no-argument newInstance is used; it is then passed on as null to
     * ValidUserFragment or BindingNumberFragment.
     */
    String mToClazz;
    /**
     * False until requestSuccess has posted the next screen; onSupportVisible reads it to decide
     * whether to pop.
     */
    boolean isRequested;

    public static BusinessFragment newInstance() {
        return new BusinessFragment();
    }

    public static BusinessFragment newInstance(String clazz) {
        BusinessFragment businessFragment = new BusinessFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BINDING_KEY_CLAZZ, clazz);
        businessFragment.setArguments(bundle);
        return businessFragment;
    }
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        // The loading state stays until the fragment pops, because layout_empty has nothing else
        // to show.
        stateLoading();
        if(bundle!=null){
           mToClazz = bundle.getString(BINDING_KEY_CLAZZ);
        }
        String account = SPUtils.getInstance().getString(Constants.USER_LOGIN_ACCOUNT_LIST);
        // A null or empty stored value skips the lookup altogether and closes the screen.
        if (account != null && account.length() > 0) {
            mPresenter.requestCheckAccount(account);
        }else{
            pop();
        }
    }

    @Override
    public void requestSuccess(GetMailResponseBean data) {
        // An account with a bound email must pass email validation before phone binding. Other
        // accounts go straight to phone binding. The answer, not a tap, starts the next screen, so
        // the start skips MainFragment's double-start guard (noDither).
        if(data.getEmail()!=null && data.getEmail().length()>0){// 绑定了邮箱
            EventBus.getDefault().post(new StartBrotherEvent(ValidUserFragment.newInstance(data.getEmail(), ValidUserFragment.ValidType.VALID_EMAIL_NEXT_BIND_PHONE,mToClazz), true));
            LyToast.showLyToast("由于您绑定了邮箱，出于安全考虑，请先通过邮箱验证，再进行手机绑定", LyToast.ToastType.ERROR);
        }else{
            EventBus.getDefault().post(new StartBrotherEvent(BindingNumberFragment.newInstance(BindingNumberFragment.BindType.TYPE_PHONE,mToClazz), true));
        }
        isRequested = true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Before any reply arrives, becoming visible does nothing, so the first display does not
        // pop the screen while the request is pending.
        if(isRequested){
            pop();
        }
    }

    @Override
    public void requestFailed() {
        pop();
    }
}
