/*
 * Connects the fragment's list and swipe-refresh fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class BeanAccountFragment_ViewBinding implements Unbinder {
  private BeanAccountFragment target;

  @UiThread
  public BeanAccountFragment_ViewBinding(BeanAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The field
    // name in the message is only used for that error.
    target.mRvUserPayList = Utils.findRequiredViewAsType(source, R.id.rv_user_pay_list, "field 'mRvUserPayList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanAccountFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvUserPayList = null;
    target.swipeLayout = null;
  }
}
