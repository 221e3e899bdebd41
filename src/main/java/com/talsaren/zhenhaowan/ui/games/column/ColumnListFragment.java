/*
 * Shows one game column as a pull-to-refresh list and lets the user reserve a game or open its
 * detail page. newInstance stores the column id and title as arguments; initView reads the title
 * and builds the list with a loading placeholder, and the first load waits until the enter
 * animation ends. The presenter answers through showColumnList, showErrMsg and showGameSubscribe.
 * The fragment stays registered on EventBus from initView until onDestroy, redrawing rows on
 * download-state events and reloading on login, logout or reservation events.
 */
package com.talsaren.zhenhaowan.ui.games.column;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.GameColumnListBean;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.RefreshEventManager;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;
import com.talsaren.zhenhaowan.view.ShortDividerDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ColumnListFragment extends SimpleFragment<ColumnListPresenter> implements ColumnListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout swipeLayout;
    private ColumnAdapter mListAdapter;

    /**
     * The "ID" and "TITLE" keys must match the reads in initView and refreshData; a fragment
     * created without newInstance has no arguments, so those reads fail.
     */
    public static ColumnListFragment newInstance(int id, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        bundle.putString("TITLE", title);
        ColumnListFragment fragment = new ColumnListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_list_toolbar2;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(android.view.View view) {
        initToolBar(view, getArguments().getString("TITLE"), R.mipmap.ic_black_left_arrow);
        initRecyclerView();
        // The loading view serves as the empty view until showColumnList fills the list or
        // showErrMsg swaps in the empty-state view.
        mListAdapter.setEmptyView(getLoadingView(rvList));
        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        refreshData();
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        // The refresh indicator is stopped on failure too, or it would keep spinning.
        swipeLayout.finishRefresh();
        mListAdapter.setEmptyView(getEmptyView(rvList));
    }

    /**
     * 下载状态监测
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(GameDownloadStateEvent event) {
        RefreshEventManager eventManager = new RefreshEventManager();
        eventManager.handleRefreshEvent(event, new RefreshEventManager.RefreshCallback() {
            @Override
            public void refreshAdapter() {
                mListAdapter.notifyDataSetChanged();
            }

            @Override
            public void updateTaskCount() {
            }
        });
    }

    private void refreshData() {
        mPresenter.getColumnList(getArguments().getInt("ID"));
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter = new ColumnAdapter(R.layout.item_game_common);
        rvList.setAdapter(mListAdapter);
        // Existing decorations are cleared first so that running this setup again does not stack a
        // second divider.
        while (rvList.getItemDecorationCount() > 0) {
            rvList.removeItemDecorationAt(0);
        }
        rvList.addItemDecoration(new ShortDividerDecoration(getActivity()));
        // Load-more is off: each response replaces the whole list through setNewData.
        mListAdapter.setEnableLoadMore(false);
        pullToRefresh(swipeLayout);


        // Child clicks come only from btn_reserve, which convert registers; position indexes the
        // adapter data, so the tapped row's game id is sent to the presenter.
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                GameColumnListBean bean = (GameColumnListBean) adapter.getData().get(position);
                mPresenter.subscribeGame(bean.getGameId());
            }
        });
    }


    @Subscribe
    public void loginSuccess(FragmentResultEvent event) {
        // RESULT_CODE_CANCEL_ORDERED_GAME is also posted by showGameSubscribe, so a successful
        // reservation on this screen reloads this list as well.
        if (event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS
                || event.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS
                || event.requestCode == Constants.RESULT_CODE_CANCEL_ORDERED_GAME) {
            refreshData();
        }
    }

    @Override
    public void showColumnList(List<GameColumnListBean> list) {
        swipeLayout.finishRefresh();
        mListAdapter.setNewData(list);
    }

    @Override
    public void showGameSubscribe(boolean isRefresh, int subscribeGameId, String msg) {
        if (isRefresh) {
            // Only the first row whose game id matches is marked reserved; if none matches, the
            // data stays unchanged but is still redrawn below.
            for (GameColumnListBean bean : mListAdapter.getData()) {
                if (bean.getGameId() == subscribeGameId) {
                    bean.setIsReserve(1);
                    break;
                }
            }
            DialogFactory.showReserveSuccessDialog(getActivity(), msg);
            // Tells other screens, and this fragment's own loginSuccess, that reservation state
            // has changed.
            EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_CANCEL_ORDERED_GAME, RESULT_OK));
        }
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Overrides the base refresh hook so it reloads the same column id as the first load.
     */
    @Override
    public void getRefreshData() {
        refreshData();
    }

    @Override
    public void setFastTouchable(boolean isTouchable) {

    }

    /**
     * Binds each row through MyViewHolder.showGameItem; the reserve button goes to the child-click
     * listener set in initRecyclerView, and a tap elsewhere on the row posts a StartBrotherEvent
     * carrying that game's detail fragment.
     */
    class ColumnAdapter extends BaseQuickAdapter<GameColumnListBean, MyViewHolder> {

        public ColumnAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(MyViewHolder holder, final GameColumnListBean item) {
            holder.showGameItem(item);
            holder.addOnClickListener(R.id.btn_reserve);
            holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId())));
                }
            });
        }
    }

}
