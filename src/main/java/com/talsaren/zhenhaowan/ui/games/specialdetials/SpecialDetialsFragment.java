/*
 * Shows one game topic: a header with the topic image and description above a paged,
 * pull-to-refresh list of its games, where tapping an item child reserves that game. The topic
 * fields come from the arguments built by newInstance and are read in initView. The first page is
 * requested once the enter animation ends, and again on pull-to-refresh, retry, and login, logout
 * or reservation events; scrolling to the end requests the next page. The fragment is registered
 * on the EventBus from initView until onDestroyView, and it unsubscribes the presenter on pause.
 */
package com.talsaren.zhenhaowan.ui.games.specialdetials;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.SpecialDetialsAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.GameColumnListBean;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.RefreshEventManager;
import com.talsaren.zhenhaowan.ui.games.gamespecial.GameSpecialPresenter;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.view.ShortDividerDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialDetialsFragment extends SimpleFragment<SpecialDetialsPresenter> implements SpecialDetialsContract.View {
    private String icon;
    private String title;
    private String content;
    /**
     * The topic id, sent with every page request.
     */
    private int id;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout mSwipeLayout;

    @BindView(R.id.rv_special_detials)
    RecyclerView mRvSpecialDetials;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private SpecialDetialsAdapter mSpecialDetialsAdapter;
    /**
     * Holds the list most recently passed to showGames.
     */
    private List<GameColumnListBean> mList;



    /**
     * Copies the topic's image, name, description and id into the arguments; initValue reads them
     * back under the same keys.
     */
    public static SpecialDetialsFragment newInstance(GameSpecialPresenter.ResponseBean responseBean) {
        Bundle args = new Bundle();
        args.putString("KEY_SPECIAL_DETIALS_ICON",responseBean.getImage());
        args.putString("KEY_SPECIAL_DETIALS_TITLE",responseBean.getName());
        args.putString("KEY_SPECIAL_DETIALS_CONTENT",responseBean.getDescription());
        args.putInt("KEY_SPECIAL_DETIALS_ID",responseBean.getId());
        SpecialDetialsFragment fragment = new SpecialDetialsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "专题详情";
    }

    @Override
    public boolean isActive() {
        // Reports active only while the fragment is added to an activity.
        return isAdded();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        initValue();
        mToolbar = initToolBar(view,title,R.mipmap.ic_black_left_arrow);
        initRecycleView();
        // Shows a loading view in the empty slot until the first page or an error replaces it.
        mSpecialDetialsAdapter.setEmptyView(getLoadingView(mRvSpecialDetials));

        // Registration here is paired with unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);

    }

    private void initValue() {
        // Requires the arguments set by newInstance; without them these calls throw a
        // NullPointerException.
        icon = getArguments().getString("KEY_SPECIAL_DETIALS_ICON");
        title = getArguments().getString("KEY_SPECIAL_DETIALS_TITLE");
        content = getArguments().getString("KEY_SPECIAL_DETIALS_CONTENT");
        id = getArguments().getInt("KEY_SPECIAL_DETIALS_ID");
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        mSwipeLayout.finishRefresh();
        // Marks paging as failed on error, so the footer offers a retry.
        mSpecialDetialsAdapter.loadMoreFail();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first request waits for the enter animation to end; when offline the screen goes
        // straight to the error state.
        if (NetworkUtils.isConnected()) {
            mPresenter.getGameProjectInfo(false, id);
        }else {
            stateError();
        }

    }

    @Subscribe
    public void loginSuccess(FragmentResultEvent event){
        // The cancel-ordered code is also posted by this fragment after a successful reservation,
        // so its own reservations reload the first page here.
        if (event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS
                ||event.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS
                ||event.requestCode == Constants.RESULT_CODE_CANCEL_ORDERED_GAME){
            mPresenter.getGameProjectInfo(false, id);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initTitle() {
        mSpecialDetialsAdapter.setEmptyView(getEmptyView(mRvSpecialDetials,"暂无专题详情数据!", R.color.fragment_background));
    }

    private void initRecycleView() {
        mRvSpecialDetials.addItemDecoration(new ShortDividerDecoration(getActivity(),false));
        mRvSpecialDetials.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data. Binding to the RecyclerView lets the adapter attach its empty view
        // and load-more footer to that list.
        mSpecialDetialsAdapter = new SpecialDetialsAdapter(R.layout.item_home_game,null);
        mSpecialDetialsAdapter.bindToRecyclerView(mRvSpecialDetials);
        mSpecialDetialsAdapter.setOnLoadMoreListener(this::loadMore,mRvSpecialDetials);
        mSwipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        mSwipeLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSpecialDetialsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                GameColumnListBean item = (GameColumnListBean) adapter.getData().get(position);
                // Any registered child view click in a row starts a reservation for that row's
                // game.
                mPresenter.reserveGame(item.getGameId());
            }
        });

    }
    private android.view.View getHeaderView(){
        // Inflated with the list's parent for layout parameters but not attached; showGames adds
        // it as the adapter header.
        android.view.View view = getLayoutInflater().inflate(R.layout.layout_project_detail_header, (ViewGroup) mRvSpecialDetials.getParent(), false);
        TextView tvContentSpecialDetials = view.findViewById(R.id.tv_content_special_detials);
        ImageView ivTitleView = view.findViewById(R.id.iv_title_view);
        tvContentSpecialDetials.setText(content);

        // The topic image is scaled to the full screen width.
        ImageLoader.getInstance().displayImageFullShow(icon,ivTitleView, ScreenUtils.getScreenWidth());
        return view;
    }
    @Override
    public void setEnableLoadMore(boolean enableLoadMore) {
        if (!enableLoadMore){
            mSpecialDetialsAdapter.loadMoreEnd();
        }
    }

    private void refresh(){
        if (NetworkUtils.isConnected()) {
            // Load-more is turned off while the first page reloads, so a next-page request cannot
            // run alongside it; showGames then settles paging through
            // disableLoadMoreIfNotFullPage.
            mSpecialDetialsAdapter.setEnableLoadMore(false);
            mPresenter.getGameProjectInfo(false,id);
        }else {
            stateError();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        mSwipeLayout.finishRefresh();
        // Pull-to-refresh stays off in the error state until showGames turns it back on; recovery
        // goes through the error view's retry and onRetry.
        mSwipeLayout.setEnableRefresh(false);
        android.view.View emptyView = this.getNetErrorView(mRvSpecialDetials);
        mSpecialDetialsAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    private void loadMore(){
        mPresenter.getGameProjectInfo(true,id);
    }

    @Override
    public void showGames(List<GameColumnListBean> mList) {
        mSwipeLayout.finishRefresh();
        mSwipeLayout.setEnableRefresh(true);
        this.mList = mList;
        // The header is added only once, so repeated reloads do not stack copies of it.
        if (mSpecialDetialsAdapter.getHeaderLayoutCount() == 0) {
            mSpecialDetialsAdapter.addHeaderView(getHeaderView());
        }
        mSpecialDetialsAdapter.setNewData(mList);
        // Keeps paging off when the first page does not fill the screen, so a short list does not
        // ask for more at once.
        mSpecialDetialsAdapter.disableLoadMoreIfNotFullPage(mRvSpecialDetials);
    }

    @Override
    public void showMoreGames(List<GameColumnListBean> list) {
        mSpecialDetialsAdapter.addData(list);
        mSpecialDetialsAdapter.loadMoreComplete();
    }

    @Override
    public void showTitle() {
        // Disables the refresh layout itself and shows the no-data empty view on the list
        // background colour.
        mSwipeLayout.setEnabled(false);
        mSpecialDetialsAdapter.setEmptyView(getEmptyView(mRvSpecialDetials,"暂无专题详情数据!", R.color.fragment_background));

    }

    @Override
    public void showGameReserveResult(int passportId, boolean status, String msg) {
        // Only a success changes local data, but the list is redrawn in both cases.
        if (status) {
            for (GameColumnListBean bean : mSpecialDetialsAdapter.getData()) {
                // passportId is compared with each row's game id, and only the first match is
                // marked as reserved.
                if (bean.getGameId() == passportId) {
                    bean.setIsReserve(1);
                    break;
                }
            }
            DialogFactory.showReserveSuccessDialog(getActivity(),msg);
            // This event also reaches loginSuccess in this fragment, which reloads the first page.
            EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_CANCEL_ORDERED_GAME,RESULT_OK));
        }
        mSpecialDetialsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Redraws rows each time the fragment becomes visible, but only once the adapter exists.
        if (ObjectUtils.isNotEmpty(mSpecialDetialsAdapter)) {
            mSpecialDetialsAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(GameDownloadStateEvent event) {
        // A new manager handles each event: refreshAdapter redraws every row, and the task-count
        // callback does nothing on this screen.
        RefreshEventManager manager = new RefreshEventManager();
        manager.handleRefreshEvent(event, new RefreshEventManager.RefreshCallback() {
            @Override
            public void refreshAdapter() {
                mSpecialDetialsAdapter.notifyDataSetChanged();
            }

            @Override
            public void updateTaskCount() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging is turned off on every resume before the presenter is subscribed; unSubscribe in
        // onPause is the counterpart.
        mSpecialDetialsAdapter.setEnableLoadMore(false);
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unSubscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setFastTouchable(boolean status) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_detials;
    }
}
