/*
 * Shows a pull-to-refresh, paged list of games opening a server today, and tapping a row opens
 * that game's detail screen. initView builds the adapter and wires pull-to-refresh to
 * getTodayService(false) and load-more to getTodayService(true); becoming visible also reloads
 * page one. Results come back through showTodayServiceGame, which replaces the rows, or
 * showTodayServiceMoreGame, which appends them, and then setEnableLoadMore. Errors stop the
 * refresh, fail the pending load-more and swap in the empty view.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame.todayopen;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.TodayServiceBean;
import com.talsaren.zhenhaowan.support.download.core.DownLoadControlCenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

public class TodayGameOpenFragment extends SimpleFragment<TodayGameOpenPresenter>
        implements TodayGameOpenContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView rvList;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout swipeLayout;
    /**
     * Created in initRecyclerView, so anything touching it must run after initView.
     */
    TodayOpenAdapter adapter;

    public static TodayGameOpenFragment newInstance() {
        // The argument bundle stays empty; the fragment takes no parameters.
        Bundle args = new Bundle();

        TodayGameOpenFragment fragment = new TodayGameOpenFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
        // A loading placeholder shows until the first page or an error replaces it, and it needs
        // the adapter created on the line above.
        adapter.setEmptyView(getLoadingView(rvList));
        pullToRefresh(swipeLayout);
        // Load-more only asks for the next page; the presenter keeps the running offset.
        adapter.setOnLoadMoreListener(() -> {
            mPresenter.getTodayService(true);
        },rvList);
    }

    private void initRecyclerView(){
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TodayOpenAdapter(R.layout.item_open_server);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                TodayServiceBean item = (TodayServiceBean)adapter.getItem(position);
                // A null item ends the click without opening a detail screen.
                if (item == null) {
                    return;
                }
                startFragment(GameDetailFragment.newInstance(item.getGameId()));
            }
        });
    }

    @Override
    public void getRefreshData() {
        // 刷新数据
        mPresenter.getTodayService(false);
    }

    @Override
    public void setFastTouchable(boolean isTouchable) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads from the first page each time the fragment becomes visible again, for example on
        // return from a detail screen.
        mPresenter.getTodayService(false);
    }

    @Override
    public void showErrMsg(String text) {
        super.showErrMsg(text);
        // Stops whichever of refresh or load-more was running, then swaps the loading placeholder
        // for the empty view, which the adapter shows only while it has no rows.
        swipeLayout.finishRefresh();
        adapter.loadMoreFail();
        adapter.setEmptyView(getEmptyView(rvList));
    }

    @Override
    public void showTodayServiceGame(List<TodayServiceBean> response) {
        swipeLayout.finishRefresh();
        adapter.setNewData(response);
        // Turns load-more off when the first page doesn't fill the list, so a short page doesn't
        // trigger a load straight away.
        adapter.disableLoadMoreIfNotFullPage(rvList);
   }

    @Override
    public void showTodayServiceMoreGame(List<TodayServiceBean> response) {
        adapter.addData(response);
        adapter.loadMoreComplete();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // loadMoreEnd shows the no-more-data footer and stops further loads, while
        // loadMoreComplete lets the next scroll to the bottom load again.
        if (!enable) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_today_release_listview;
    }

    /**
     * Binds each TodayServiceBean to an item_open_server row.
     */
    class TodayOpenAdapter extends BaseQuickAdapter<TodayServiceBean, MyViewHolder> {

        public TodayOpenAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(MyViewHolder holder, TodayServiceBean bean) {
            // The open time reads as 今日 plus serverTime plus 开服, and the gift icon is visible only
            // when weekGift is nonzero.
            holder.setImageUrl(R.id.iv_avatar,bean.getIcon())
                    .setText(R.id.tv_game_name,bean.getGameName())
                    .setText(R.id.tv_type,bean.getType())
                    .setText(R.id.tv_subject,bean.getSubject())
                    .setText(R.id.tv_size,bean.getSize())
                    .setText(R.id.tv_open_test_time,"今日" + bean.getServerTime() + "开服")
                    .setText(R.id.tv_open_area,bean.getServerName())
                    .setGone(R.id.iv_item_home_gift,bean.getWeekGift() == 0 ? false : true);
            holder.gameNameMaxWidth();
            // The discount label is hidden on every row of this list.
            holder.setGone(R.id.tv_discount,false);
            LYProgressButton button = holder.getView(R.id.btn_download);
            // A new DownLoadControlCenter on each bind sets the download button's state for this
            // row's game.
            new DownLoadControlCenter(mContext,button,bean).updateButtonState();
        }
    }
}
