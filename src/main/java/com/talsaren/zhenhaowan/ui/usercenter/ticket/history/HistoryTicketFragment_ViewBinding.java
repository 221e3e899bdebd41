/*
 * Links a HistoryTicketFragment's list and refresh-layout fields to their views in the layout.
 * Each lookup fails if the id is missing or the view has another type. unbind clears both fields
 * once, and a second call throws IllegalStateException.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class HistoryTicketFragment_ViewBinding implements Unbinder {
  private HistoryTicketFragment target;

  @UiThread
  public HistoryTicketFragment_ViewBinding(HistoryTicketFragment target, View source) {
    this.target = target;

    target.mRvTicketList = Utils.findRequiredViewAsType(source, R.id.rv_ticket_list, "field 'mRvTicketList'", RecyclerView.class);
    target.mRefreshTicket = Utils.findRequiredViewAsType(source, R.id.refresh_ticket, "field 'mRefreshTicket'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTicketFragment target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTicketList = null;
    target.mRefreshTicket = null;
  }
}
