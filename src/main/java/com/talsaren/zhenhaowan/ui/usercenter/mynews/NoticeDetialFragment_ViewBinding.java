/*
 * Binds the NoticeDetialFragment toolbar, web view container and error ViewStub to the views with
 * those ids under the given root. Binding fails if any of them is missing or has the wrong type,
 * and unbind nulls all three. The WebView field is not bound here, because the fragment creates it
 * in code.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mynews;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class NoticeDetialFragment_ViewBinding implements Unbinder {
  private NoticeDetialFragment target;

  @UiThread
  public NoticeDetialFragment_ViewBinding(NoticeDetialFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLlMunews = Utils.findRequiredViewAsType(source, R.id.ll_munews, "field 'mLlMunews'", FrameLayout.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.viewstub_detail, "field 'stub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetialFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlMunews = null;
    target.stub = null;
  }
}
