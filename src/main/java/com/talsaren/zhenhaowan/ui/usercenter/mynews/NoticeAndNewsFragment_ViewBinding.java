/*
 * Binds the NoticeAndNewsFragment tab strip and pager to the views with those ids under the given
 * root. Binding fails if either view is missing or has the wrong type, and unbind nulls both
 * fields.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mynews;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.R;

public class NoticeAndNewsFragment_ViewBinding implements Unbinder {
  private NoticeAndNewsFragment target;

  @UiThread
  public NoticeAndNewsFragment_ViewBinding(NoticeAndNewsFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_news, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAndNewsFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
