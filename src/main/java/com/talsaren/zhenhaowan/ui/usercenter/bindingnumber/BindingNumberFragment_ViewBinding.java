/*
 * Connects the fragment's layout to its fields and click handlers. The constructor finds each view
 * by id, throwing if a required view is missing or has the wrong type, and assigns it to a field
 * of the target. It also sets debouncing click listeners that call SendValidCode and
 * bindingPhoneNumber. unbind undoes all of this by setting the fields to null and removing both
 * listeners; calling it a second time throws.
 */
package com.talsaren.zhenhaowan.ui.usercenter.bindingnumber;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class BindingNumberFragment_ViewBinding implements Unbinder {
  private BindingNumberFragment target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields have been set to null.
   */
  private View tvBindingGetSmsView;

  private View btnBindingView;

  @UiThread
  public BindingNumberFragment_ViewBinding(final BindingNumberFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtBindingNumber = Utils.findRequiredViewAsType(source, R.id.et_binding_number, "field 'mEtBindingNumber'", EditText.class);
    target.mEtBindingCode = Utils.findRequiredViewAsType(source, R.id.et_binding_code, "field 'mEtBindingCode'", EditText.class);
    // Found once and then cast, because the same view serves as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_binding_get_sms, "field 'mTvBindingGetSms' and method 'SendValidCode'");
    target.mTvBindingGetSms = Utils.castView(view, R.id.tv_binding_get_sms, "field 'mTvBindingGetSms'", TextView.class);
    tvBindingGetSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SendValidCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_binding, "field 'mBtnBinding' and method 'bindingPhoneNumber'");
    target.mBtnBinding = Utils.castView(view, R.id.btn_binding, "field 'mBtnBinding'", Button.class);
    btnBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingPhoneNumber();
      }
    });
    target.mIvIconWay = Utils.findRequiredViewAsType(source, R.id.iv_icon_way, "field 'mIvIconWay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingNumberFragment target = this.target;
    // The target is set to null right after this check, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtBindingNumber = null;
    target.mEtBindingCode = null;
    target.mTvBindingGetSms = null;
    target.mBtnBinding = null;
    target.mIvIconWay = null;

    tvBindingGetSmsView.setOnClickListener(null);
    tvBindingGetSmsView = null;
    btnBindingView.setOnClickListener(null);
    btnBindingView = null;
  }
}
