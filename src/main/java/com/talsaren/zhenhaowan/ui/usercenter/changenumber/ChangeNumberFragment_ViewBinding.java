/*
 * Binds the layout's views to ChangeNumberFragment's fields and sends taps on the two clickable
 * views to onChange and onChangeType through debouncing listeners. The constructor looks up each
 * view by id and fails if one is missing or of the wrong type, naming the field in the message.
 * unbind clears every field and both listeners, and it may run only once: a second call throws
 * IllegalStateException because the target is already null.
 */
package com.talsaren.zhenhaowan.ui.usercenter.changenumber;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class ChangeNumberFragment_ViewBinding implements Unbinder {
  private ChangeNumberFragment target;

  /**
   * Kept so that unbind can remove the listener it set; tvChangeTypeView below serves the same
   * purpose.
   */
  private View btnChangeView;

  private View tvChangeTypeView;

  @UiThread
  public ChangeNumberFragment_ViewBinding(final ChangeNumberFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tv_change_number, "field 'mTvChangeNumber'", TextView.class);
    View view;
    // A single lookup serves both the field and the click listener, so the error description names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'mBtnChange' and method 'onChange'");
    target.mBtnChange = Utils.castView(view, R.id.btn_change, "field 'mBtnChange'", Button.class);
    btnChangeView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not post two
    // verification screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange();
      }
    });
    target.mIvChangeIcon = Utils.findRequiredViewAsType(source, R.id.iv_change_icon, "field 'mIvChangeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_type, "field 'mTvChangeType' and method 'onChangeType'");
    target.mTvChangeType = Utils.castView(view, R.id.tv_change_type, "field 'mTvChangeType'", TextView.class);
    tvChangeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails the null check above.
    this.target = null;

    target.mToolbar = null;
    target.mTvChangeNumber = null;
    target.mBtnChange = null;
    target.mIvChangeIcon = null;
    target.mTvChangeType = null;

    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    tvChangeTypeView.setOnClickListener(null);
    tvChangeTypeView = null;
  }
}
