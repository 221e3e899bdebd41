/*
 * Finds the fragment's toolbar, recycler view and refresh layout in the inflated layout by id and
 * assigns them to its fields, failing if any view is missing or of the wrong type. unbind clears
 * those three fields and the stored target, so a second call throws.
 */
package com.talsaren.zhenhaowan.ui.games.gamespecial;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class GameSpecialFragment_ViewBinding implements Unbinder {
  private GameSpecialFragment target;

  @UiThread
  public GameSpecialFragment_ViewBinding(GameSpecialFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvGamespecial = Utils.findRequiredViewAsType(source, R.id.rv_gamespecial, "field 'mRvGamespecial'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSpecialFragment target = this.target;
    // The fragment calls unbind from onDestroyView; any further call lands here because the target
    // is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvGamespecial = null;
    target.mSwipeLayout = null;
  }
}
