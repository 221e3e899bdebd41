/*
 * Shows game categories as a vertical tab column beside a scrolling list of category groups, and
 * keeps the two in step in both directions. initView wires the adapter, the scroll listener and
 * the tab listener. First lazy display, pull-to-refresh, retry and login or logout events all call
 * loadTypes. The result comes back through showTypes, which rebuilds the tab labels and the rows
 * from the same list. On errors an empty or network-error view is shown, and the tabs are hidden
 * while no data has loaded; onDestroy detaches everything.
 */
package com.talsaren.zhenhaowan.ui.classify.type;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.GlideApp;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameTypeAdapter;
import com.talsaren.zhenhaowan.adapter.GameTypeTabAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.SimpleGameBean;
import com.talsaren.zhenhaowan.bean.TypeResponseBean;
import com.talsaren.zhenhaowan.ui.games.typelist.TypeListFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.ScrollSpeedLinearLayoutManger;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.VerticalTabLayout.TabView;
import com.talsaren.zhenhaowan.view.VerticalTabLayout.VerticalTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TypeFragment extends SimpleFragment<TypePresenter> implements TypeContract.View {

  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.tabs_v)
  VerticalTabLayout tabsV;
  @BindView(R.id.swipeLayout)
  SmartRefreshLayout swipeLayout;

  /**
   * Holds one label per group in mGamelist, in the same order, so a tab index can be used as a row
   * index and the reverse.
   */
  List<String> mTypeList;
  List<TypeResponseBean<SimpleGameBean>> mGamelist;
  GameTypeAdapter gameTypeAdapter;
  RecyclerView.OnScrollListener scrollListener;
  VerticalTabLayout.OnTabSelectedListener tabSelectedListener;
  ScrollSpeedLinearLayoutManger mLayoutmananger;

  @Override
  public String getPageName() {
    return "游戏分类-类型Tab";
  }

  public static TypeFragment newInstance() {
    return new TypeFragment();
  }

  @Override
  protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_type;
  }

  @Override
  @SuppressWarnings("deprecated")
  protected void initView(View view) {
    // EventBus throws if the same subscriber registers twice, so this guards against initView
    // running again on the same instance.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    mTypeList = new ArrayList<>();
    mGamelist = new ArrayList<>();
    gameTypeAdapter = new GameTypeAdapter(R.layout.item_type, mGamelist);
    gameTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The group id is parsed with Integer.valueOf, so an id that is not a decimal number
        // throws NumberFormatException here.
        EventBus.getDefault().post(new StartBrotherEvent(
            TypeListFragment
                .newInstance(Integer.valueOf(mGamelist.get(position).getId()),
                    mGamelist.get(position).getName(), 0)));
      }
    });
    // The whole category list arrives in one response, so paging stays off.
    gameTypeAdapter.setEnableLoadMore(false);
    pullToRefresh(swipeLayout);
    rvList.setAdapter(gameTypeAdapter);
    mLayoutmananger = new ScrollSpeedLinearLayoutManger(getContext());
    rvList.setLayoutManager(mLayoutmananger);
    rvList.setBackgroundColor(Color.WHITE);
    scrollListener = new RecyclerView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
            .getLayoutManager();
        linearLayoutManager.findLastVisibleItemPosition();
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        // Moves the tab highlight to the group at the top of the screen on every scroll-state
        // change.
        tabsV.setTabSelected(firstItem, false);
        // Image requests are paused while the list is dragged or flinging and resumed once it is
        // idle. Any failure from Glide is only printed.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          try {
            GlideApp.with(getContext()).resumeRequests();
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          try {
            GlideApp.with(getContext()).pauseRequests();
          } catch (Exception e) {
            e.printStackTrace();
          }

        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Pull-to-refresh is allowed only when adapter position 0 is the first child on screen and
        // its top edge is not above the list. Any scroll away from the top, or a list with no
        // children, disables it.
        boolean enable =
            recyclerView != null && recyclerView.getChildCount() != 0
                && mLayoutmananger.findViewByPosition(0) != null
                && recyclerView.getChildAt(0) == mLayoutmananger.findViewByPosition(0)
                && recyclerView.getChildAt(0).getTop() >= 0;
        if (enable) {
          swipeLayout.setEnabled(true);
        } else {
          swipeLayout.setEnabled(false);
        }
      }
    };
    rvList.addOnScrollListener(scrollListener);
    // A plain coloured view used as padding. showTypes later sets its minimum height.
    View footerView = new View(getContext());
    footerView.setBackgroundResource(R.color.gray_background);
    gameTypeAdapter.setFooterView(footerView);
    tabSelectedListener = new VerticalTabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabView tab, int position) {
        // Selecting a tab scrolls its group to the very top of the list, with an offset of 0.
        String word = mTypeList.get(position);
        int index = gameTypeAdapter.getLetterPosition(word);
        ((ScrollSpeedLinearLayoutManger) rvList.getLayoutManager())
            .scrollToPositionWithOffset(index, 0);
      }

      @Override
      public void onTabReselected(TabView tab, int position) {

      }
    };
    tabsV.addOnTabSelectedListener(tabSelectedListener);
    // Focus goes to the tab column and not to the list.
    rvList.setFocusableInTouchMode(false);
    tabsV.setFocusableInTouchMode(true);
    tabsV.requestFocus();
  }

  @Override
  public void stateNetInvalid() {
    super.stateNetInvalid();
    View view = super.getNetErrorView(rvList);
    gameTypeAdapter.setEmptyView(view);
    // The tabs stay visible only if an earlier load already filled the list.
    if (mGamelist == null || mGamelist.size() == 0) {
      tabsV.setVisibility(View.GONE);
    } else {
      tabsV.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onRetry() {
    // Reload after a network error
    refresh();
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    initLoad();
  }

  /**
   * Same steps as initLoad; both re-show the tabs before the response arrives.
   */
  private void refresh() {
    mPresenter.loadTypes();
    tabsV.setVisibility(View.VISIBLE);
  }

  @Override
  public void getRefreshData() {
    refresh();
  }

  private void initLoad() {
    mPresenter.loadTypes();
    tabsV.setVisibility(View.VISIBLE);
  }

  @Override
  public void showTypes(BaseResponseListBean<TypeResponseBean<SimpleGameBean>> bean) {
    // Stops the refresh spinner for every kind of load, not only pull-to-refresh.
    swipeLayout.finishRefresh();
    // Replaces the white set in initView once data has arrived.
    rvList.setBackgroundColor(Color.TRANSPARENT);
    mTypeList.clear();
    for (TypeResponseBean<SimpleGameBean> item : bean.getList()) {
      mTypeList.add(item.getName());
    }
    // The tab adapter is rebuilt from the freshly filled label list before the rows change, so
    // both reflect the same response.
    tabsV.setTabAdapter(new GameTypeTabAdapter(mTypeList, getContext()));
    mGamelist.clear();
    mGamelist.addAll(bean.getList());
    gameTypeAdapter.notifyDataSetChanged();
    if (mGamelist.size() == 0) {
      tabsV.setVisibility(View.GONE);
      // The empty view is only added when the filtered list is empty; tabs are hidden in that
      // case.
      View emptyView = super.getEmptyView(rvList, getString(R.string.type_empty));
      gameTypeAdapter.setEmptyView(emptyView);
    } else {
      tabsV.setVisibility(View.VISIBLE);
    }

    // Pad the footer so the last group can still scroll to the top
    View view = gameTypeAdapter.getFooterLayout().getChildAt(0);
    if (mGamelist.size() <= 0) {
      return;
    }
    // The padding depends on how big the last group is. For example, with a 1600 px list on a
    // density-3 screen, a last group of 3 or fewer games gives 1600 - 570 = 1030 px. A larger
    // group gives 1600 - 930 = 670 px.
    if (mGamelist.get(mGamelist.size() - 1).getList().size() <= 3) {
      view.setMinimumHeight(rvList.getHeight() - ConvertUtils.dp2px(105 + 85));
    } else {
      view.setMinimumHeight(rvList.getHeight() - ConvertUtils.dp2px(105 + 205));
    }
  }

  @Override
  public void showErrMsg(String msg) {
    super.showErrMsg(msg);
    swipeLayout.finishRefresh();
    // A failed load shows the same "no types" view as an empty result.
    View emptyView = super.getEmptyView(rvList, getString(R.string.type_empty));
    gameTypeAdapter.setEmptyView(emptyView);
    if (mGamelist == null || mGamelist.size() == 0) {
      tabsV.setVisibility(View.GONE);
    } else {
      tabsV.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onDestroy() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

    // Listeners are detached before super.onDestroy so none of them fire on a torn-down view.
    swipeLayout.setOnRefreshListener(null);
    rvList.removeOnScrollListener(scrollListener);
    tabsV.removeOnTabSelectedListener(tabSelectedListener);
    super.onDestroy();
  }

  @Subscribe
  public void loginResponse(FragmentResultEvent event) {
    // Reloads only when a login or logout finished with RESULT_OK, so the category list follows
    // the user's new state.
    if ((event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS
        || event.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS)
        && event.resultCode == Activity.RESULT_OK) {
      refresh();
    }
  }
}
