/*
 * Looks up three required views in the given root view by id and stores them in the fragment's
 * list, refresh-layout and app-bar fields; unbind later clears those fields along with the stored
 * fragment reference.
 */
package com.talsaren.zhenhaowan.ui.games.giftlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class GroupedGiftListFragment_ViewBinding implements Unbinder {
  private GroupedGiftListFragment target;

  @UiThread
  public GroupedGiftListFragment_ViewBinding(GroupedGiftListFragment target, View source) {
    this.target = target;

    // The list comes from the view with id view_main and the app bar from tb; a missing or wrongly
    // typed view makes the lookup fail while this constructor runs.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupedGiftListFragment target = this.target;
    // target is set to null just below, so a second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeLayout = null;
    target.mAppBarLayout = null;
  }
}
