/*
 * Binds VerificationWayFragment's views and click handlers with ButterKnife. The constructor looks
 * up each view by id in the inflated layout, stores the typed ones in the fragment's fields, keeps
 * every clicked view in its own field, and wires clicks to onVerPhone, onVerEmail or onService.
 * unbind reverses all of this: it clears the fragment fields, removes the listeners and drops the
 * view references, and it may run only once per binding.
 */
package com.talsaren.zhenhaowan.ui.usercenter.verificationway;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class VerificationWayFragment_ViewBinding implements Unbinder {
  private VerificationWayFragment target;

  private View mTvVerPhoneView;

  private View mTvVerEmailView;

  private View mTvVerServiceView;

  private View mImageView4;

  private View mTextView18;

  private View mImageView5;

  private View mTextView26;

  @UiThread
  public VerificationWayFragment_ViewBinding(final VerificationWayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and method, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_ver_phone, "field 'mTvVerPhone' and method 'onVerPhone'");
    target.mTvVerPhone = Utils.castView(view, R.id.tv_ver_phone, "field 'mTvVerPhone'", TextView.class);
    mTvVerPhoneView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // cannot start the phone flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ver_email, "field 'mTvVerEmail' and method 'onVerEmail'");
    target.mTvVerEmail = Utils.castView(view, R.id.tv_ver_email, "field 'mTvVerEmail'", TextView.class);
    mTvVerEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ver_service, "field 'mTvVerService' and method 'onService'");
    target.mTvVerService = Utils.castView(view, R.id.tv_ver_service, "field 'mTvVerService'", TextView.class);
    mTvVerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
    // The toolbar gets no listener, so it is not kept in a view field and needs no clearing in
    // unbind.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The icon and label next to each option share their handler, making the whole row tappable;
    // these views are only kept so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.imageView4, "method 'onVerPhone'");
    mImageView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView18, "method 'onVerPhone'");
    mTextView18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView5, "method 'onVerEmail'");
    mImageView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView26, "method 'onVerEmail'");
    mTextView26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerEmail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationWayFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVerPhone = null;
    target.mTvVerEmail = null;
    target.mTvVerService = null;
    target.mToolbar = null;

    // Removing each listener frees the anonymous listener and its reference to the fragment.
    mTvVerPhoneView.setOnClickListener(null);
    mTvVerPhoneView = null;
    mTvVerEmailView.setOnClickListener(null);
    mTvVerEmailView = null;
    mTvVerServiceView.setOnClickListener(null);
    mTvVerServiceView = null;
    mImageView4.setOnClickListener(null);
    mImageView4 = null;
    mTextView18.setOnClickListener(null);
    mTextView18 = null;
    mImageView5.setOnClickListener(null);
    mImageView5 = null;
    mTextView26.setOnClickListener(null);
    mTextView26 = null;
  }
}
