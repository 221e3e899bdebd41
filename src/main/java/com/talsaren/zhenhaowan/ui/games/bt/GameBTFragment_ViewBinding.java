/*
 * ButterKnife binding for GameBTFragment: the constructor finds the list and refresh views by id
 * in the inflated layout and stores them in the fragment's fields, and unbind clears those fields.
 */
package com.talsaren.zhenhaowan.ui.games.bt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class GameBTFragment_ViewBinding implements Unbinder {
  private GameBTFragment target;

  @UiThread
  public GameBTFragment_ViewBinding(GameBTFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameBTFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeLayout = null;
  }
}
