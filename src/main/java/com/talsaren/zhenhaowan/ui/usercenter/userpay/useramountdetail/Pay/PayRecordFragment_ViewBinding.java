/*
 * Binds PayRecordFragment's view fields to the views in its layout and releases them again. The
 * constructor looks up each id under source as a required view of the given class and assigns it
 * to the target's field. unbind sets those same fields and the target to null, so it can run only
 * once per binding.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class PayRecordFragment_ViewBinding implements Unbinder {
  private PayRecordFragment target;

  @UiThread
  public PayRecordFragment_ViewBinding(PayRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing or the view is
    // of another class, rather than leaving the field null.
    target.mRgPayRecord = Utils.findRequiredViewAsType(source, R.id.rg_pay_record, "field 'mRgPayRecord'", RadioGroup.class);
    target.mRbPayRecordWhole = Utils.findRequiredViewAsType(source, R.id.rb_pay_record_whole, "field 'mRbPayRecordWhole'", RadioButton.class);
    target.mRbPayRecordGameConsumption = Utils.findRequiredViewAsType(source, R.id.rb_pay_record_game_consumption, "field 'mRbPayRecordGameConsumption'", RadioButton.class);
    target.mRbPayRecordCommodityPurchase = Utils.findRequiredViewAsType(source, R.id.rb_pay_record_commodity_purchase, "field 'mRbPayRecordCommodityPurchase'", RadioButton.class);
    target.mRbPayRecordOther = Utils.findRequiredViewAsType(source, R.id.rb_pay_record_other, "field 'mRbPayRecordOther'", RadioButton.class);
    target.mRvUserPayList = Utils.findRequiredViewAsType(source, R.id.rv_user_pay_list, "field 'mRvUserPayList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordFragment target = this.target;
    // A second unbind finds the target already null and throws, instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgPayRecord = null;
    target.mRbPayRecordWhole = null;
    target.mRbPayRecordGameConsumption = null;
    target.mRbPayRecordCommodityPurchase = null;
    target.mRbPayRecordOther = null;
    target.mRvUserPayList = null;
    target.swipeLayout = null;
  }
}
