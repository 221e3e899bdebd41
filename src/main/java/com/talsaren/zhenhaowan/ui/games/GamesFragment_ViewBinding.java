/*
 * Binds the games fragment's layout views into its fields and routes four entry labels to its
 * clickEnter handler, then undoes all of it on unbind. The constructor looks up each required view
 * by id and fails if one is missing or has the wrong type. It keeps the four clickable views so
 * their listeners can be removed later. unbind may run only once: it clears target first, so a
 * second call throws, and then nulls the fragment's fields and detaches the listeners.
 */
package com.talsaren.zhenhaowan.ui.games;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.MyRelativeLayout;

public class GamesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  private GamesFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View tvTodayNewGameView;

  private View tvGameReserveView;

  private View tvBtView;

  private View tvGameTopicView;

  @UiThread
  public GamesFragment_ViewBinding(final GamesFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'appBarLayout'", Toolbar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.mrl_root_layout, "field 'rootLayout'", MyRelativeLayout.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'stickyLayout'", ConstraintLayout.class);
    target.viewEnterBotLine = Utils.findRequiredView(source, R.id.view_enter_bot_line, "field 'viewEnterBotLine'");
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.viewstub, "field 'mViewStub'", ViewStub.class);
    // All four entries call the same clickEnter with the clicked view, so the handler must tell
    // them apart by the view's id. DebouncingOnClickListener drops clicks that come in quick
    // succession.
    view = Utils.findRequiredView(source, R.id.tv_today_new_game, "method 'clickEnter'");
    tvTodayNewGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_reserve, "method 'clickEnter'");
    tvGameReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt, "method 'clickEnter'");
    tvBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_topic, "method 'clickEnter'");
    tvGameTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnter(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesFragment target = this.target;
    // Guards against a second unbind, which would otherwise meet the click views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeLayout = null;
    target.etSearch = null;
    target.appBarLayout = null;
    target.rootLayout = null;
    target.stickyLayout = null;
    target.viewEnterBotLine = null;
    target.mViewStub = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so the
    // views no longer keep it reachable.
    tvTodayNewGameView.setOnClickListener(null);
    tvTodayNewGameView = null;
    tvGameReserveView.setOnClickListener(null);
    tvGameReserveView = null;
    tvBtView.setOnClickListener(null);
    tvBtView = null;
    tvGameTopicView.setOnClickListener(null);
    tvGameTopicView = null;
  }
}
