/*
 * Connects GoodsDetailFragment's annotated fields to views found in the inflated layout and routes
 * clicks on the buy and retry views to its onViewClicked. The constructor binds everything at
 * once; unbind clears both the field assignments and the click listeners, and may run only once.
 */
package com.talsaren.zhenhaowan.ui.beanmail.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private GoodsDetailFragment target;

  /**
   * Kept so unbind can remove the buy button's click listener.
   */
  private View view2131230815;

  /**
   * Kept so unbind can remove the retry view's click listener, since the retry view has no field
   * on the fragment.
   */
  private View view2131231292;

  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist in source and the view to have the given class; the
    // quoted text names the field in the error raised otherwise.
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
    // The buy view is fetched once and reused for both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", TextView.class);
    view2131230815 = view;
    // The debouncing listener drops repeat clicks arriving in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewErr = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewErr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry, "method 'onViewClicked'");
    view2131231292 = view;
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
    GoodsDetailFragment target = this.target;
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

    // Removing the listeners breaks the link from the views back to the fragment.
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131231292.setOnClickListener(null);
    view2131231292 = null;
  }
}
