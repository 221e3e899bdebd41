/*
 * Binds ActiveGiftsListFragment's gift RecyclerView and SmartRefreshLayout to the views with ids
 * rv_gift and layout_swiper in the given root view. The constructor fails if either view is
 * missing or has another type. unbind() nulls both fields and the target reference, so it can run
 * only once.
 */
package com.talsaren.zhenhaowan.ui.gifts.activegifts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class ActiveGiftsListFragment_ViewBinding implements Unbinder {
  private ActiveGiftsListFragment target;

  @UiThread
  public ActiveGiftsListFragment_ViewBinding(ActiveGiftsListFragment target, View source) {
    this.target = target;

    target.rvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGifts'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiper, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveGiftsListFragment target = this.target;
    // A second unbind() finds target already cleared and throws IllegalStateException instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGifts = null;
    target.swipeLayout = null;
  }
}
