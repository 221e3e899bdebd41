/*
 * Binds CodeVerifyFragment's code field and send-code text from the layout. Taps on the send-code
 * text and on the next button both go to the shared click method, which tells them apart by view
 * id.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class CodeVerifyFragment_ViewBinding implements Unbinder {
  private CodeVerifyFragment target;

  private View view2131231518;

  private View view2131230843;

  @UiThread
  public CodeVerifyFragment_ViewBinding(final CodeVerifyFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_number, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_account_sendsms, "field 'tvSendSms' and method 'click'");
    target.tvSendSms = Utils.castView(view, R.id.tv_account_sendsms, "field 'tvSendSms'", TextView.class);
    view2131231518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The next button is not stored in the fragment; only its listener is set, and the view is
    // kept so that unbind can clear it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeVerifyFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvSendSms = null;

    view2131231518.setOnClickListener(null);
    view2131231518 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
  }
}
