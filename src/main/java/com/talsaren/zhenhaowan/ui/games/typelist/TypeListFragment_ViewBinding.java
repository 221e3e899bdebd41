/*
 * Connects TypeListFragment's view fields to its layout. The constructor finds the toolbar, the
 * list, the refresh layout and the up button in the given root view by resource ID and casts each
 * one to its field type. unbind() then clears the same four fields. The stored target also shows
 * whether the bindings are still live.
 */
package com.talsaren.zhenhaowan.ui.games.typelist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class TypeListFragment_ViewBinding implements Unbinder {
  private TypeListFragment target;

  @UiThread
  public TypeListFragment_ViewBinding(TypeListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with that ID or the view has a different
    // type; the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvSpecialDetials = Utils.findRequiredViewAsType(source, R.id.rv_special_detials, "field 'mRvSpecialDetials'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SmartRefreshLayout.class);
    target.upButton = Utils.findRequiredViewAsType(source, R.id.up_button, "field 'upButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeListFragment target = this.target;
    // A second unbind() ends here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvSpecialDetials = null;
    target.mSwipeLayout = null;
    target.upButton = null;
  }
}
