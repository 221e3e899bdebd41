/*
 * Binds NewestTestingFragment2's rvList to the RecyclerView with id rv_list in source, and fails
 * at bind time if that view is missing or of another type. unbind clears the target and then the
 * field, and may run only once; a repeat throws IllegalStateException.
 */
package com.talsaren.zhenhaowan.ui.newest.testing2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class NewestTestingFragment2_ViewBinding implements Unbinder {
  private NewestTestingFragment2 target;

  @UiThread
  public NewestTestingFragment2_ViewBinding(final NewestTestingFragment2 target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestTestingFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
