/*
 * Connects LoginFragment to a layout that holds both a login card and a register card. The
 * constructor binds each view id to a field, casting to the declared type, and wires debounced
 * click listeners that forward to the handler named in each lookup's description. Each clicked
 * view is also kept in a private field so unbind can remove its listener. Every lookup is
 * required, so a layout missing any of these ids fails while binding. unbind nulls every bound
 * fragment field, then detaches the listeners, and may run only once.
 */
package com.talsaren.zhenhaowan.ui.usercenter.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.ClearableEditText;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;
    /**
     * One entry per view that received a click listener, kept only so unbind can clear it.
     */
    private View btnLoginView;
    private View btnRegisterView;
    private View tvLoginRegisterView;
    private View tvLoginFindPwdView;
    private View ivLoginShowPwdView;
    private View tvRegisterChangeView;
    private View tvGetCodeView;
    private View tvRegisterLoginView;

    /**
     * Runs on the UI thread; source is the root of the inflated layout and target receives every
     * binding.
     */
    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;

        // These two inputs get no listeners; only their fields are set.
        target.mEtLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'mEtLoginName'", EditText.class);
        target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);

        // Views that are both fields and click targets are found once, cast for the field, and
        // reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onLogin'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onLogin();
            }
        });

        // The register button and the register text both call into the fragment, but through
        // different methods, onRegister and onToRegister.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onRegister'");
        target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onRegister();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'mTvLoginRegister' and method 'onToRegister'");
        target.mTvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'mTvLoginRegister'", TextView.class);
        tvLoginRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onToRegister();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_login_find_pwd, "field 'mTvLoginFindPwd' and method 'findPwd'");
        target.mTvLoginFindPwd = Utils.castView(view, R.id.tv_login_find_pwd, "field 'mTvLoginFindPwd'", TextView.class);
        tvLoginFindPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.findPwd();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_login_show_pwd, "field 'mIvLoginShowPwd' and method 'onPwdShowOrHidden'");
        target.mIvLoginShowPwd = Utils.castView(view, R.id.iv_login_show_pwd, "field 'mIvLoginShowPwd'", ImageView.class);
        ivLoginShowPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onPwdShowOrHidden();
            }
        });

        // Layout containers and the toolbar are bound as fields only; the frameLayout field comes
        // from main_fl_container, so field name and id differ.
        target.layoutCardLogin = Utils.findRequiredViewAsType(source, R.id.layout_card_login, "field 'layoutCardLogin'", ConstraintLayout.class);
        target.layoutCardRegister = Utils.findRequiredViewAsType(source, R.id.layout_card_register, "field 'layoutCardRegister'", ConstraintLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.main_fl_container, "field 'frameLayout'", FrameLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

        view = Utils.findRequiredView(source, R.id.tv_register_change, "field 'tvRegisterChange' and method 'onRegisterChange'");
        target.tvRegisterChange = Utils.castView(view, R.id.tv_register_change, "field 'tvRegisterChange'", TextView.class);
        tvRegisterChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onRegisterChange();
            }
        });

        // The register inputs are bound as ClearableEditText, so the layout must use that view
        // type at these ids or the cast fails.
        target.etRegisterNameInput = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'etRegisterNameInput'", ClearableEditText.class);
        target.etRegisterPwdInput = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwdInput'", ClearableEditText.class);
        target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etCodeInput'", ClearableEditText.class);

        view = Utils.findRequiredView(source, R.id.tv_register_get_sms, "field 'tvGetCode' and method 'getSMSCode'");
        target.tvGetCode = Utils.castView(view, R.id.tv_register_get_sms, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.getSMSCode();
            }
        });

        // The agreement text and the SMS-code row are bound with no listeners attached.
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_register_app_agreement, "field 'tvAgreement'", TextView.class);
        // vLine3 is kept as a plain View, so findRequiredView needs no cast.
        target.vLine3 = Utils.findRequiredView(source, R.id.v_register_line3, "field 'vLine3'");
        target.lLSMSCode = Utils.findRequiredViewAsType(source, R.id.ll_sms_code, "field 'lLSMSCode'", LinearLayout.class);

        // tv_register_login has no field; it is found only to attach onToLogin.
        view = Utils.findRequiredView(source, R.id.tv_register_login, "method 'onToLogin'");
        tvRegisterLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onToLogin();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // Throws on a second unbind because target was already cleared.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first is what makes the check above reject later calls.
        this.target = null;

        // Field nulling covers every field set in the constructor, including those without
        // listeners.
        target.mEtLoginName = null;
        target.mEtLoginPwd = null;
        target.mBtnLogin = null;
        target.mBtnRegister = null;
        target.mTvLoginRegister = null;
        target.mTvLoginFindPwd = null;
        target.mIvLoginShowPwd = null;
        target.layoutCardLogin = null;
        target.layoutCardRegister = null;
        target.toolbarTitle = null;
        target.linearLayout = null;
        target.frameLayout = null;
        target.mToolbar = null;
        target.tvRegisterChange = null;
        target.etRegisterNameInput = null;
        target.etRegisterPwdInput = null;
        target.etCodeInput = null;
        target.tvGetCode = null;
        target.tvAgreement = null;
        target.vLine3 = null;
        target.lLSMSCode = null;

        // Each stored view then has its listener removed and its reference dropped, in the same
        // order the listeners were attached.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;

        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;

        tvLoginRegisterView.setOnClickListener(null);
        tvLoginRegisterView = null;

        tvLoginFindPwdView.setOnClickListener(null);
        tvLoginFindPwdView = null;

        ivLoginShowPwdView.setOnClickListener(null);
        ivLoginShowPwdView = null;

        tvRegisterChangeView.setOnClickListener(null);
        tvRegisterChangeView = null;

        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;

        tvRegisterLoginView.setOnClickListener(null);
        tvRegisterLoginView = null;
    }
}
