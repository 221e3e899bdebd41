/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to the views with ids rv_gift
 * and layout_swiper under a given root. findRequiredViewAsType fails if a view is missing or of
 * the wrong type. unbind sets both fields and the target to null, and a second call throws
 * IllegalStateException.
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

public class ActiveGiftsListedGameFragment_ViewBinding implements Unbinder {
  private ActiveGiftsListedGameFragment target;

  @UiThread
  public ActiveGiftsListedGameFragment_ViewBinding(ActiveGiftsListedGameFragment target,
      View source) {
    this.target = target;

    target.rvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGifts'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiper, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveGiftsListedGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGifts = null;
    target.swipeLayout = null;
  }
}
