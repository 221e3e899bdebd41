/*
 * Binds NewestOpenFragment's rvList to the RecyclerView with id rv_list in source, and fails at
 * bind time if that view is missing or of another type. unbind nulls the field and may run only
 * once; a second call throws IllegalStateException.
 */
package com.talsaren.zhenhaowan.ui.newest.open;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class NewestOpenFragment_ViewBinding implements Unbinder {
  private NewestOpenFragment target;

  @UiThread
  public NewestOpenFragment_ViewBinding(final NewestOpenFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
