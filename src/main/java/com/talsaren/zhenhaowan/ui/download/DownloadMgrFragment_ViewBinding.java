/*
 * Looks up three views of DownloadMgrFragment by id under the source root, the pager, tab strip
 * and toolbar, and casts each to its field's type, throwing at once if any is absent or
 * mismatched. unbind nulls all three fields and may run only once.
 */
package com.talsaren.zhenhaowan.ui.download;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.R;

public class DownloadMgrFragment_ViewBinding implements Unbinder {
  private DownloadMgrFragment target;

  @UiThread
  public DownloadMgrFragment_ViewBinding(final DownloadMgrFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadMgrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be collected while the fragment object
    // itself lives on.
    target.viewPager = null;
    target.tabs = null;
    target.mToolbar = null;
  }
}
