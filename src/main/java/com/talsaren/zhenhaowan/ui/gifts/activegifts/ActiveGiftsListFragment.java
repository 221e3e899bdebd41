/*
 * Shows the activity gifts of one game passed in through the fragment arguments, lets the user
 * claim a gift, and then offers to download, install or launch that game. The game bean is read in
 * initView, and its id goes into every presenter load. refresh() requests the first page and
 * loadMore() the next one. refresh() runs on lazy init, pull-to-refresh, retry and successful
 * login or logout events. Results return through showList, setEnableLoadMore and the error
 * callbacks, which also end the refresh animation. The fragment registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.talsaren.zhenhaowan.ui.gifts.activegifts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.ActiveGiftsListAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.ActiveGiftLiteBean;
import com.talsaren.zhenhaowan.bean.ActiveGiftsGameBean;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.GiftBean;
import com.talsaren.zhenhaowan.bean.GiftRecommendBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.RefreshGiftsEvent;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.VerticalItemDecoration;
import com.talsaren.zhenhaowan.view.dialog.RichDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 指定游戏下的活动礼包列表
 */
public class ActiveGiftsListFragment extends SimpleFragment<ActiveGiftsListPresenter> implements ActiveGiftsListContract.View {

    @BindView(R.id.rv_gift)
    RecyclerView rvGifts;
    @BindView(R.id.layout_swiper)
    SmartRefreshLayout swipeLayout;

    /**
     * Game whose gifts are listed. It is set in initView and must be present before any load,
     * because every request uses its game id.
     */
    ActiveGiftsGameBean outActiveGiftsGameBean;

    private ActiveGiftsListAdapter mAdapter;
    List<GiftRecommendBean.DataBean.ListBean> mListData = new ArrayList<>();

    Toolbar toolbar;
    /**
     * Bundle key under which newInstance stores the serialized game bean and initView reads it
     * back.
     */
    public static final String PARAM_KEY_ACTIVE_GIFT_GAME = "PARAM_KEY_ACTIVE_GIFT_GAME";


    /**
     * initView reads this argument without a null check, so the fragment needs to be created here
     * rather than through its constructor alone.
     */
    public static ActiveGiftsListFragment newInstance(ActiveGiftsGameBean activeGiftsGameBean) {
        ActiveGiftsListFragment fragment = new ActiveGiftsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_KEY_ACTIVE_GIFT_GAME, activeGiftsGameBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_gifts_list;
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
        outActiveGiftsGameBean = (ActiveGiftsGameBean) getArguments().getSerializable(PARAM_KEY_ACTIVE_GIFT_GAME);

        // The toolbar title is the game name followed by a fixed suffix.
        toolbar = initToolBar(view, outActiveGiftsGameBean.getGameName() + "活动礼包", R.mipmap.ic_black_left_arrow);

        // 刷新和加载
        initRecyclerView();

        // 注册刷新用的eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard matters because EventBus throws when the same subscriber is
            // registered twice, for example if initView runs again.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 刷新和加载
     */
    private void initRecyclerView() {
        rvGifts.addItemDecoration(new VerticalItemDecoration(UIHelper.dp2px(10)))
        ;
        rvGifts.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ActiveGiftsListAdapter();
        mAdapter.bindToRecyclerView(rvGifts);
        // Load-more calls loadMore(), which asks the presenter for the next page of the same game.
        mAdapter.setOnLoadMoreListener(this::loadMore, rvGifts);
        // While the list does not fill the screen, load-more is switched off so it does not fire
        // at once.
        mAdapter.disableLoadMoreIfNotFullPage(rvGifts);
        pullToRefresh(swipeLayout);
        swipeLayout.setEnableRefresh(true);
        // 礼包领取
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's child view with id button claim a gift. The row's item is
                // handed to the presenter as a GiftBean.
                if (view.getId() == R.id.button) {
                    mPresenter.receiveGift((GiftBean) mAdapter.getItem(position));
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        rvGifts.scrollToPosition(0);    // 重置滑动位置
    }

    @Override
    public void onDestroy() {
        // Presenter requests are dropped before the fragment leaves EventBus and is destroyed, so
        // no result arrives afterwards.
        mPresenter.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void refreshEvent(RefreshGiftsEvent event) {
        // A refresh event reloads the first page directly, without the connection check and
        // loading view that refresh() adds.
        mPresenter.loadList(false, outActiveGiftsGameBean.getGameid());
    }

    @Override
    public void getRefreshData() {
        refresh();
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        // Any error ends the pull-to-refresh animation and sets an empty-state text, which the
        // adapter shows only while it has no items.
        swipeLayout.finishRefresh();
        mAdapter.setEmptyView(getEmptyView(rvGifts, "暂无活动礼包，敬请期待"));
    }

    @Override
    public void showNetworkError(String msg) {
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
    }

    @Override
    public void showList(List<ActiveGiftLiteBean> giftBeanList, boolean isLoadMore) {
        // Load-more appends the page. A refresh replaces the data and checks again whether the new
        // first page fills the screen.
        if (isLoadMore) {
            mAdapter.addData(giftBeanList);
        } else {
            mAdapter.setNewData(giftBeanList);
            mAdapter.disableLoadMoreIfNotFullPage(rvGifts);
        }
        swipeLayout.setEnableRefresh(true);
        swipeLayout.finishRefresh();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // true re-enables load-more and ends the current load. false calls loadMoreEnd(), which
        // marks the list as fully loaded.
        if (enable) {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private void refresh() {
        // With a connection a loading placeholder is shown and the first page is requested.
        // Without one, only the network-error view is set and no request is made.
        if (NetworkUtils.isConnected()) {
            mAdapter.setEmptyView(getLoadingView(rvGifts));
            mListData.clear();
            mPresenter.loadList(false, outActiveGiftsGameBean.getGameid());    // 通过游戏id来获取
        } else {
            mAdapter.setEmptyView(getNetErrorView(rvGifts));
        }
    }

    private void loadMore() {
        mPresenter.loadList(true, outActiveGiftsGameBean.getGameid());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        refresh();
    }

    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        if (event == null) {
            return;
        }
        // Only successful login or logout results refresh the list.
        if (event.resultCode == RESULT_OK) {
            if (event.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS
                    || event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS) {
                refresh();
            }
        }
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // The network-error placeholder replaces the list only when it is empty, so loaded items
        // stay visible. Any pending load-more is marked failed and the refresh animation stops.
        if (mAdapter.getItemCount() <= 0) {
            mAdapter.setEmptyView(getNetErrorView(rvGifts));
        }
        mAdapter.loadMoreFail();
        swipeLayout.finishRefresh();
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    private int iSelectedGiftId;

    @Override
    public void receivedSuccess(BaseGiftReceiveResponseBean info, GiftBean bean) {
        // The claimed gift's game fields are copied into a BaseGameBean for the dialog's download,
        // install and launch actions.
        BaseGameBean baseGameBean = new BaseGameBean(bean.getGameId(), bean.getGameName(), bean.getGameIcon(), bean.getSize(), bean.getDownload());
        DialogFactory.showGiftReceiveDialog(getActivity(), info, baseGameBean, new RichDialog.GiftReceiveListener() {
            @Override
            public void click(String text) {
                // The dialog reports the pressed button's text. Only these three labels act, and
                // any other text does nothing. Download starts the task and attaches
                // taskDownloadListener under the id found from the download address. Install and
                // launch parse the response's game id with Integer.parseInt, which throws on
                // non-numeric text.
                if (TextUtils.equals(text, "下载游戏")) {
                    com.talsaren.zhenhaowan.support.download.DownloadTaskManager.getInstance().startTaskPure(baseGameBean, true);
                    com.talsaren.zhenhaowan.support.download.DownloadTaskManager.getInstance().addTaskListener(com.talsaren.zhenhaowan.support.download.DownloadTaskManager.getInstance().getDownLoadId(baseGameBean.getDownload()), taskDownloadListener);
                } else if (TextUtils.equals(text, "安装游戏")) {
                    com.talsaren.zhenhaowan.support.download.DownloadTaskManager.getInstance().installTask(Integer.parseInt(info.getGameId()));
                } else if (TextUtils.equals(text, "启动游戏")) {
                    com.talsaren.zhenhaowan.support.download.DownloadTaskManager.getInstance().launchApp(Integer.parseInt(info.getGameId()));
                }
            }
        });
        // A GiftDetailFragment.GiftEvent is posted after each successful claim, whichever button
        // the user later presses.
        EventBus.getDefault().post(new GiftDetailFragment.GiftEvent());
    }

    /**
     * Listener attached when the dialog starts a download. Each callback first runs the base
     * listener's handling.
     */
    public com.talsaren.zhenhaowan.support.download.DownloadTaskListener taskDownloadListener = new com.talsaren.zhenhaowan.support.download.DownloadTaskListener() {
        @Override
        public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
        }

        @Override
        public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            // The guard avoids dividing by zero when the total size is not known. For example, 512
            // of 2048 bytes gives 512*100/2048 = 25.
            if (totalBytes > 0) {
                long percent = soFarBytes * 100 / totalBytes;
            }
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
        }

        @Override
        public void completed(BaseDownloadTask task) {
            super.completed(task);
        }
    };

    @Override
    public void showReceivedError(String msg, boolean isLoadMore) {
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
    }

    private BaseGameBean getBean(GiftBean bean) {
        // A null gift gives null. Otherwise the same five game fields are copied as in
        // receivedSuccess.
        if (bean == null) {
            return null;
        }
        BaseGameBean bean1 = new BaseGameBean();
        bean1.setDownload(bean.getDownload());
        bean1.setIcon(bean.getGameIcon());
        bean1.setGameName(bean.getGameName());
        bean1.setGameId(bean.getGameId());
        bean1.setSize(bean.getSize());
        return bean1;
    }

    @Override
    public String getPageName() {
        return "指定游戏下的活动礼包";
    }
}
