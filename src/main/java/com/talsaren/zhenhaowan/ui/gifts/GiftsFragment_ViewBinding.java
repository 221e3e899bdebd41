/*
 * Binds GiftsFragment's gift RecyclerView and its SmartRefreshLayout to the views with ids rv_gift
 * and layout_swiper in the given root view, and clears them again in unbind(). The constructor
 * fails if either view is missing or has another type. unbind() may run only once, since it nulls
 * the target first.
 */
package com.talsaren.zhenhaowan.ui.gifts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class GiftsFragment_ViewBinding implements Unbinder {
  private GiftsFragment target;

  @UiThread
  public GiftsFragment_ViewBinding(GiftsFragment target, View source) {
    this.target = target;

    target.rvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGifts'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiper, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftsFragment target = this.target;
    // A second unbind() finds target already null and throws instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGifts = null;
    target.swipeLayout = null;
  }
}
