/*
 * Connects CPSHomePageFragment's view fields and click handlers to views found under the given
 * root, and undoes this on unbind. The constructor fills three view fields and attaches debouncing
 * listeners that call onClickDrawMoneyRecords and onClickDrawMoney. The two clicked views are kept
 * so unbind can detach their listeners.
 */
package com.talsaren.zhenhaowan.ui.usercenter.myCPS;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talsaren.zhenhaowan.R;

public class CPSHomePageFragment_ViewBinding implements Unbinder {
  private CPSHomePageFragment target;

  private View drawMoneyRecordsView;

  private View drawMoneyView;

  @UiThread
  public CPSHomePageFragment_ViewBinding(final CPSHomePageFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type, and the error names
    // the field or method.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_draw_money_records, "method 'onClickDrawMoneyRecords'");
    drawMoneyRecordsView = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap does not post two
    // navigation events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDrawMoneyRecords();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_money, "method 'onClickDrawMoney'");
    drawMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDrawMoney();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CPSHomePageFragment target = this.target;
    // The target is nulled right after this check, so any later unbind fails here instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mAnimationView = null;
    target.tvAmount = null;

    // Detaches the listeners so the views no longer call back into the fragment after unbinding.
    drawMoneyRecordsView.setOnClickListener(null);
    drawMoneyRecordsView = null;
    drawMoneyView.setOnClickListener(null);
    drawMoneyView = null;
  }
}
