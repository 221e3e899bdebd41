/*
 * ButterKnife binding for AppealDetailFragment. The constructor looks up the progress bar and the
 * container layout in the given root view and assigns them to the fragment, failing if either id
 * is missing or has the wrong type. unbind clears both fields.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class AppealDetailFragment_ViewBinding implements Unbinder {
  private AppealDetailFragment target;

  @UiThread
  public AppealDetailFragment_ViewBinding(AppealDetailFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealDetailFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mLayout = null;
  }
}
