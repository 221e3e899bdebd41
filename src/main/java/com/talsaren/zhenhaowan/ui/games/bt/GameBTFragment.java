/*
 * Shows one game type as a paged, pull-to-refresh list where a row opens its details and a button
 * reserves the game. The type id comes from the arguments, reloads and page requests go to the
 * injected presenter, and its answers replace or extend the adapter data and set the load-more
 * footer. Over EventBus, download state changes redraw rows, and login, logout or a finished
 * reservation reload the first page.
 */
package com.talsaren.zhenhaowan.ui.games.bt;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.GameBTBean;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.RefreshEventManager;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 按类型（BT/微端）显示的游戏列表
 */
public class GameBTFragment extends SimpleFragment<GameBTPresenter> implements GameBTContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout swipeLayout;
    /**
     * Built in initRecyclerView, so initView must call that before setEmptyView or before any
     * presenter callback touches the adapter.
     */
    TodayOpenAdapter adapter;

    private int type;

    public static GameBTFragment newInstance(int typeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", typeId);
        GameBTFragment fragment = new GameBTFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_today_release_listview_bt;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        type = getArguments().getInt("TYPE");
        initRecyclerView();
        // Shows a loading view until the first page arrives; showErrMsg swaps in the empty view on
        // failure.
        adapter.setEmptyView(getLoadingView(rvList));
        // Guarded because EventBus rejects a second register call for the same subscriber;
        // onDestroyView undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void setFastTouchable(boolean touchable) {

    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        // Ends any pending pull-to-refresh and marks a pending load-more as failed, so the user
        // can retry it.
        swipeLayout.finishRefresh();
        adapter.setEmptyView(getEmptyView(rvList));
        adapter.loadMoreFail();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TodayOpenAdapter(R.layout.item_game_common);
        adapter.setOnLoadMoreListener(this::loadMore, rvList);
        rvList.setAdapter(adapter);
        // Only the reserve button is registered as a child view in convert, so this fires for
        // reservation clicks only.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GameBTBean bean = (GameBTBean) adapter.getData().get(position);
                mPresenter.subscribeGame(bean.getGameId());
            }
        });
        pullToRefresh(swipeLayout);
    }

    private void loadMore() {
        mPresenter.getGameList(true, type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(GameDownloadStateEvent event) {
        // Delegates to RefreshEventManager; only the adapter redraw is needed here, because this
        // screen has no task count to update.
        RefreshEventManager eventManager = new RefreshEventManager();
        eventManager.handleRefreshEvent(event, new RefreshEventManager.RefreshCallback() {
            @Override
            public void refreshAdapter() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void updateTaskCount() {

            }
        });
    }

    private void refresh() {
        mPresenter.getGameList(false, type);
    }

    @Override
    public void getRefreshData() {
        refresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refresh();
    }

    @Override
    public void showGameList(List<GameBTBean> list) {
        swipeLayout.finishRefresh();
        adapter.setNewData(list);
        // Turns off load-more when the first page does not fill the list, for example three rows
        // on a tall screen.
        adapter.disableLoadMoreIfNotFullPage(rvList);
    }

    @Override
    public void showMoreGameList(List<GameBTBean> list) {
        adapter.addData(list);
        adapter.loadMoreComplete();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // False means the presenter has counted as many rows as the server total, so the footer
        // shows the end state.
        if (!enable) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showGameSubscribe(boolean success, int gameId, String msg) {
        // Marks only the first row with this id as reserved; the posted result event then makes
        // every registered game list, this one included, reload its first page.
        if (success) {
            for (GameBTBean bean : adapter.getData()) {
                if (bean.getGameId() == gameId) {
                    bean.setIsReserve(1);
                    break;
                }
            }
            DialogFactory.showReserveSuccessDialog(getActivity(), msg);
            EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_CANCEL_ORDERED_GAME, RESULT_OK));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    public void loginSuccess(FragmentResultEvent event) {
        if (event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS
                || event.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS
                || event.requestCode == Constants.RESULT_CODE_CANCEL_ORDERED_GAME.intValue()) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    class TodayOpenAdapter extends BaseQuickAdapter<GameBTBean, MyViewHolder> {

        public TodayOpenAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(MyViewHolder holder, GameBTBean item) {
            holder.showGameItem(item);
            holder.addOnClickListener(R.id.btn_reserve);
            // Set on every bind so the listener captures the item now at this position; a tap
            // opens that game's details.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId())));
                }
            });
            holder.setVisible(R.id.tv_coupon, false);
        }
    }
}
