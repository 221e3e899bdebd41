/*
 * Binds the three views a CashCouponListFragment needs from its inflated layout into the
 * fragment's fields, and clears them again on teardown. The constructor looks up and casts each
 * view by id, and unbind must run once, after which the fragment no longer holds the views.
 */
package com.talsaren.zhenhaowan.ui.gifts.cashcoupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.LYFontTextView;

public class CashCouponListFragment_ViewBinding implements Unbinder {
  private CashCouponListFragment target;

  @UiThread
  public CashCouponListFragment_ViewBinding(CashCouponListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these views fails here at bind time.
    target.rvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGifts'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiper, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.mTvCashCouponListNoticeText = Utils.findRequiredViewAsType(source, R.id.tv_cash_coupon_list_notice_text, "field 'mTvCashCouponListNoticeText'", LYFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCouponListFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind cannot be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGifts = null;
    target.swipeLayout = null;
    target.mTvCashCouponListNoticeText = null;
  }
}
