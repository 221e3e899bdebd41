/*
 * Shows game groups as a vertical tab strip beside a list with one row per group, loaded through
 * SubjectPresenter. onLazyInitView, pull-to-refresh, retry and login or logout events all call
 * loadTypes. showTypes fills mTypeList and mGamelist from the same response, so tab index and list
 * position match. The two are kept in step both ways: tapping a tab scrolls its row to the top,
 * and scrolling selects the tab of the first visible row. The EventBus registration and the two
 * listeners set up in initView are removed in onDestroy.
 */
package com.talsaren.zhenhaowan.ui.classify.subject;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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

public class SubjectFragment extends SimpleFragment<SubjectPresenter>
        implements SubjectContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tabs_v)
    VerticalTabLayout tabsV;
    /**
     * Group names in response order; index i is tab i and names row i of mGamelist.
     */
    List<String> mTypeList;
    /**
     * Backing list shared with gameTypeAdapter; it is cleared and refilled in place, so the
     * adapter keeps the same reference.
     */
    List<TypeResponseBean<SimpleGameBean>> mGamelist;
    GameTypeAdapter gameTypeAdapter;
    private RecyclerView.LayoutManager mLayoutmananger;
    VerticalTabLayout.OnTabSelectedListener tabSelectedListener;
    RecyclerView.OnScrollListener scrollListener;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    public static SubjectFragment newInstance() {
        return new SubjectFragment();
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
    protected void initView(View view) {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTypeList = new ArrayList<>();
        mGamelist = new ArrayList<>();
        gameTypeAdapter = new GameTypeAdapter(R.layout.item_type, mGamelist);
        gameTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped group's game list; position is the adapter row, which equals
                // the index in mGamelist.
                EventBus.getDefault().post(
                        new StartBrotherEvent(TypeListFragment.newInstance(
                                Integer.valueOf(mGamelist.get(
                                        position).getId()), mGamelist.get(position).getName(), 1)));
            }
        });
        pullToRefresh(swipeLayout);
        // Footer view whose minimum height is set in showTypes to pad the end of the list.
        View view1 = new View(getContext());
        view1.setBackgroundResource(R.color.gray_background);
        gameTypeAdapter.setFooterView(view1);
        gameTypeAdapter.setEnableLoadMore(false);
        rvList.setBackgroundColor(Color.WHITE);
        rvList.setAdapter(gameTypeAdapter);
        mLayoutmananger = new ScrollSpeedLinearLayoutManger(getContext());
        rvList.setLayoutManager(mLayoutmananger);
        // Kept in a field, like tabSelectedListener, so onDestroy can remove the same instance.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view,
                                             int newState) {
                super.onScrollStateChanged(view, newState);
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                // The first visible row index is used directly as a tab index, which holds because
                // each group is one row.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager =
                            (LinearLayoutManager) layoutManager;
                    linearLayoutManager.findLastVisibleItemPosition();
                    int firstVisibleItemPosition = linearLayoutManager
                            .findFirstVisibleItemPosition();
                    tabsV.setTabSelected(firstVisibleItemPosition,false);
                }
                // 滑动停止时，允许加载图片
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Any non-idle state, whether dragging or settling, pauses Glide requests.
                    GlideApp.with(getContext()).pauseRequests();
                } else {
                    GlideApp.with(getContext()).resumeRequests();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Pull-to-refresh is enabled only when row 0 is attached as the first child with
                // its top at or below the list's top edge, meaning the list is scrolled fully up;
                // any other position disables it.
                boolean enable = recyclerView != null && recyclerView.getChildCount() > 0
                        && mLayoutmananger.findViewByPosition(0) != null
                        // 顶部的第一个View获取到和第一个Item的引用，然后比较他们的顶部距离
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
        tabSelectedListener = new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tabView, int position) {
                // Looks up the row for the tapped name through the adapter and puts that row at
                // the top with zero offset; the cast holds because initView installs a
                // ScrollSpeedLinearLayoutManger.
                String tag = mTypeList.get(position);

                int i = gameTypeAdapter
                        .getLetterPosition(tag);
                ( (ScrollSpeedLinearLayoutManger) rvList.getLayoutManager()).scrollToPositionWithOffset(i,0);
            }

            @Override
            public void onTabReselected(TabView tabView, int position) {

            }
        };
        tabsV.addOnTabSelectedListener(tabSelectedListener);
        // Initial focus goes to the tab strip rather than the list.
        rvList.setFocusableInTouchMode(false);
        tabsV.setFocusableInTouchMode(true);
        tabsV.requestFocus();
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // On network failure, the error view becomes the adapter's empty view; the tabs stay
        // visible if rows from an earlier load are still listed.
        View netErrorView = getNetErrorView(rvList);
        gameTypeAdapter.setEmptyView(netErrorView);
        if (mGamelist == null || mGamelist.size() == 0) {
            tabsV.setVisibility(View.GONE);
        } else {
            tabsV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initLoad();
    }

    private void refresh() {
        mPresenter.loadTypes();
        tabsV.setVisibility(View.VISIBLE);
    }

    private void initLoad() {
        mPresenter.loadTypes();
        tabsV.setVisibility(View.VISIBLE);
    }

    @Override
    public void getRefreshData() {
        refresh();
    }

    @Override
    public void showTypes(BaseResponseListBean<TypeResponseBean<SimpleGameBean>> simpleGames) {
        // Ends any running refresh animation before the data is replaced.
        swipeLayout.finishRefresh();
        rvList.setBackgroundColor(Color.TRANSPARENT);
        mTypeList.clear();
        // The presenter has already removed groups with no games, so each group here holds at
        // least one.
        List<TypeResponseBean<SimpleGameBean>> gameBeans = simpleGames.getList();

        for (TypeResponseBean<SimpleGameBean> bean : gameBeans) {
            mTypeList.add(bean.getName());
        }

        mGamelist.clear();
        mGamelist.addAll(gameBeans);
        // A new tab adapter is set on each load, so the tabs always match the fresh names.
        tabsV.setTabAdapter(new GameTypeTabAdapter(mTypeList, getContext()));
        gameTypeAdapter.notifyDataSetChanged();
        if (mGamelist.size() == 0) {
            tabsV.setVisibility(View.GONE);
            View emptyView = getEmptyView(rvList, getString(R.string.subject_empty));
            gameTypeAdapter.setEmptyView(emptyView);
        } else {
            tabsV.setVisibility(View.VISIBLE);
        }
        // The footer view added in initView is child 0 of the adapter's footer layout.
        View view = gameTypeAdapter.getFooterLayout().getChildAt(0);
        if (mGamelist.size() <= 0) {
            return;
        }
        // The padding depends on the last group's size: with a list 1000px tall at density 2, a
        // last group of three or fewer games gives 1000 - 380 = 620px, and a larger group gives
        // 1000 - 620 = 380px.
        if (mGamelist.get(mGamelist.size() - 1).getList().size() <= 3) {
            view.setMinimumHeight(rvList.getHeight() - ConvertUtils.dp2px(190));
        } else {
            view.setMinimumHeight(rvList.getHeight() - ConvertUtils.dp2px(310));
        }
    }

    @Override
    public void showErrMsg(String errMsg) {
        swipeLayout.finishRefresh();
        View emptyView = getEmptyView(rvList, getString(R.string.subject_empty));
        gameTypeAdapter.setEmptyView(emptyView);

        // The tabs stay visible when an earlier load left rows in the list.
        if (mGamelist == null || mGamelist.size() == 0) {
            tabsV.setVisibility(View.GONE);
        } else {
            tabsV.setVisibility(View.VISIBLE);
        }
        super.showErrMsg(errMsg);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        rvList.removeOnScrollListener(scrollListener);
        tabsV.removeOnTabSelectedListener(tabSelectedListener);
        super.onDestroy();
    }

    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        // Reloads only after a login or logout result with RESULT_OK; other codes are ignored.
        if ((event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS ||
                event.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS)
                && event.resultCode == RESULT_OK) {
            refresh();
        }
    }

    @Override
    public String getPageName() {
        return "游戏分类-题材Tab";
    }
}
