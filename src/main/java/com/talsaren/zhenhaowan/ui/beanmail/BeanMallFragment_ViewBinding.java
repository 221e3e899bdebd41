/*
 * ButterKnife binding for the bean mall fragment. The constructor looks up the list and error
 * views and wires the retry button to onViewClicked through a debouncing click listener. unbind
 * clears those fields and detaches the listener. The header text views are set by the fragment
 * itself and are not handled here.
 */
package com.talsaren.zhenhaowan.ui.beanmail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class BeanMallFragment_ViewBinding implements Unbinder {
  private BeanMallFragment target;

  /**
   * Kept so that unbind can remove the click listener from the retry view.
   */
  private View view7f0900ec;

  @UiThread
  public BeanMallFragment_ViewBinding(final BeanMallFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mViewErr = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewErr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry, "method 'onViewClicked'");
    view7f0900ec = view;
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
    BeanMallFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mViewErr = null;

    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
