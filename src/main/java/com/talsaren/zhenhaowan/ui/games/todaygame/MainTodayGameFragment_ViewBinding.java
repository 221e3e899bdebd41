/*
 * Binds the fragment's TabLayout and ViewPager from the given root by id and clears both fields on
 * unbind, which may run only once.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.R;

public class MainTodayGameFragment_ViewBinding implements Unbinder {
  private MainTodayGameFragment target;

  @UiThread
  public MainTodayGameFragment_ViewBinding(final MainTodayGameFragment target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or of the wrong type, so a layout lacking tabs
    // fails before viewPager is bound.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTodayGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
