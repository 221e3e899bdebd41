/*
 * Shows a game's server-opening schedule as a paged timeline list. The fragment reads the game id
 * from its arguments, builds the RecyclerView with a timeline-dot decoration and a load-more
 * adapter, then asks the presenter for the first page. Scrolling to the end asks for the next page
 * with the same id. The presenter answers through showNewest, showMoreNewest and
 * setEnableLoadMore, while the error and offline callbacks put an empty view in place. The
 * decoration is removed when the list has no rows, so dots are not drawn behind the empty view,
 * and is put back before new data is shown.
 */
package com.talsaren.zhenhaowan.ui.games.serverlist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameDetailOpenAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.view.TimeLineDotDecoration;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ServerListFragment extends SimpleFragment<ServerListPresenter>
        implements ServerListContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private GameDetailOpenAdapter mAdapter;
    private List<ServerBean> mDataList;
    private int gameId;
    RecyclerView.ItemDecoration itemDecoration;
    private LinearLayoutManager mLayoutManager;

    /**
     * Stores the id under the key that onCreate reads back, so both places must use the same
     * string.
     */
    public static ServerListFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("PARAM_KEY_GAME_ID",id);
        ServerListFragment fragment = new ServerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_with_line;
    }

    @Override
    public String getPageName() {
        return "游戏详情-开服Tab";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            // Without arguments gameId stays 0, and that value is then sent with every request.
            gameId = bundle.getInt("PARAM_KEY_GAME_ID");
        }
    }

    @Override
    protected void initInject() {

        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(android.view.View view) {
        // This must run before refresh, because refresh can call stateNetInvalid, which uses
        // mAdapter and itemDecoration.
        initRecyclerView();
        refresh();
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());
        itemDecoration = TimeLineDotDecoration.Builder.init()
                .setDivideWidth(1)
                .setDivideColor(ContextCompat.getColor(getContext(), R.color.timeline_color))
                .setDivideShift(12)
                .setItemMarginLeft(25)
                .setItemMarginRight(10)
                .setItemMargin(10).build();
        rvList.setLayoutManager(mLayoutManager);
        rvList.addItemDecoration(itemDecoration);
        mAdapter = new GameDetailOpenAdapter(rvList,R.layout.item_newest_simple,mDataList);
        mAdapter.setEnableLoadMore(true);
        // Load-more passes true, so the presenter keeps its running offset instead of resetting it
        // to 0.
        mAdapter.setOnLoadMoreListener(this::loadMore,rvList);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // Only an empty list loses the decoration; rows that are already loaded keep their dots
        // while the error view is set.
        if (mAdapter.getData().isEmpty()){
            rvList.removeItemDecoration(itemDecoration);
        }
        View emptyView = this.getNetErrorView(rvList);
        mAdapter.setEmptyView(emptyView);
        // Marks any pending page as failed, so the footer offers a retry instead of staying in
        // loading.
        mAdapter.loadMoreFail();

    }

    @Override
    protected void onRetry() {
        stateLoading();
        refresh();
    }

    /**
     * Reloads the first page; when offline it shows the network error view instead of sending a
     * request.
     */
    private void refresh() {
        if (NetworkUtils.isConnected()){
            mPresenter.loadNewestOpen(false,gameId);
        }else {
            stateNetInvalid();
        }
    }

    private void loadMore(){
        mPresenter.loadNewestOpen(true,gameId);
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        // Same rule as in stateNetInvalid: the decoration is dropped only when there are no rows
        // to draw it for.
        if (mAdapter.getData().isEmpty()){
            rvList.removeItemDecoration(itemDecoration);
        }
        mAdapter.setEmptyView(getEmptyView(rvList, getString(R.string.newest_open_empty)));
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNewest(List<ServerBean> list) {
        if (list.isEmpty()){
            mAdapter.setEmptyView(getEmptyView(rvList, getString(R.string.newest_open_empty)));
            rvList.removeItemDecoration(itemDecoration);
        }else {
            // Removing before adding keeps a single copy of the decoration attached; RecyclerView
            // would otherwise hold it twice and draw the dots twice after repeated reloads.
            rvList.removeItemDecoration(itemDecoration);
            rvList.addItemDecoration(itemDecoration);
            mAdapter.setNewData(list);
        }
        // The main view is shown in both branches, so an empty result also clears the loading
        // state.
        stateMainView();
    }

    @Override
    public void showMoreNewest(List<ServerBean> list) {
        mAdapter.addData(list);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // Only false is acted on; true leaves the adapter's load-more state as it is.
        if (!enable){
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        // Forwards to the presenter's unSubscribe, the counterpart of the addSubscribe it uses for
        // each request, before the fragment is torn down.
        mPresenter.unsubscribe();
        rvList.removeItemDecoration(itemDecoration);
        super.onDestroy();
    }
}
