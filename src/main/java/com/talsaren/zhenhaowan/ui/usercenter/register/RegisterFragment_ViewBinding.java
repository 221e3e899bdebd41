/*
 * Connects RegisterFragment to its inflated layout: the constructor looks up each view by id,
 * stores it in the fragment's fields and sets click listeners that call getSMSCode,
 * onPwdShowOrHidden, onRegister and onService. unbind reverses all of this and may run only once
 * per binding.
 */
package com.talsaren.zhenhaowan.ui.usercenter.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.talsaren.zhenhaowan.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131231538;

  private View view2131231082;

  private View view2131230846;

  private View view2131231722;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the view is missing or
    // of another type, so a layout lacking any of these ids cannot be bound.
    target.mEtLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'mEtLoginUsername'", EditText.class);
    target.mTilUsername = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'mTilUsername'", TextInputLayout.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mTilPassword'", TextInputLayout.class);
    target.mEtLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtLoginCode'", EditText.class);
    target.mTilCode = Utils.findRequiredViewAsType(source, R.id.til_code, "field 'mTilCode'", TextInputLayout.class);
    target.mPhoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'mPhoneCode'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code_send, "field 'mTvCodeSend' and method 'getSMSCode'");
    target.mTvCodeSend = Utils.castView(view, R.id.tv_code_send, "field 'mTvCodeSend'", TextView.class);
    view2131231538 = view;
    // A debouncing listener ignores clicks on any debounced view until a runnable posted after the
    // last accepted click has run, which filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSMSCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_show_pwd, "field 'mIvLoginShowPwd' and method 'onPwdShowOrHidden'");
    target.mIvLoginShowPwd = Utils.castView(view, R.id.iv_login_show_pwd, "field 'mIvLoginShowPwd'", ImageView.class);
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPwdShowOrHidden();
      }
    });
    // Only a listener is set here, because RegisterFragment has no field for the register button.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegister'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_app_agreement, "method 'onService'");
    view2131231722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the links between the fragment and its
    // old views.
    target.mEtLoginUsername = null;
    target.mTilUsername = null;
    target.mEtLoginPassword = null;
    target.mTilPassword = null;
    target.mEtLoginCode = null;
    target.mTilCode = null;
    target.mPhoneCode = null;
    target.mTvCodeSend = null;
    target.mIvLoginShowPwd = null;

    view2131231538.setOnClickListener(null);
    view2131231538 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131231722.setOnClickListener(null);
    view2131231722 = null;
  }
}
