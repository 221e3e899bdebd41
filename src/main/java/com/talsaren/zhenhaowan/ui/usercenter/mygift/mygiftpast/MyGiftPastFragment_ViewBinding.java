/*
 * ButterKnife binding created when the fragment calls ButterKnife.bind. The constructor finds
 * rv_list in the inflated view and assigns it to mRvList, failing when the view is missing or is
 * not a RecyclerView. unbind nulls the field and throws IllegalStateException if it is called a
 * second time.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift.mygiftpast;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class MyGiftPastFragment_ViewBinding implements Unbinder {
  private MyGiftPastFragment target;

  @UiThread
  public MyGiftPastFragment_ViewBinding(MyGiftPastFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftPastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
