/*
 * Binds a MyNewsFragment's list and refresh layout to the views with those ids under the given
 * root. Binding fails if either view is missing or has the wrong type, and unbind nulls both
 * fields.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mynews;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class MyNewsFragment_ViewBinding implements Unbinder {
  private MyNewsFragment target;

  @UiThread
  public MyNewsFragment_ViewBinding(MyNewsFragment target, View source) {
    this.target = target;

    target.mRvMynews = Utils.findRequiredViewAsType(source, R.id.rv_mynews, "field 'mRvMynews'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMynews = null;
    target.refreshLayout = null;
  }
}
