/*
 * Connects a FindPwdFragment to its layout. The constructor binds the account input, the next
 * button and an image view, and wires a debounced click on the next button to findPwdNext. unbind
 * may run only once; it nulls the fields and removes the listener.
 */
package com.talsaren.zhenhaowan.ui.usercenter.findpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class FindPwdFragment_ViewBinding implements Unbinder {
  private FindPwdFragment target;

  /**
   * The next button, kept only so unbind can detach its listener.
   */
  private View view7f080074;

  @UiThread
  public FindPwdFragment_ViewBinding(FindPwdFragment target, View source) {
    this.target = target;

    View view;
    target.mEtFindPwdUserid = Utils.findRequiredViewAsType(source, R.id.et_find_pwd_userid, "field 'mEtFindPwdUserid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_findpwd_next, "field 'mBtnFindpwdNext' and method 'findPwdNext'");
    target.mBtnFindpwdNext = Utils.castView(view, R.id.btn_findpwd_next, "field 'mBtnFindpwdNext'", Button.class);
    view7f080074 = view;
    // Taps that arrive before the previous tap has been handled on the main thread are dropped, so
    // one quick double tap calls findPwdNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPwdNext();
      }
    });
    // The view under this id must be an ImageView, or the cast throws an exception during binding.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFindPwdUserid = null;
    target.mBtnFindpwdNext = null;
    target.mTextView = null;

    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}
