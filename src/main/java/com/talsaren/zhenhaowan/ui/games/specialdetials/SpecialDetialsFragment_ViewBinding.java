/*
 * Connects SpecialDetialsFragment to three views in its layout: the toolbar, the list and the
 * refresh layout. The constructor finds each id under the given root view and stores it in the
 * fragment's field. unbind clears those fields and the binding's own target, so the fragment stops
 * referring to those views.
 */
package com.talsaren.zhenhaowan.ui.games.specialdetials;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class SpecialDetialsFragment_ViewBinding implements Unbinder {
  private SpecialDetialsFragment target;

  @UiThread
  public SpecialDetialsFragment_ViewBinding(SpecialDetialsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is not of the requested
    // class, so the layout must contain all three views with matching types.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvSpecialDetials = Utils.findRequiredViewAsType(source, R.id.rv_special_detials, "field 'mRvSpecialDetials'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialDetialsFragment target = this.target;
    // Because target is set to null below, calling unbind a second time fails here rather than
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvSpecialDetials = null;
    target.mSwipeLayout = null;
  }
}
