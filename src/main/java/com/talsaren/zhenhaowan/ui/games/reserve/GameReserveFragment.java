/*
 * Lists games open for reservation, with paging, pull-to-refresh and a reserve button on each row.
 * The first page loads once the enter animation ends, and again on pull-to-refresh or on login,
 * logout and reservation result events; load-more asks GameReservePresenter for the next page. The
 * presenter answers through showReserveGame, showReserveMoreGame, setEnableLoadMore, showErrMsg
 * and showGameReserveResult. The fragment is registered on the default EventBus from initView
 * until onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.games.reserve;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.bean.GameReserveBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.RefreshEventManager;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameReserveFragment extends SimpleFragment<GameReservePresenter> implements GameReserveContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout swipeLayout;

    TodayOpenAdapter adapter;

    public GameReserveFragment() {
    }

    public static GameReserveFragment newInstance() {
        Bundle bundle = new Bundle();
        GameReserveFragment fragment = new GameReserveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_list_toolbar;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        initToolBar(view, "游戏预约", R.mipmap.ic_black_left_arrow);
        initRecyclerView();
        pullToRefresh(swipeLayout);
        // Load-more passes true so the presenter keeps its running offset instead of starting
        // again at 0.
        adapter.setOnLoadMoreListener(() -> mPresenter.getTodayService(true), rvList);
        // Paired with the unregister in onDestroyView; both @Subscribe methods below depend on it.
        EventBus.getDefault().register(this);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TodayOpenAdapter(R.layout.layout_today_new_game_release);
        rvList.setAdapter(adapter);
        // Row clicks open the game's detail page; a null item at the position is ignored.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            GameReserveBean bean = (GameReserveBean) adapter.getItem(i);
            if (bean == null) {
                return;
            }
            startFragment(GameDetailFragment.newInstance(bean.getGameId()));
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GameReserveBean bean = (GameReserveBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // Only the reserve button is registered as a child click target in convert, and
                // this check keeps other ids out.
                if (R.id.btn_reserve == view.getId()) {
                    mPresenter.reserveGame(bean.getGameId());
                }

            }
        });
        // The loading view serves as the empty view until the first response; showErrMsg swaps it
        // for the empty view.
        adapter.setEmptyView(getLoadingView(rvList));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Delivered on the main thread because the callback redraws the adapter; the task-count
     * callback does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(GameDownloadStateEvent event) {
        new RefreshEventManager().handleRefreshEvent(event, new RefreshEventManager.RefreshCallback() {
            @Override
            public void refreshAdapter() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void updateTaskCount() {
            }
        });
    }

    @Override
    public void getRefreshData() {
        mPresenter.getTodayService(false);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        mPresenter.getTodayService(false);
    }

    @Override
    public void showReserveGame(List<GameReserveBean> list) {
        // A first page replaces all rows and ends the refresh spinner. Load-more is then switched
        // off and the full-page check runs, both before the presenter's setEnableLoadMore call
        // that follows.
        swipeLayout.finishRefresh();
        adapter.setNewData(list);
        adapter.setEnableLoadMore(false);
        adapter.disableLoadMoreIfNotFullPage(rvList);
    }

    @Override
    public void showReserveMoreGame(List<GameReserveBean> list) {
        // Later pages are appended and the load-more footer is reset.
        adapter.addData(list);
        adapter.loadMoreComplete();
    }

    @Override
    public void showErrMsg(String msg) {
        // Any failure ends the refresh, replaces the loading view with the empty view and marks a
        // pending load-more as failed.
        super.showErrMsg(msg);
        swipeLayout.finishRefresh();
        adapter.setEmptyView(getEmptyView(rvList));
        adapter.loadMoreFail();
    }

    @Override
    public void setEnableLoadMore(boolean isEnable) {
        // The presenter passes false once the received count reaches the server total, so the
        // footer shows its end state.
        if (!isEnable) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Subscribe
    public void loginSuccess(FragmentResultEvent loginEvent) {
        // Login, logout and reservation changes all reload the first page; other request codes are
        // ignored.
        if (loginEvent.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS
                || loginEvent.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS
                || loginEvent.requestCode == Constants.RESULT_CODE_CANCEL_ORDERED_GAME) {
            mPresenter.getTodayService(false);
        }
    }

    @Override
    public void showGameReserveResult(int gameId, boolean isSuccess, String message) {
        if (isSuccess) {
            // Marks the first matching row as reserved in place, so the redraw shows it without a
            // refetch.
            for (GameReserveBean bean : adapter.getData()) {
                if (bean.getGameId() == gameId) {
                    bean.setIsReserve(1);
                    break;
                }
            }
            DialogFactory.showReserveSuccessDialog(getActivity(), message);
            // This fragment subscribes to FragmentResultEvent itself, so this post also reaches
            // loginSuccess above and reloads the first page from offset 0.
            EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_CANCEL_ORDERED_GAME, Activity.RESULT_OK));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setFastTouchable(boolean isTouchable) {

    }

    /**
     * Binds each reservable game row and its nested screenshot grid.
     */
    class TodayOpenAdapter extends BaseQuickAdapter<GameReserveBean, MyViewHolder> {
        public TodayOpenAdapter(int id) {
            super(id);
        }

        @Override
        protected void convert(MyViewHolder helper, GameReserveBean item) {
            helper.showGameItem(item);
            helper.getView(R.id.header).setBackground(getResources().getDrawable(R.drawable.shape_solid_white_circle_10));
            // Registers the reserve button as a child click target, handled by the fragment's
            // child-click listener.
            helper.addOnClickListener(R.id.btn_reserve);
            helper.setVisible(R.id.tv_coupon, false);
            // The whole row opens the detail page by posting a StartBrotherEvent, while the
            // screenshot list below calls startFragment directly.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId())));
                }
            });
            RecyclerView screenshotView = helper.getView(R.id.rv_today_game_screenShot);
            screenshotView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFragment(GameDetailFragment.newInstance(item.getGameId()));
                }
            });
            // Screenshots sit in a three-column grid, with a new adapter made each time a row is
            // bound.
            screenshotView.setLayoutManager(new GridLayoutManager(mContext, 3));
            BaseQuickAdapter adapter = new BaseQuickAdapter<String, MyViewHolder>(R.layout.item_screenshot_today_game, item.getScreenshots()) {
                @Override
                protected void convert(MyViewHolder helper, String item) {
                    // Each image gets a third of the screen width after six 10dp gaps; for
                    // example, a 1080px screen at 3px per dp gives (1080 - 30 * 6) / 3 = 300px.
                    ImageLoader.getInstance().displayImageFullShow(item, (ImageView) helper.getView(R.id.iv_screenshot), (ScreenUtils.getScreenWidth() - UIHelper.dp2px(10) * 6) / 3);
                }
            };
            screenshotView.setAdapter(adapter);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView, so the destroyed view no longer receives events.
        EventBus.getDefault().unregister(this);
    }

}
