/*
 * Connects GameReserveFragment's rvList and swipeLayout fields to views in a layout root. The
 * constructor looks both up by id with a required, typed lookup, and unbind clears them.
 */
package com.talsaren.zhenhaowan.ui.games.reserve;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class GameReserveFragment_ViewBinding implements Unbinder {
  private GameReserveFragment target;

  @UiThread
  public GameReserveFragment_ViewBinding(GameReserveFragment target, View source) {
    this.target = target;

    // Each lookup is given the field's name, which appears in the error when the view is missing
    // or has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameReserveFragment target = this.target;
    // A second unbind fails here because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeLayout = null;
  }
}
