/*
 * ButterKnife binding for the fragment: the constructor finds the RecyclerView and
 * SmartRefreshLayout in the inflated view and assigns them to the fragment's fields, and unbind
 * clears them again.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame.todayopen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class TodayGameOpenFragment_ViewBinding implements Unbinder {
  private TodayGameOpenFragment target;

  @UiThread
  public TodayGameOpenFragment_ViewBinding(TodayGameOpenFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayGameOpenFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeLayout = null;
  }
}
