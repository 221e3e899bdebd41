package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

/**
 * Binds the fragment's list and swipe layout from the inflated view. The constructor looks up each
 * id in source and assigns it to the fragment; findRequiredViewAsType fails if a view is missing
 * or of the wrong type. unbind clears both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
public class RechargeRecordFragment_ViewBinding implements Unbinder {
  private RechargeRecordFragment target;

  @UiThread
  public RechargeRecordFragment_ViewBinding(RechargeRecordFragment target, View source) {
    this.target = target;

    target.mRvUserPayList = Utils.findRequiredViewAsType(source, R.id.rv_user_pay_list, "field 'mRvUserPayList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvUserPayList = null;
    target.swipeLayout = null;
  }
}
