/*
 * Sets MainFragment's two view fields from the views with ids contentContainer and
 * bottom_navigation_view under the given root, failing if either is missing or of another type.
 * unbind nulls both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.talsaren.zhenhaowan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainFragment_ViewBinding implements Unbinder {

  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.mMainFrame = Utils
        .findRequiredViewAsType(source, R.id.contentContainer, "field 'mMainFrame'",
            FrameLayout.class);
    target.mBottomNavigationView = Utils
        .findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'mBottomNavigationView'",
            BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mMainFrame = null;
    target.mBottomNavigationView = null;
  }
}
