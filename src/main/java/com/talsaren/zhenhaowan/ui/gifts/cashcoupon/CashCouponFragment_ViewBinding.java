/*
 * Connects the fragment's annotated fields to views looked up by id in the inflated layout. It
 * also sends clicks on the two voucher panels to commonOrSpecialClick. The constructor throws if a
 * required id is missing or the view has the wrong type. unbind clears every field and both
 * listeners, and it can run only once.
 */
package com.talsaren.zhenhaowan.ui.gifts.cashcoupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class CashCouponFragment_ViewBinding implements Unbinder {
  private CashCouponFragment target;

  /**
   * Kept so unbind can remove the click listener it set here.
   */
  private View currencyCashCouponView;

  private View specialCashCouponView;

  @UiThread
  public CashCouponFragment_ViewBinding(CashCouponFragment target, View source) {
    this.target = target;

    target.tvCurrencyCashCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_currency_cash_coupon_count, "field 'tvCurrencyCashCouponCount'", TextView.class);
    target.tvSpecialCashCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_special_cash_coupon_count, "field 'tvSpecialCashCouponCount'", TextView.class);
    target.rvCashCouponGameList = Utils.findRequiredViewAsType(source, R.id.rv_cash_coupon_game_list, "field 'rvCashCouponGameList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiper, "field 'swipeLayout'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.currency_cash_coupon, "field 'currencyCashCoupon' and method 'commonOrSpecialClick'");
    target.currencyCashCoupon = Utils.castView(view, R.id.currency_cash_coupon, "field 'currencyCashCoupon'", LinearLayout.class);
    currencyCashCouponView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous click is
    // reset, so one tap opens one list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commonOrSpecialClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_cash_coupon, "field 'specialCashCoupon' and method 'commonOrSpecialClick'");
    target.specialCashCoupon = Utils.castView(view, R.id.special_cash_coupon, "field 'specialCashCoupon'", LinearLayout.class);
    specialCashCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commonOrSpecialClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCouponFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrencyCashCouponCount = null;
    target.tvSpecialCashCouponCount = null;
    target.rvCashCouponGameList = null;
    target.swipeLayout = null;
    target.currencyCashCoupon = null;
    target.specialCashCoupon = null;

    // Removing the listeners drops their reference to the fragment as well as the fields.
    currencyCashCouponView.setOnClickListener(null);
    currencyCashCouponView = null;
    specialCashCouponView.setOnClickListener(null);
    specialCashCouponView = null;
  }
}
