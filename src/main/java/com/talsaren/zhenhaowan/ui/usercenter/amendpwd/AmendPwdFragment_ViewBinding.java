/*
 * Wires an AmendPwdFragment to its inflated layout. The constructor looks up the toolbar, the
 * three password EditTexts, three ImageViews and the confirm button in the source view and stores
 * them in the fragment's fields. It also gives the ImageViews and the button click listeners that
 * call the fragment's handlers. unbind undoes all of this, may run only once per instance, and
 * must follow the constructor.
 */
package com.talsaren.zhenhaowan.ui.usercenter.amendpwd;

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

public class AmendPwdFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set by the constructor; unbind nulls it and treats a null here as a second
   * call.
   */
  private AmendPwdFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the three View fields below serve
   * the same purpose for their views.
   */
  private View ivAmendOldPwdView;

  private View ivAmendNewPwdView;

  private View ivAmendAffirmPwdView;

  private View btnAmendConfirmView;

  @UiThread
  public AmendPwdFragment_ViewBinding(final AmendPwdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type, so a layout change fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtAmendOldPwd = Utils.findRequiredViewAsType(source, R.id.et_amend_old_pwd, "field 'mEtAmendOldPwd'", EditText.class);
    target.mEtAmendNewPwd = Utils.findRequiredViewAsType(source, R.id.et_amend_new_pwd, "field 'mEtAmendNewPwd'", EditText.class);
    target.mEtAmendAffirmPwd = Utils.findRequiredViewAsType(source, R.id.et_amend_affirm_pwd, "field 'mEtAmendAffirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_amend_old_pwd, "field 'mIvAmendOldPwd' and method 'onOldPwdShowOrHidden'");
    target.mIvAmendOldPwd = Utils.castView(view, R.id.iv_amend_old_pwd, "field 'mIvAmendOldPwd'", ImageView.class);
    ivAmendOldPwdView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the main thread's next pass,
    // so one quick double tap runs the handler once. The listener calls the constructor's target
    // parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOldPwdShowOrHidden();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_amend_new_pwd, "field 'mIvAmendNewPwd' and method 'onNewPwdShowOrHidden'");
    target.mIvAmendNewPwd = Utils.castView(view, R.id.iv_amend_new_pwd, "field 'mIvAmendNewPwd'", ImageView.class);
    ivAmendNewPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPwdShowOrHidden();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_amend_affirm_pwd, "field 'mIvAmendAffirmPwd' and method 'onAffirmPwdShowOrHidden'");
    target.mIvAmendAffirmPwd = Utils.castView(view, R.id.iv_amend_affirm_pwd, "field 'mIvAmendAffirmPwd'", ImageView.class);
    ivAmendAffirmPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAffirmPwdShowOrHidden();
      }
    });
    // The confirm button's handler is debounced the same way as the three ImageViews above.
    view = Utils.findRequiredView(source, R.id.btn_amend_confirm, "field 'mBtnAmendConfirm' and method 'onAmendConfirm'");
    target.mBtnAmendConfirm = Utils.castView(view, R.id.btn_amend_confirm, "field 'mBtnAmendConfirm'", Button.class);
    btnAmendConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmendConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmendPwdFragment target = this.target;
    // A second unbind throws here, before reaching the listener fields below, which are null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtAmendOldPwd = null;
    target.mEtAmendNewPwd = null;
    target.mEtAmendAffirmPwd = null;
    target.mIvAmendOldPwd = null;
    target.mIvAmendNewPwd = null;
    target.mIvAmendAffirmPwd = null;
    target.mBtnAmendConfirm = null;

    // Removing each listener cuts the view's link to it, and through it to the fragment, so later
    // clicks no longer reach the fragment.
    ivAmendOldPwdView.setOnClickListener(null);
    ivAmendOldPwdView = null;
    ivAmendNewPwdView.setOnClickListener(null);
    ivAmendNewPwdView = null;
    ivAmendAffirmPwdView.setOnClickListener(null);
    ivAmendAffirmPwdView = null;
    btnAmendConfirmView.setOnClickListener(null);
    btnAmendConfirmView = null;
  }
}
