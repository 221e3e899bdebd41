/*
 * Binds the withdrawal list fragment's RecyclerView and SwipeRefreshLayout by view id, and clears
 * both fields on unbind.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class DrawMoneyDetailsListFragment_ViewBinding implements Unbinder {
  private DrawMoneyDetailsListFragment target;

  @UiThread
  public DrawMoneyDetailsListFragment_ViewBinding(DrawMoneyDetailsListFragment target,
      View source) {
    this.target = target;

    // Throws if either required view is missing from the layout or has the wrong type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawMoneyDetailsListFragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeLayout = null;
  }
}
