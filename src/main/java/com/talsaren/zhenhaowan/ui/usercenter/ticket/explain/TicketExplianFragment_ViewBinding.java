/*
 * Links a TicketExplianFragment's view fields to the views in its layout and routes clicks on the
 * retry view to onLoad. The constructor looks up each id in the source view, and each lookup fails
 * if the view is missing or has another type. unbind reverses this once: it clears the fields and
 * the click listener, and a second call throws IllegalStateException.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket.explain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class TicketExplianFragment_ViewBinding implements Unbinder {
  private TicketExplianFragment target;

  private View retryView;

  @UiThread
  public TicketExplianFragment_ViewBinding(final TicketExplianFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTicketExplian = Utils.findRequiredViewAsType(source, R.id.tv_ticket_explian, "field 'mTvTicketExplian'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The retry view backs both the mRetry field and the onLoad click handler, so it is found
    // once, cast for the field, and kept in retryView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.retry, "field 'mRetry' and method 'onLoad'");
    target.mRetry = Utils.castView(view, R.id.retry, "field 'mRetry'", TextView.class);
    retryView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables, so a
    // rapid double tap calls onLoad once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoad();
      }
    });
    target.mViewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketExplianFragment target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTicketExplian = null;
    target.mTvMsg = null;
    target.mLlEmpty = null;
    target.mToolbar = null;
    target.mRetry = null;
    target.mViewError = null;

    // Detaching the anonymous listener drops its reference to the fragment along with the view.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
