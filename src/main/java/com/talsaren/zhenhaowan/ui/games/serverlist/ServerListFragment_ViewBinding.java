/*
 * Binds the fragment's RecyclerView to the view with id rv_list inside the given root and clears
 * the field again on unbind; the lookup throws if that view is missing or of another type.
 */
package com.talsaren.zhenhaowan.ui.games.serverlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class ServerListFragment_ViewBinding implements Unbinder {
  private ServerListFragment target;

  @UiThread
  public ServerListFragment_ViewBinding(final ServerListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerListFragment target = this.target;
    // target is nulled first, so a second unbind fails here instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
