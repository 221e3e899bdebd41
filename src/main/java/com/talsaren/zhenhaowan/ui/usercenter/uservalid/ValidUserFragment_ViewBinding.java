/*
 * Binds the fragment's five view fields to views found by id in the inflated layout. Clicks on the
 * next button and the send-code text are routed to findPwdNext and findSendSms through debounced
 * listeners. References to those two clickable views are kept so that unbind can detach their
 * listeners.
 */
package com.talsaren.zhenhaowan.ui.usercenter.uservalid;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class ValidUserFragment_ViewBinding implements Unbinder {
  private ValidUserFragment target;

  /**
   * The clickable views are kept only so their listeners can be removed in unbind.
   */
  private View view2131230843;

  private View view2131231598;

  @UiThread
  public ValidUserFragment_ViewBinding(final ValidUserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or has the wrong view type.
    target.mEtFindPwdUserid = Utils.findRequiredViewAsType(source, R.id.et_find_pwd_userid, "field 'mEtFindPwdUserid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'findPwdNext'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131230843 = view;
    // DebouncingOnClickListener lets one click through and drops any further clicks that arrive in
    // the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPwdNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_findpwd_sendsms, "field 'mTvFindpwdSendsms' and method 'findSendSms'");
    target.mTvFindpwdSendsms = Utils.castView(view, R.id.tv_findpwd_sendsms, "field 'mTvFindpwdSendsms'", TextView.class);
    view2131231598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findSendSms();
      }
    });
    target.mEtFindPwdNumber = Utils.findRequiredViewAsType(source, R.id.et_find_pwd_number, "field 'mEtFindPwdNumber'", EditText.class);
    target.ivIconWay = Utils.findRequiredViewAsType(source, R.id.iv_icon_way, "field 'ivIconWay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidUserFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFindPwdUserid = null;
    target.mBtnNext = null;
    target.mTvFindpwdSendsms = null;
    target.mEtFindPwdNumber = null;
    target.ivIconWay = null;

    // Removing the listeners drops their references to the fragment.
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131231598.setOnClickListener(null);
    view2131231598 = null;
  }
}
