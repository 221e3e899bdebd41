/*
 * Connects the fragment's three view fields to the views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.talsaren.zhenhaowan.ui.classify.type;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.VerticalTabLayout.VerticalTabLayout;

public class TypeFragment_ViewBinding implements Unbinder {

  private TypeFragment target;

  @UiThread
  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    this.target = target;
    // Each lookup is required: if the layout lacks the id or the view has the wrong type,
    // ButterKnife throws at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'",
        RecyclerView.class);
    target.tabsV = Utils
        .findRequiredViewAsType(source, R.id.tabs_v, "field 'tabsV'", VerticalTabLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TypeFragment target = this.target;
    if (target == null) {
      // A second unbind call fails here, because the first one cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvList = null;
    target.tabsV = null;
    target.swipeLayout = null;
  }
}
