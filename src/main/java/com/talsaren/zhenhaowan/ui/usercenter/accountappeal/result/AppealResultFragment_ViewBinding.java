/*
 * ButterKnife binding for AppealResultFragment. The constructor finds the secret key field and the
 * reset button in the root view, assigns them to the fragment and routes button clicks to its
 * click method. Missing ids or wrong view types fail at bind time. unbind clears the fields and
 * detaches the listener.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.result;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.ClearableEditText;

public class AppealResultFragment_ViewBinding implements Unbinder {
  private AppealResultFragment target;

  /**
   * Keeps the button so unbind can still remove its listener after the fragment's fields have been
   * cleared.
   */
  private View view7f080080;

  @UiThread
  public AppealResultFragment_ViewBinding(final AppealResultFragment target, View source) {
    this.target = target;

    View view;
    target.etSecret = Utils.findRequiredViewAsType(source, R.id.et_secret_key, "field 'etSecret'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'click'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view7f080080 = view;
    // DebouncingOnClickListener ignores taps that follow in quick succession, so a fast double tap
    // triggers click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealResultFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSecret = null;
    target.btnReset = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
  }
}
