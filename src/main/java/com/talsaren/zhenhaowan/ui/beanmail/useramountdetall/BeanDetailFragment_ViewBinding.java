/*
 * Binds BeanDetailFragment's tabs and viewPager to R.id.tabs and R.id.view_pager under the given
 * root, throwing at construction if either is missing or of another class. unbind nulls both
 * fields and works only once per binding.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.R;

public class BeanDetailFragment_ViewBinding implements Unbinder {
  private BeanDetailFragment target;

  @UiThread
  public BeanDetailFragment_ViewBinding(final BeanDetailFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanDetailFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at this check instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
