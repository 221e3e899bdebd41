/*
 * Connects LoginFragment2 to its inflated layout: the constructor finds each view by id, casts it
 * into the matching field and gives three views debounced click listeners that call
 * onPwdShowOrHidden, onLogin and findPwd. The clickable views are also kept here so unbind can
 * detach their listeners after nulling the fragment's fields. Construction needs the layout
 * already inflated, and unbind may run only once.
 */
package com.talsaren.zhenhaowan.ui.usercenter.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.talsaren.zhenhaowan.R;

public class LoginFragment2_ViewBinding implements Unbinder {
    private LoginFragment2 target;
    /**
     * Each of these holds a view that received a listener, kept only so unbind can clear it.
     */
    private View ivShowPwdView;
    private View btnLoginView;
    private View tvLoginFindPwdView;

    @UiThread
    public LoginFragment2_ViewBinding(final LoginFragment2 target, View source) {
        this.target = target;

        View view;

        // The description string only appears in the error thrown when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_login_show_pwd, "field 'mIvLoginShowPwd' and method 'onPwdShowOrHidden'");
        target.mIvLoginShowPwd = Utils.castView(view, R.id.iv_login_show_pwd, "field 'mIvLoginShowPwd'", ImageView.class);
        ivShowPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onPwdShowOrHidden();
            }
        });

        // The text fields and their layouts are bound as fields only, with no listeners.
        target.mEtLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'mEtLoginUsername'", EditText.class);
        target.mTilUsername = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'mTilUsername'", TextInputLayout.class);
        target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
        target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mTilPassword'", TextInputLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onLogin();
            }
        });

        // The find-password text has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.tv_login_find_pwd, "method 'findPwd'");
        tvLoginFindPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.findPwd();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginFragment2 target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target reference first is what makes a repeated call fail above.
        this.target = null;

        target.mIvLoginShowPwd = null;
        target.mEtLoginUsername = null;
        target.mTilUsername = null;
        target.mEtLoginPassword = null;
        target.mTilPassword = null;
        target.btnLogin = null;

        // Listeners are removed so the views no longer call into the fragment after unbinding.
        ivShowPwdView.setOnClickListener(null);
        ivShowPwdView = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;

        tvLoginFindPwdView.setOnClickListener(null);
        tvLoginFindPwdView = null;
    }
}
