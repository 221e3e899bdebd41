/*
 * Shows one game's gifts as grouped rows, each group under a header row, in a refreshable
 * RecyclerView; GroupedGiftListPresenter does the loading and claiming. Data is requested only
 * when a game id was passed in the arguments. A load starts when the enter animation ends, on
 * resume after a pause, on pull-to-refresh, on load-more, on RefreshGiftsEvent and on a matching
 * login result. Clicking a row opens GiftDetailFragment through a StartBrotherEvent. A claimed
 * gift comes back through receivedSuccess, which updates the row, shows a receive dialog and
 * reloads. The fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.talsaren.zhenhaowan.ui.games.giftlist;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GiftAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.ActiveGiftLiteBean;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.GiftBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.bean.GroupGiftItemBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.RefreshGiftDetailEvent;
import com.talsaren.zhenhaowan.util.RefreshGiftsEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.dialog.RichDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupedGiftListFragment extends SimpleFragment<GroupedGiftListPresenter> implements GroupedGiftListContract.View {


    public static final String PARAM_KEY_GAME_IMAGE = "PARAM_KEY_GAME_IMAGE";
    public static final String PARAM_KEY_GAME_ID = "PARAM_KEY_GAME_ID";
    public static final String PARAM_KEY_GIFT_TITLE = "PARAM_KEY_GIFT_TITLE";
    public static final String PARAM_KEY_GIFT_TYPE = "PARAM_KEY_GIFT_TYPE";
    public static final int PARAM_KEY_GIFT_HOT = 1;
    public static final int PARAM_KEY_GIFT_RECOMMEND = 2;
    @BindView(R.id.view_main)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.tb)
    AppBarLayout mAppBarLayout;
    private int gameId;
    private String imageUrl;
    private GiftAdapter mAdapter;
    private int type;
    /**
     * Set when a gift row is clicked; showGifts posts a RefreshGiftDetailEvent for the gift with
     * this id. It stays 0 until the first click.
     */
    private int iSelectedGiftId;//当前选中的礼包id
    /**
     * Set when no title argument was given; it selects the item layout and removes the list
     * padding.
     */
    boolean isFromGameDetail;
    private String gameName;
    /**
     * Stays false until the first onPause, so onResume does not repeat the first load that
     * onEnterAnimationEnd makes.
     */
    private boolean reloadOnResume;

    public GroupedGiftListFragment() {
    }

    /**
     * Sets a game id, so this instance loads data.
     */
    public static GroupedGiftListFragment newInstance(int gameId, String gameImg, String title) {
        Bundle args = new Bundle();
        args.putInt(PARAM_KEY_GAME_ID, gameId);
        args.putString(PARAM_KEY_GAME_IMAGE, gameImg);
        args.putString(PARAM_KEY_GIFT_TITLE, title);
        GroupedGiftListFragment fragment = new GroupedGiftListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * giftType 1=热销礼包2=推荐礼包
     */
    public static GroupedGiftListFragment newInstance2(int giftType, String title) {
        // Leaves the game id out. Bundle.getInt then returns 0, and refresh, loadMore and the
        // event handlers never call the presenter.
        Bundle args = new Bundle();
        args.putInt(PARAM_KEY_GIFT_TYPE, giftType);
        args.putString(PARAM_KEY_GIFT_TITLE, title);
        GroupedGiftListFragment fragment = new GroupedGiftListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getInt(PARAM_KEY_GAME_ID);
            type = getArguments().getInt(PARAM_KEY_GIFT_TYPE);
        }
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before it touches the view; it is true only while the fragment
        // is added.
        return isAdded();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_list_no_title;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        // A title means a standalone page with a toolbar. Without one, the list is treated as
        // embedded in game detail and the app bar is hidden.
        if (!TextUtils.isEmpty(getArguments().getString(PARAM_KEY_GIFT_TITLE))) {
            initToolBar(view, getArguments().getString(PARAM_KEY_GIFT_TITLE), R.mipmap.ic_black_left_arrow);
        } else {
            isFromGameDetail = true;
            mAppBarLayout.setVisibility(View.GONE);
        }
        imageUrl = getArguments().getString(PARAM_KEY_GAME_IMAGE);
        initRecyclerView();
        // EventBus throws if a subscriber registers twice, so the check guards against repeated
        // initView calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setGameInfo(String imgUrl, String name) {
        // initView reassigns imageUrl from the arguments, so a call made before initView loses the
        // image it sets.
        imageUrl = imgUrl;
        gameName = name;
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        int mResourceId = isFromGameDetail ? R.layout.item_gift_with_shape_new : R.layout.item_gift_with_margin;
        if (isFromGameDetail) {
            rvList.setPadding(0, 0, 0, 0);
        }
        // Starts with no data; the loading view below stays until data or an error replaces it.
        mAdapter = new GiftAdapter(mResourceId, null);
        mAdapter.bindToRecyclerView(rvList);
        mAdapter.setOnLoadMoreListener(this::loadMore, rvList);
        // Turns load-more off while the rows don't fill the page.
        mAdapter.disableLoadMoreIfNotFullPage(rvList);
        // view types 0 and 2 are ignored; type 1 uses gift type 1, all others gift type 0
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (mAdapter.getItemViewType(position)) {
                case 0:
                case 2:
                    break;
                case 1:
                    if (view.getId() == R.id.button) {//按钮点击
                        mPresenter.receiveGift(
                                mAdapter.getData().get(position).getItem().getGiftId(),
                                1
                        );
                    }
                    break;
                default:
                    if (view.getId() == R.id.button) {//按钮点击
                        mPresenter.receiveGift(
                                mAdapter.getData().get(position).getItem().getGiftId(),
                                0
                        );
                    }
                    break;
            }
        });
        // Header rows (view types 0 and 2) and rows without an item are ignored. View type 1 opens
        // detail with gift type 1, and any other type opens it with 0.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int giftType;
            switch (mAdapter.getItemViewType(position)) {
                case 0:
                case 2:
                    return;
                case 1:
                    giftType = 1;
                    break;
                default:
                    giftType = 0;
                    break;
            }
            GroupGiftItemBean giftBean = mAdapter.getData().get(position);
            if (giftBean.getItem() == null) {
                return;
            }
            iSelectedGiftId = giftBean.getItem().getGiftId();
            // The fragment does not start the detail page itself; it posts the page on EventBus
            // for a subscriber to start.
            EventBus.getDefault().post(
                    new StartBrotherEvent(
                            GiftDetailFragment.newInstance(
                                    iSelectedGiftId,
                                    giftType,
                                    false
                            )
                    )
            );
        });
        pullToRefresh(swipeLayout);
        mAdapter.setEmptyView(getLoadingView(rvList));
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
        swipeLayout.finishRefresh();
        mAdapter.setEmptyView(getEmptyView(rvList, "暂无礼包，敬请期待"));
    }

    @Override
    public void getRefreshData() {
        refresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void refreshEvent(RefreshGiftsEvent event) {
        if (gameId != 0) {
            mPresenter.loadAllGift(gameId);
        }
    }

    @Override
    public void showNetworkError(String data) {
        LyToast.showLyToast(data, LyToast.ToastType.ERROR);
    }


    @Override
    public void showGifts(List<GiftsBean> data) {
        swipeLayout.finishRefresh();
        // An empty result clears the rows already shown and swaps in the empty view.
        if (data.isEmpty()) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getEmptyView(rvList, "暂无礼包，敬请期待"));
            return;
        }
        // Any gift that matches the last clicked id is posted, so an open detail page can refresh
        // from the new data.
        for (GiftBean g : data) {
            if (g.getGiftId() == iSelectedGiftId) {
                EventBus.getDefault().post(new RefreshGiftDetailEvent(g));
            }
        }
        // Builds one header row, then one row per gift, with the header name cleared on item rows.
        List<GroupGiftItemBean> list = new ArrayList<>();
        GroupGiftItemBean itemBean = new GroupGiftItemBean();
        itemBean.setHeaderName("普通礼包");
        list.add(itemBean);
        for (GiftsBean giftBean : data) {
            itemBean = new GroupGiftItemBean();
            itemBean.setItem(giftBean);
            itemBean.setHeaderName(null);
            list.add(itemBean);
        }
        mAdapter.setNewData(list);

    }

    /**
     * Each page adds its own "普通礼包" header row, so two appended pages produce two headers.
     */
    @Override
    public void showMoreGifts(List<GiftsBean> data) {
        swipeLayout.finishRefresh();
        List<GroupGiftItemBean> list = new ArrayList<>();
        GroupGiftItemBean itemBean = new GroupGiftItemBean();
        itemBean.setHeaderName("普通礼包");
        list.add(itemBean);
        for (GiftsBean giftBean : data) {
            itemBean = new GroupGiftItemBean();
            itemBean.setItem(giftBean);
            itemBean.setHeaderName(null);
            list.add(itemBean);
        }
        mAdapter.addData(list);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showMoreActiveGifts(List<ActiveGiftLiteBean> data) {
        swipeLayout.finishRefresh();
        List<GroupGiftItemBean> list = new ArrayList<>();
        GroupGiftItemBean itemBean = new GroupGiftItemBean();
        itemBean.setHeaderName("活动礼包");
        list.add(itemBean);
        for (ActiveGiftLiteBean giftBean : data) {
            itemBean = new GroupGiftItemBean();
            itemBean.setItem(giftBean);
            itemBean.setHeaderName(null);
            list.add(itemBean);
        }
        mAdapter.addData(list);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showAllGift(List<GroupGiftItemBean> data) {
        if (data.size() == 0) {
            mAdapter.setNewData(null);
            showErrMsg("");
        } else {
            mAdapter.setNewData(data);
            mAdapter.loadMoreComplete();
        }
        setEnableLoadMore(false);
        swipeLayout.finishRefresh();
    }

    @Override
    public void setEnableLoadMore(boolean state) {
        // Only false has an effect, which ends load-more on the adapter. True does nothing here,
        // and the adapter may still be null before initView.
        if (!state && mAdapter != null) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void receivedSuccess(int giftId, BaseGiftReceiveResponseBean info) {
        GiftBean tempBean = null;
        for (GroupGiftItemBean temp : mAdapter.getData()) {
            GiftBean bean = temp.getItem();
            // A GiftsBean match gets used +1, received set to 1, and ends the scan. An
            // ActiveGiftLiteBean match gets used +1 and isReceived set to -1, and the scan goes on,
            // so a later match replaces tempBean.
            if (bean != null && bean instanceof GiftsBean && bean.getGiftId() == giftId) {
                bean.setUsed(bean.getUsed() + 1);
                ((GiftsBean) bean).setReceived(1);
                tempBean = bean;
                break;
            }
            if (bean != null && bean instanceof ActiveGiftLiteBean && bean.getGiftId() == giftId) {
                bean.setUsed(bean.getUsed() + 1);
                ((ActiveGiftLiteBean) bean).setIsReceived(ActiveGiftLiteBean.RECEIVED_STATE_UN_RECEIVE_HAS_RECEIVED);
                tempBean = bean;
            }
        }
        // The whole list is redrawn whether or not a row matched.
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new GiftDetailFragment.GiftEvent());
        // With no matching row, no dialog is shown and the list is not reloaded.
        if (tempBean == null) return;

        // The game data of the matched gift feeds the dialog and the download action.
        BaseGameBean baseGameBean = new BaseGameBean(tempBean.getGameId(), tempBean.getGameName(),
                tempBean.getGameIcon(), tempBean.getSize(), tempBean.getDownload());

        DialogFactory.showGiftReceiveDialog(getActivity(), info, baseGameBean, new RichDialog.GiftReceiveListener() {
            @Override
            public void click(String type) {
                // Dialog actions are matched by button label. Install and launch parse
                // info.getGameId() with Integer.parseInt, which throws NumberFormatException for a
                // non-numeric id.
                if (TextUtils.equals(type, "下载游戏")) {
                    DownloadTaskManager.getInstance().startTaskPure(baseGameBean, true);
                } else if (TextUtils.equals(type, "安装游戏")) {
                    DownloadTaskManager.getInstance().installTask(Integer.parseInt(info.getGameId()));
                } else if (TextUtils.equals(type, "启动游戏")) {
                    DownloadTaskManager.getInstance().launchApp(Integer.parseInt(info.getGameId()));
                }
            }
        });
        // Reloads from the server so counts and claim states match what the server stores.
        refresh();
    }

    @Override
    public void showReceivedError(String data) {
        LyToast.showLyToast(data, LyToast.ToastType.ERROR);
    }

    private void loadMore() {
        // Runs the same full load as refresh; showAllGift then replaces the data and ends
        // load-more.
        if (gameId != 0) {
            mPresenter.loadAllGift(gameId);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after an earlier onPause, which cancelled any pending requests.
        if (reloadOnResume) {
            refresh();
        }
    }

    //首次进入
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first load of the page starts here, once the enter animation has finished.
        refresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void refresh() {
        if (gameId != 0) {//来自游戏详情的礼包
            mPresenter.loadAllGift(gameId);
        }

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops pending requests while the fragment is paused and marks the list for reload on the
        // next resume.
        mPresenter.unsubscribe();
        reloadOnResume = true;
    }

    @Override
    public String getPageName() {
        return "礼包列表";
    }

    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        // Like refresh, this reloads only when gameId is not 0.
        if (event.requestCode == 30 && event.resultCode == Activity.RESULT_OK && gameId != 0) {
            mPresenter.loadAllGift(gameId);
        }
    }


}
