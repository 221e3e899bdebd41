/*
 * Connects CouponDetailFragment's fields to views in its layout and sends two clicks back to it.
 * The constructor finds each required view in source by id, casts it and stores it in the fragment
 * field. A missing or wrongly typed view fails at bind time, and the description string names the
 * field. The buy button and the retry view both call the same onViewClicked, so that method must
 * tell them apart by the view it is given. unbind reverses all of this once: it nulls the fields
 * and detaches both click listeners.
 */
package com.talsaren.zhenhaowan.ui.gifts.coupondetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class CouponDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the bindings count as cleared.
   */
  private CouponDetailFragment target;

  private View btBuyView;

  /**
   * Retry has no field on the fragment, so this reference is kept only to let unbind remove its
   * listener.
   */
  private View retryView;

  @UiThread
  public CouponDetailFragment_ViewBinding(final CouponDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvCouponJiner = Utils.findRequiredViewAsType(source, R.id.tv_coupon_jiner, "field 'tvCouponJiner'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCouponJiner2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_jiner2, "field 'tvCouponJiner2'", TextView.class);
    target.tvAdapterGame = Utils.findRequiredViewAsType(source, R.id.tv_adapter_game, "field 'tvAdapterGame'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvCondict = Utils.findRequiredViewAsType(source, R.id.tv_condict, "field 'tvCondict'", TextView.class);
    target.tvAddition = Utils.findRequiredViewAsType(source, R.id.tv_addition, "field 'tvAddition'", TextView.class);
    target.tvMaxBuy = Utils.findRequiredViewAsType(source, R.id.tv_max_buy, "field 'tvMaxBuy'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", TextView.class);
    btBuyView = view;
    // Repeated taps on buy in quick succession are dropped, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewErr = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewErr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry, "method 'onViewClicked'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponJiner = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvCouponJiner2 = null;
    target.tvAdapterGame = null;
    target.tvExpireTime = null;
    target.tvCondict = null;
    target.tvAddition = null;
    target.tvMaxBuy = null;
    target.tvTips = null;
    target.btBuy = null;
    target.mViewErr = null;
    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the fragment.
    btBuyView.setOnClickListener(null);
    btBuyView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
