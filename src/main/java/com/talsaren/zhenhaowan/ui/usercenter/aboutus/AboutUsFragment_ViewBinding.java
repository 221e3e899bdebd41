/*
 * Binds AboutUsFragment's five view fields from the inflated layout and wires the agreement text's
 * click to onService, then undoes both in unbind.
 */
package com.talsaren.zhenhaowan.ui.usercenter.aboutus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  private View view2131231722;

  @UiThread
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change surfaces here at bind time.
    target.mTvAboutusMessage = Utils.findRequiredViewAsType(source, R.id.tv_aboutus_message, "field 'mTvAboutusMessage'", TextView.class);
    target.mIvAboutusIc = Utils.findRequiredViewAsType(source, R.id.iv_aboutus_ic, "field 'mIvAboutusIc'", ImageView.class);
    target.mTvAboutusCooperation = Utils.findRequiredViewAsType(source, R.id.tv_aboutus_cooperation, "field 'mTvAboutusCooperation'", TextView.class);
    target.mPresentVesion = Utils.findRequiredViewAsType(source, R.id.present_vesion, "field 'mPresentVesion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_app_agreement, "field 'mTvRegisterAppAgreement' and method 'onService'");
    target.mTvRegisterAppAgreement = Utils.castView(view, R.id.tv_register_app_agreement, "field 'mTvRegisterAppAgreement'", TextView.class);
    // The clicked view is kept so that unbind can detach its listener.
    view2131231722 = view;
    // The debouncing listener drops further taps until the main thread has re-enabled clicks, so a
    // quick double tap calls onService once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // Calling unbind a second time fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAboutusMessage = null;
    target.mIvAboutusIc = null;
    target.mTvAboutusCooperation = null;
    target.mPresentVesion = null;
    target.mTvRegisterAppAgreement = null;

    view2131231722.setOnClickListener(null);
    view2131231722 = null;
  }
}
