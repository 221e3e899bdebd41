/*
 * Binds a BeanExchangeFragment's list and swipe-refresh fields to views in an inflated layout, and
 * clears them again on unbind. The constructor looks up each view by id and casts it to the
 * field's type, failing if the view is missing.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class BeanExchangeFragment_ViewBinding implements Unbinder {
  private BeanExchangeFragment target;

  @UiThread
  public BeanExchangeFragment_ViewBinding(BeanExchangeFragment target, View source) {
    this.target = target;

    target.mRvUserPayList = Utils.findRequiredViewAsType(source, R.id.rv_user_pay_list, "field 'mRvUserPayList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanExchangeFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvUserPayList = null;
    target.swipeLayout = null;
  }
}
