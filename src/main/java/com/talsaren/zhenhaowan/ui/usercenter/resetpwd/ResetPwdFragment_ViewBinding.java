/*
 * Finds the fragment's views in the inflated layout, stores them in its fields, and connects three
 * click listeners to the fragment's handlers; unbind undoes all of this. The target and the three
 * clickable views are kept so that unbind can clear the fields and detach the listeners. Every
 * lookup is required, so a missing or wrongly typed view fails at bind time with the quoted field
 * description.
 */
package com.talsaren.zhenhaowan.ui.usercenter.resetpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class ResetPwdFragment_ViewBinding implements Unbinder {
  private ResetPwdFragment target;

  /**
   * Held only so that unbind can remove this view's listener; the fragment's own fields are
   * cleared separately.
   */
  private View btnResetModificationView;

  private View ivResetNewPwdView;

  private View ivResetAffirmPwdView;

  @UiThread
  public ResetPwdFragment_ViewBinding(final ResetPwdFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtResetNewPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_new_pwd, "field 'mEtResetNewPwd'", EditText.class);
    target.mEtResetPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd, "field 'mEtResetPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_modification, "field 'mBtnResetModification' and method 'onResetModification'");
    target.mBtnResetModification = Utils.castView(view, R.id.btn_reset_modification, "field 'mBtnResetModification'", Button.class);
    btnResetModificationView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable task runs
    // on the main thread, which limits duplicate submissions from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetModification();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reset_new_pwd, "field 'mIvResetNewPwd' and method 'onPwdShowOrHidden'");
    target.mIvResetNewPwd = Utils.castView(view, R.id.iv_reset_new_pwd, "field 'mIvResetNewPwd'", ImageView.class);
    ivResetNewPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPwdShowOrHidden();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reset_affirm_pwd, "field 'mIvResetAffirmPwd' and method 'onNewPwdShowOrHidden'");
    target.mIvResetAffirmPwd = Utils.castView(view, R.id.iv_reset_affirm_pwd, "field 'mIvResetAffirmPwd'", ImageView.class);
    ivResetAffirmPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewPwdShowOrHidden();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtResetNewPwd = null;
    target.mEtResetPwd = null;
    target.mBtnResetModification = null;
    target.mIvResetNewPwd = null;
    target.mIvResetAffirmPwd = null;

    // Detaching the listeners stops these views from holding the fragment through the anonymous
    // handlers.
    btnResetModificationView.setOnClickListener(null);
    btnResetModificationView = null;
    ivResetNewPwdView.setOnClickListener(null);
    ivResetNewPwdView = null;
    ivResetAffirmPwdView.setOnClickListener(null);
    ivResetAffirmPwdView = null;
  }
}
