/*
 * Minimal page that inflates fragment_test into its container without attaching it; newInstance is
 * a plain constructor call.
 */
package com.talsaren.zhenhaowan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.talsaren.zhenhaowan.base.BaseFragment;

public class TestFragment extends BaseFragment{

  public static TestFragment newInstance() {
    return new TestFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_test, container, false);
  }
}
