/*
 * Connects a UserPayFragment to the views in its inflated layout. The constructor looks up each
 * view by id, stores it in the fragment's fields, and points the clicks of the recharge button,
 * the Alipay row, the WeChat row and the retry view at the fragment's single onViewClicked. unbind
 * reverses this: it nulls the fragment's fields and removes the four listeners. A binding can be
 * cleared only once.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class UserPayFragment_ViewBinding implements Unbinder {
  private UserPayFragment target;

  /**
   * The clickable views are kept here, separately from the fragment's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View btRechargeView;

  private View llAlipayView;

  private View llWechatPayView;

  private View retryView;

  /**
   * Each ButterKnife lookup throws if the layout has no view with that id or the view has the
   * wrong type. The quoted description strings appear only in that error message.
   */
  @UiThread
  public UserPayFragment_ViewBinding(final UserPayFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvItemPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_pay_money, "field 'tvItemPayMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.ivStatusAli = Utils.findRequiredViewAsType(source, R.id.iv_status_ali, "field 'ivStatusAli'", ImageView.class);
    target.ivStatusWechat = Utils.findRequiredViewAsType(source, R.id.iv_status_wechat, "field 'ivStatusWechat'", ImageView.class);
    // The recharge button, the Alipay row, the WeChat row and the retry view all call the same
    // onViewClicked with the clicked view, so that method has to tell them apart by that view. The
    // debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.bt_recharge, "field 'btRecharge' and method 'onViewClicked'");
    target.btRecharge = Utils.castView(view, R.id.bt_recharge, "field 'btRecharge'", Button.class);
    btRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'viewError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'onViewClicked'");
    target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
    llWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The retry view gets only a listener and no fragment field, so unbind does not null anything
    // on the fragment for it.
    view = Utils.findRequiredView(source, R.id.retry, "method 'onViewClicked'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is copied to a local and this.target is nulled first, so a second unbind hits the
   * null check and throws instead of clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvItemPayMoney = null;
    target.tvName = null;
    target.editMoney = null;
    target.ivStatusAli = null;
    target.ivStatusWechat = null;
    target.btRecharge = null;
    target.viewError = null;
    target.llAlipay = null;
    target.llWechatPay = null;

    btRechargeView.setOnClickListener(null);
    btRechargeView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWechatPayView.setOnClickListener(null);
    llWechatPayView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
