/*
 * Connects the detail fragment's annotated view fields to the views in its layout, and clears them
 * again. The constructor looks up each field in the source view by resource id with a type check.
 * unbind nulls the same set of fields. The fragment keeps this object as its Unbinder and calls
 * unbind in onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.detail;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class DrawMoneyDetailFragment_ViewBinding implements Unbinder {
  /**
   * This is set to null once unbind has run, which is how a second unbind call is detected.
   */
  private DrawMoneyDetailFragment target;

  @UiThread
  public DrawMoneyDetailFragment_ViewBinding(DrawMoneyDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has a different type, and the
    // error message includes the quoted field description. A layout change that drops or retypes
    // one of these ids therefore fails at bind time, not later when the field is used.
    target.tvReturns = Utils.findRequiredViewAsType(source, R.id.tv_returns, "field 'tvReturns'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvProcessStatus = Utils.findRequiredViewAsType(source, R.id.tv_process_status, "field 'tvProcessStatus'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvChargeRmb = Utils.findRequiredViewAsType(source, R.id.tv_charge_rmb, "field 'tvChargeRmb'", TextView.class);
    target.cvMsg = Utils.findRequiredViewAsType(source, R.id.cv_msg, "field 'cvMsg'", CardView.class);
    target.tvReturnsStatus = Utils.findRequiredViewAsType(source, R.id.tv_returns_status, "field 'tvReturnsStatus'", TextView.class);
    target.tvMsgLabel = Utils.findRequiredViewAsType(source, R.id.tv_msg_label, "field 'tvMsgLabel'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.rlReturns = Utils.findRequiredViewAsType(source, R.id.rl_returns, "field 'rlReturns'", RelativeLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.detail_empty, "field 'layoutEmpty'", ConstraintLayout.class);
    // The stub is bound as a ViewStub. Once stateError inflates it, the stub is removed from its
    // parent, and the fragment keeps the inflated view separately in tempView.
    target.stub = Utils.findRequiredViewAsType(source, R.id.viewstub, "field 'stub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawMoneyDetailFragment target = this.target;
    // A second unbind call throws, so unbind must run exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here. A field added to one list must be added
    // to the other as well, or it keeps a reference to a destroyed view.
    target.tvReturns = null;
    target.tvTime = null;
    target.tvOrderNo = null;
    target.tvPlatform = null;
    target.tvCharge = null;
    target.tvProcessStatus = null;
    target.swipeLayout = null;
    target.toolbar = null;
    target.tvChargeRmb = null;
    target.cvMsg = null;
    target.tvReturnsStatus = null;
    target.tvMsgLabel = null;
    target.tvMsg = null;
    target.rlReturns = null;
    target.layoutEmpty = null;
    target.stub = null;
  }
}
