/*
 * Binds the fragment's mRvList to the rv_list view in the inflated layout, and unbinding clears
 * that field; each instance serves one bind and one unbind.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift.mydategift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class MyDateGiftFragment_ViewBinding implements Unbinder {
  private MyDateGiftFragment target;

  @UiThread
  public MyDateGiftFragment_ViewBinding(MyDateGiftFragment target, View source) {
    this.target = target;

    // Throws if rv_list is missing or is not a RecyclerView, so a layout without it fails at bind
    // time.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDateGiftFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
