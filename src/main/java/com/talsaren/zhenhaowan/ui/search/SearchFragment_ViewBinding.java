/*
 * Connects a SearchFragment to its layout: the constructor looks up each required view in the
 * source view by id, stores it in the matching fragment field and wires the delete icon's click to
 * the fragment's onDeleteClicked. unbind reverses this by clearing every field and the click
 * listener, so it must run once, after construction and before the fragment's views are dropped.
 */
package com.talsaren.zhenhaowan.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept only so unbind can detach the click listener from the delete icon.
   */
  private View view7f080153;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, naming the
    // field in the message, so a layout change surfaces here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mLlSearchText = Utils.findRequiredViewAsType(source, R.id.ll_search_text, "field 'mLlSearchText'", LinearLayout.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRvHotgame = Utils.findRequiredViewAsType(source, R.id.rv_hotgame, "field 'mRvHotgame'", RecyclerView.class);
    target.mLlHotgame = Utils.findRequiredViewAsType(source, R.id.ll_hotgame, "field 'mLlHotgame'", LinearLayout.class);
    target.rlHotgameHistory = Utils.findRequiredViewAsType(source, R.id.rl_hotgame_history, "field 'rlHotgameHistory'", RelativeLayout.class);
    target.mSpinnerSearchType = Utils.findRequiredViewAsType(source, R.id.spinner_search_type, "field 'mSpinnerSearchType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDeleteClicked'");
    view7f080153 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps on the
    // delete icon call onDeleteClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Clearing target marks the binding as spent; a second unbind call fails here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSearch = null;
    target.rvHistory = null;
    target.etSearch = null;
    target.mTvSearch = null;
    target.mLlSearchText = null;
    target.mLlSearch = null;
    target.mRvHotgame = null;
    target.mLlHotgame = null;
    target.rlHotgameHistory = null;
    target.mSpinnerSearchType = null;

    view7f080153.setOnClickListener(null);
    view7f080153 = null;
  }
}
