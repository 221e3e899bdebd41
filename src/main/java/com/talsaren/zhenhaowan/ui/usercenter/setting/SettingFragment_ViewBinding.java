/*
 * Binds SettingFragment's layout: it looks up each required view by id in the source view, casts
 * it into the matching fragment field, and attaches a debouncing click listener that calls the
 * fragment's handler. The version row, its arrow and textView27 all route to updateApk(), so three
 * views trigger the same request. Each view with a listener is also kept in a private field so
 * unbind can detach it. unbind clears the target, nulls the fragment's view fields and removes the
 * listeners.
 */
package com.talsaren.zhenhaowan.ui.usercenter.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the marker that the bindings are already cleared.
   */
  private SettingFragment target;

  private View installApkView;

  private View versionView;

  private View versionArrowView;

  private View asWeView;

  private View feedbackView;

  private View textView27View;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and goes into the error that is thrown
    // when the id is missing from the layout.
    view =Utils.findRequiredView(source, R.id.rb_setting_install_apk, "field 'mRbSettingInstallApk' and method 'onInstallApk'");
    target.mRbSettingInstallApk = Utils.castView(view, R.id.rb_setting_install_apk, "field 'mRbSettingInstallApk'", RadioButton.class);
    installApkView = view;
    // The debouncing listener collapses rapid repeated taps so the handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstallApk();
      }
    });
    view =Utils.findRequiredView(source, R.id.tv_setting_version, "field 'mTvSettingVersion' and method 'updateApk'");
    target.mTvSettingVersion = Utils.castView(view, R.id.tv_setting_version, "field 'mTvSettingVersion'", TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApk();
      }
    });
    view =Utils.findRequiredView(source, R.id.tv_setting_version_update_arrow, "field 'mTvSettingVersionUpdateArrow' and method 'updateApk'");
    target.mTvSettingVersionUpdateArrow = Utils.castView(view, R.id.tv_setting_version_update_arrow, "field 'mTvSettingVersionUpdateArrow'", TextView.class);
    versionArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApk();
      }
    });
    // This view has no click handler, so it is fetched straight as a TextView and not kept for
    // unbinding.
    target.mTvSettingPresentVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_present_version, "field 'mTvSettingPresentVersion'", TextView.class);
    view =Utils.findRequiredView(source, R.id.tv_setting_as_we, "field 'mTvSettingAsWe' and method 'onAsWe'");
    target.mTvSettingAsWe = Utils.castView(view, R.id.tv_setting_as_we, "field 'mTvSettingAsWe'", TextView.class);
    asWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAsWe();
      }
    });
    view =Utils.findRequiredView(source, R.id.tv_setting_feedback, "field 'mTvSettingFeedback' and method 'onFeedBack'");
    target.mTvSettingFeedback = Utils.castView(view, R.id.tv_setting_feedback, "field 'mTvSettingFeedback'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBack();
      }
    });
    // Only a method binding exists for this id; the fragment has no field for it.
    view =Utils.findRequiredView(source, R.id.textView27, "method 'updateApk'");
    textView27View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRbSettingInstallApk = null;
    target.mTvSettingVersion = null;
    target.mTvSettingVersionUpdateArrow = null;
    target.mTvSettingPresentVersion = null;
    target.mTvSettingAsWe = null;
    target.mTvSettingFeedback = null;
    // Removing each listener drops the anonymous classes' reference to the fragment.
    installApkView.setOnClickListener(null);
    installApkView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    versionArrowView.setOnClickListener(null);
    versionArrowView = null;
    asWeView.setOnClickListener(null);
    asWeView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    textView27View.setOnClickListener(null);
    textView27View = null;
  }
}
