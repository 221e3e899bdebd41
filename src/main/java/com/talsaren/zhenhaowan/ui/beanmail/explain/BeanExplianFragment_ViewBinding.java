/*
 * Looks up the fragment's views by ID in the inflated layout, stores them in the fragment's fields
 * and routes retry clicks to onLoad. unbind reverses this by clearing every bound field and the
 * click listener, and it may be called only once.
 */
package com.talsaren.zhenhaowan.ui.beanmail.explain;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class BeanExplianFragment_ViewBinding implements Unbinder {
  private BeanExplianFragment target;

  /**
   * Kept so unbind can detach the click listener from the retry view.
   */
  private View view7f08023c;

  @UiThread
  public BeanExplianFragment_ViewBinding(final BeanExplianFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent from the layout or the view has another
    // type.
    target.mWvBeanExplain = Utils.findRequiredViewAsType(source, R.id.wv_bean_explain, "field 'mWvBeanExplain'", WebView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'mRetry' and method 'onLoad'");
    target.mRetry = Utils.castView(view, R.id.retry, "field 'mRetry'", TextView.class);
    view7f08023c = view;
    // The debouncing listener drops a second click that arrives before the next frame, so a double
    // tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoad();
      }
    });
    target.mViewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanExplianFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvBeanExplain = null;
    target.mTvMsg = null;
    target.mLlEmpty = null;
    target.mToolbar = null;
    target.mRetry = null;
    target.mViewError = null;

    view7f08023c.setOnClickListener(null);
    view7f08023c = null;
  }
}
