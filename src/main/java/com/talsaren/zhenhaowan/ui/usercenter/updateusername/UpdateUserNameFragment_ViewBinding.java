/*
 * Binds the nickname fragment's views with ButterKnife: the constructor looks up the toolbar, text
 * field and save button in the given root view, throws an exception naming the field if one is
 * missing or has the wrong type, and sends save button clicks to saveUpdateUserName.
 */
package com.talsaren.zhenhaowan.ui.usercenter.updateusername;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.ClearableEditText;

public class UpdateUserNameFragment_ViewBinding implements Unbinder {
  private UpdateUserNameFragment target;

  /**
   * Keeps the save button so unbind can remove its click listener.
   */
  private View view2131230855;

  @UiThread
  public UpdateUserNameFragment_ViewBinding(final UpdateUserNameFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtUpdateUserName = Utils.findRequiredViewAsType(source, R.id.et_update_user_name, "field 'mEtUpdateUserName'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update_user_name_save, "field 'mBtnUpdateUserNameSave' and method 'saveUpdateUserName'");
    target.mBtnUpdateUserNameSave = Utils.castView(view, R.id.btn_update_user_name_save, "field 'mBtnUpdateUserNameSave'", Button.class);
    view2131230855 = view;
    // DebouncingOnClickListener ignores a second click that comes in quick succession, so a rapid
    // double tap starts only one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveUpdateUserName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserNameFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null; the fields
    // are cleared afterwards so the fragment keeps no views once its view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtUpdateUserName = null;
    target.mBtnUpdateUserNameSave = null;

    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
