/*
 * Finds the tabs, view pager and root layout in the inflated view and assigns them to the
 * fragment's fields. findRequiredViewAsType fails if any id is missing or has the wrong type, and
 * unbind nulls the fields again.
 */
package com.talsaren.zhenhaowan.ui.newest3_2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.MyLinearLayout;

public class NewestFragment_ViewBinding implements Unbinder {
  private NewestFragment target;

  @UiThread
  public NewestFragment_ViewBinding(NewestFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.mll_root_layout , "field 'rootLayout'", MyLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.rootLayout = null;
  }
}
