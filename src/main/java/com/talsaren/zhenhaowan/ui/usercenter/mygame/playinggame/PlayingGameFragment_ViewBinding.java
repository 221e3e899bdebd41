/*
 * On construction, looks up the fragment's RecyclerView and SmartRefreshLayout in the inflated
 * view by id. It fails with the quoted field name if either view is missing or of the wrong type,
 * and unbind clears both fields.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;

public class PlayingGameFragment_ViewBinding implements Unbinder {
  private PlayingGameFragment target;

  @UiThread
  public PlayingGameFragment_ViewBinding(PlayingGameFragment target, View source) {
    this.target = target;

    target.mRvMygames = Utils.findRequiredViewAsType(source, R.id.rv_mygames, "field 'mRvMygames'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayingGameFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws; each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMygames = null;
    target.swipeLayout = null;
  }
}
