/*
 * Connects TodayGameFragment's list and refresh-layout fields to views in its layout. The
 * constructor finds each id under the given root view, and unbind clears both fields and its own
 * target.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class TodayGameFragment_ViewBinding implements Unbinder {
  private TodayGameFragment target;

  @UiThread
  public TodayGameFragment_ViewBinding(TodayGameFragment target, View source) {
    this.target = target;

    // Throws when either id is missing or has a different view type, so the layout must provide
    // both views.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayGameFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeLayout = null;
  }
}
