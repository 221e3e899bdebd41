/*
 * Binds DetailFragment's annotated view fields to views found by id under the given root view, and
 * clears them again on unbind. The constructor looks up each of the ten ids with
 * findRequiredViewAsType, which throws if a view is missing or has the wrong type and names the
 * field in the message. unbind works only once. It nulls the target reference first, so a second
 * call throws IllegalStateException, and then sets every bound field to null so the fragment keeps
 * no views after its layout is gone.
 */
package com.talsaren.zhenhaowan.ui.games.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.ExpandableTextView;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  /**
   * Runs on the UI thread, with source being the fragment's inflated layout.
   */
  @UiThread
  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    this.target = target;

    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'tvDescription'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.detail_expand_text, "field 'expandableTextView'", ExpandableTextView.class);
    target.rvOpenServer = Utils.findRequiredViewAsType(source, R.id.rv_open_server, "field 'rvOpenServer'", RecyclerView.class);
    target.tvMoreServer = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMoreServer'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.rvGameRecommend = Utils.findRequiredViewAsType(source, R.id.rv_game_recommend, "field 'rvGameRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvVersion = null;
    target.tvDate = null;
    target.tvCompany = null;
    target.expandableTextView = null;
    target.rvOpenServer = null;
    target.tvMoreServer = null;
    target.tvSize = null;
    target.tvTitle = null;
    target.rvGameRecommend = null;
  }
}
