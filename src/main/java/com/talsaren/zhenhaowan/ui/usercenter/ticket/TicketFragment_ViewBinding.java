/*
 * ButterKnife binding that looks up the fragment's seven views by id in the inflated root, assigns
 * them to its fields, and clears them all on unbind.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class TicketFragment_ViewBinding implements Unbinder {
  private TicketFragment target;

  @UiThread
  public TicketFragment_ViewBinding(TicketFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, and the field name in the string goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvTicketList = Utils.findRequiredViewAsType(source, R.id.rv_ticket_list, "field 'mRvTicketList'", RecyclerView.class);
    target.mRefreshTicket = Utils.findRequiredViewAsType(source, R.id.refresh_ticket, "field 'mRefreshTicket'", SwipeRefreshLayout.class);
    target.mTvTicketNoMsg = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no_msg, "field 'mTvTicketNoMsg'", TextView.class);
    target.mLlTicketNoMsg = Utils.findRequiredViewAsType(source, R.id.ll_ticket_no_msg, "field 'mLlTicketNoMsg'", LinearLayout.class);
    target.mEtTicketExchangeCode = Utils.findRequiredViewAsType(source, R.id.et_ticket_exchange_code, "field 'mEtTicketExchangeCode'", EditText.class);
    target.mTvTicketExchange = Utils.findRequiredViewAsType(source, R.id.tv_ticket_exchange, "field 'mTvTicketExchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws; clearing the fields drops the
    // view references once the view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvTicketList = null;
    target.mRefreshTicket = null;
    target.mTvTicketNoMsg = null;
    target.mLlTicketNoMsg = null;
    target.mEtTicketExchangeCode = null;
    target.mTvTicketExchange = null;
  }
}
