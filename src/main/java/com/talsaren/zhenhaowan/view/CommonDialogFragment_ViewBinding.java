/*
 * Connects CommonDialogFragment's annotated fields to views in the inflated layout, and routes
 * taps on send, confirm and close to its click methods. The constructor does every lookup and
 * fails if a required view is absent. unbind undoes all of it and may run only once.
 */
package com.talsaren.zhenhaowan.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class CommonDialogFragment_ViewBinding implements Unbinder {
  private CommonDialogFragment target;

  /**
   * These references are kept only so unbind can detach the listeners; the close icon has no
   * matching field in the fragment.
   */
  private View tvSendView;
  private View btnConfirmView;
  private View ivCloseView;

  @UiThread
  public CommonDialogFragment_ViewBinding(final CommonDialogFragment target, View source) {
    this.target = target;

    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'phoneNum'", TextView.class);
    View view;
    // One lookup serves both the tvSend field and the clickSend target; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'tvSend' and method 'clickSend'");
    target.tvSend = Utils.castView(view, R.id.btn_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener ignores a repeated tap that arrives before its re-enable post runs,
    // which guards against double sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSend();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnComfirm' and method 'clickConfirm'");
    target.btnComfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnComfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialogFragment target = this.target;
    // A second call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.tvSend = null;
    target.etCode = null;
    target.btnComfirm = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by the
    // views.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
