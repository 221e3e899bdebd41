/*
 * Binds the details fragment's tabs, pager and root layout by view id, and clears those fields
 * again on unbind.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.MyLinearLayout;

public class ShareAppDetailsListFragment_ViewBinding implements Unbinder {
  private ShareAppDetailsListFragment target;

  @UiThread
  public ShareAppDetailsListFragment_ViewBinding(ShareAppDetailsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or has the wrong type, so
    // the layout must contain all three.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.mll_root_layout, "field 'rootLayout'", MyLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAppDetailsListFragment target = this.target;
    // A second unbind fails loudly instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped first, so any later call hits the check above.
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.rootLayout = null;
  }
}
