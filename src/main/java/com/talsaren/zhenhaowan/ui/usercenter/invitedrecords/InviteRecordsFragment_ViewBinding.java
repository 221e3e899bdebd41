/*
 * Connects the fragment's three view fields to views in its layout for ButterKnife, and clears
 * them again on unbind.
 */
package com.talsaren.zhenhaowan.ui.usercenter.invitedrecords;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class InviteRecordsFragment_ViewBinding implements Unbinder {
  private InviteRecordsFragment target;

  @UiThread
  public InviteRecordsFragment_ViewBinding(InviteRecordsFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the field's type; the string
    // names the field in the failure message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordsFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvMsg = null;
    target.flEmpty = null;
  }
}
