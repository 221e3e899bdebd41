/*
 * Finds the ViewPager and TabLayout in the given view by id and assigns them to the fragment's
 * fields; unbind clears them again. findRequiredViewAsType throws if a view is missing or has the
 * wrong type, so a layout without either id fails at bind time.
 */
package com.talsaren.zhenhaowan.ui.usercenter.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.R;

public class MainLoginRegisterFragment_ViewBinding implements Unbinder {
  private MainLoginRegisterFragment target;

  @UiThread
  public MainLoginRegisterFragment_ViewBinding(MainLoginRegisterFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab_login_register, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainLoginRegisterFragment target = this.target;
    // A second unbind throws, because the first one cleared target. target is nulled before the
    // fields so the binding keeps no fragment reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabs = null;
  }
}
