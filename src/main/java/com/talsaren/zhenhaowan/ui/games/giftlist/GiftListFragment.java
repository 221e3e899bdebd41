/*
 * Shows a list of gift packs, either for one game (non-zero gameId) or for one category (non-zero
 * type, hot sale or recommended), with the mode fixed by the fragment arguments read in onCreate.
 * The presenter loads data and calls back into the view methods. Game gifts are wrapped into
 * GroupGiftItemBean rows of GiftAdapter, while each category result swaps a new GiftsAdapter1 or
 * GiftsAdapter2 onto the same RecyclerView. refresh and loadMore both route to loadGifts or
 * loadGiftList, with gameId checked first. Claiming a gift updates the matching local row, posts a
 * GiftEvent and opens a result dialog, and EventBus stays registered from initView until
 * onDestroy.
 */
package com.talsaren.zhenhaowan.ui.games.giftlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GiftAdapter;
import com.talsaren.zhenhaowan.adapter.GiftsAdapter1;
import com.talsaren.zhenhaowan.adapter.GiftsAdapter2;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.GiftBean;
import com.talsaren.zhenhaowan.bean.GiftRecommendBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.bean.GroupGiftItemBean;
import com.talsaren.zhenhaowan.bean.HotSaleGiftBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailFragment;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailPresenter;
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

/**
 * 礼包列表，按游戏或按类型（热销礼包、推荐礼包）加载
 */
public class GiftListFragment extends SimpleFragment<GiftListPresenter> implements GiftListContract.View {

    /**
     * Category codes stored under PARAM_KEY_GIFT_TYPE and passed on as type to loadGiftList; an
     * absent key reads back as 0, which means no category.
     */
    public static final int PARAM_KEY_GIFT_HOT = 1;
    public static final int PARAM_KEY_GIFT_RECOMMEND = 2;
    /**
     * Bundle keys; both factories write the title key, and initView uses an empty title to decide
     * that the list is embedded in a game detail page.
     */
    public static final String PARAM_KEY_GAME_ID = "PARAM_KEY_GAME_ID";
    public static final String PARAM_KEY_GIFT_TYPE = "PARAM_KEY_GIFT_TYPE";
    public static final String PARAM_KEY_GAME_IMAGE = "PARAM_KEY_GAME_IMAGE";
    public static final String PARAM_KEY_GIFT_TITLE = "PARAM_KEY_GIFT_TITLE";

    /**
     * Set only in onCreate; any non-zero value puts the fragment in per-game mode, which takes
     * precedence over type in refresh and loadMore.
     */
    private int gameId;
    private String gameName;
    private String imageUrl;
    private GiftAdapter mAdapter;//礼包列表，带GameId
    GiftsAdapter1 mGiftsAdapter;//热销礼包
    GiftsAdapter2 mGiftsAdapter2;//推荐礼包

    /**
     * Set in initView before initRecyclerView reads it to pick the row layout, so that order must
     * hold.
     */
    boolean isFromGameDetail;//是否从游戏详情进入
    @BindView(R.id.view_main)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.tb)
    AppBarLayout mAppBarLayout;
    private int type;
    /**
     * Gift id of the last tapped row in any of the adapters; showGifts compares against it to push
     * fresh data to the detail page that tap opened.
     */
    private int iSelectedGiftId;

    /**
     * Per-game factory; passing a null or empty gameTitle makes initView hide the app bar and
     * treat the list as embedded.
     */
    public static GiftListFragment newInstance(int gameId, String gameImage, String gameTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_KEY_GAME_ID, gameId);
        bundle.putString(PARAM_KEY_GAME_IMAGE, gameImage);
        bundle.putString(GiftListFragment.PARAM_KEY_GIFT_TITLE, gameTitle);
        GiftListFragment fragment = new GiftListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Category factory; no game id is stored, so gameId stays 0 and type alone drives loading.
     */
    public static GiftListFragment newInstance2(int giftType, String giftTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_KEY_GIFT_TYPE, giftType);
        bundle.putString(GiftListFragment.PARAM_KEY_GIFT_TITLE, giftTitle);
        GiftListFragment fragment = new GiftListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so a per-game instance ends up with type 0
        // and a category instance with gameId 0.
        if (getArguments() != null) {
            gameId = getArguments().getInt(PARAM_KEY_GAME_ID);
            type = getArguments().getInt(PARAM_KEY_GIFT_TYPE);
        }
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is attached to an activity.
        return this.isAdded();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // getArguments() is used without a null check here, so the fragment has to be built
        // through one of the factories.
        if (!TextUtils.isEmpty(getArguments().getString(PARAM_KEY_GIFT_TITLE))) {
            initToolBar(view, getArguments().getString(PARAM_KEY_GIFT_TITLE), R.mipmap.ic_black_left_arrow);
        } else {
            isFromGameDetail = true;
            mAppBarLayout.setVisibility(View.GONE);
        }
        imageUrl = getArguments().getString(PARAM_KEY_GAME_IMAGE);

        initRecyclerView();
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setGameInfo(String icon, String name) {
        imageUrl = icon;
        gameName = name;
    }

    private void initRecyclerView() {
        //初始化礼包Adapter
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        int layoutId;
        // Embedded lists use the shaped row and drop the RecyclerView padding; standalone lists
        // use the row with margins.
        if (isFromGameDetail) {
            layoutId = R.layout.item_gift_with_shape;
            rvList.setPadding(0, 0, 0, 0);
        } else {
            layoutId = R.layout.item_gift_with_margin;
        }
        // Starts with no data; binding to rvList lets the later load-more and empty-view calls
        // attach to that view.
        mAdapter = new GiftAdapter(layoutId, null);
        mAdapter.bindToRecyclerView(rvList);

        mAdapter.setOnLoadMoreListener(this::loadMore, rvList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the claim button reacts; the presenter reports back through receivedSuccess or
            // showReceivedError.
            if (view.getId() == R.id.button) {
                mPresenter.receiveGift(mAdapter.getData()
                        .get(position).getItem().getGiftId());
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Recorded before opening the detail page so that a later showGifts can post refreshed
            // data for this gift.
            iSelectedGiftId = mAdapter.getData().get(position).getItem().getGiftId();
            EventBus.getDefault().post(new StartBrotherEvent(GiftDetailFragment.newInstance(iSelectedGiftId, 0, false)));
        });
        pullToRefresh(swipeLayout);
        // The loading view stays until showGifts or showErrMsg replaces it.
        mAdapter.setEmptyView(getLoadingView(rvList));
    }

    @Override
    public void showErrMsg(String errMsg) {
        // Also stops the refresh spinner and marks load-more failed on every adapter that exists;
        // the category adapters stay null until their first result arrives.
        super.showErrMsg(errMsg);
        swipeLayout.finishRefresh();
        mAdapter.setEmptyView(getEmptyView(rvList, "暂无礼包，敬请期待"));
        mAdapter.loadMoreFail();
        if (mGiftsAdapter != null)
            mGiftsAdapter.loadMoreFail();
        if (mGiftsAdapter2 != null)
            mGiftsAdapter2.loadMoreFail();
    }

    @Override
    public void getRefreshData() {
        refresh();
    }

    @Override
    public void onDestroy() {
        // Presenter subscriptions are released before the EventBus unregister, so no pending load
        // calls back into a fragment that is being destroyed.
        mPresenter.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void refreshEvent(RefreshGiftsEvent event) {
        // Category lists ignore this event; the game list reloads from its first page, since false
        // is passed as the load-more flag.
        if (gameId != 0) {
            mPresenter.loadGifts(false, gameId);
        }
    }

    @Override
    public void showNetworkError(String errMsg) {
        LyToast.showLyToast(errMsg, LyToast.ToastType.ERROR);
    }

    @Override
    public void showGifts(List<GiftsBean> gifts) {
        swipeLayout.finishRefresh();
        // On an empty result the previous rows are cleared and the empty view is set;
        // the detail page is not notified.
        if (gifts.isEmpty()) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getEmptyView(rvList, "暂无礼包，敬请期待"));
            return;
        }
        //通知详情页刷新当前选中的礼包
        for (GiftsBean gift1 : gifts) {
            if (gift1.getGiftId() == iSelectedGiftId) {
                EventBus.getDefault().post(new RefreshGiftDetailEvent(gift1));
            }
        }
        // GiftAdapter holds GroupGiftItemBean rows; a null header keeps the list flat, with no
        // group titles.
        List<GroupGiftItemBean> orderedList = new ArrayList<>();
        for (GiftsBean gift : gifts) {
            GroupGiftItemBean groupGiftItemBean = new GroupGiftItemBean();
            groupGiftItemBean.setItem(gift);
            groupGiftItemBean.setHeaderName(null);
            orderedList.add(groupGiftItemBean);
        }
        mAdapter.setNewData(orderedList);
        // Turns load-more off when the first page does not fill the screen, so loadMore does not
        // fire straight after a short result.
        mAdapter.disableLoadMoreIfNotFullPage(rvList);
    }

    @Override
    public void showMoreGifts(List<GiftsBean> gifts) {
        // Appends one page using the same wrapping as showGifts; loadMoreComplete lets the adapter
        // ask for the next page.
        List<GroupGiftItemBean> orderedList = new ArrayList<>();
        for (GiftsBean gift : gifts) {
            GroupGiftItemBean groupGiftItemBean = new GroupGiftItemBean();
            groupGiftItemBean.setItem(gift);
            groupGiftItemBean.setHeaderName(null);
            orderedList.add(groupGiftItemBean);
        }
        mAdapter.addData(orderedList);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // Only a false value acts, by ending load-more on every adapter that exists; true changes
        // nothing.
        if (!enable) {
            if (mAdapter != null)
                mAdapter.loadMoreEnd();
            if (mGiftsAdapter != null)
                mGiftsAdapter.loadMoreEnd();
            if (mGiftsAdapter2 != null)
                mGiftsAdapter2.loadMoreEnd();
        }
    }

    @Override
    public void receivedSuccess(int giftId, GiftDetailPresenter.GiftReceive info) {
        //更新本地，ui-按钮文字
        GiftBean gift = null;
        // The instanceof check is needed because rows are typed as GiftBean, and only GiftsBean
        // has setReceived; on a match used goes up by one (for example 5 to 6) and received
        // becomes 1.
        for (GroupGiftItemBean bean : mAdapter.getData()) {
            GiftBean item = bean.getItem();
            if (null != item && item instanceof GiftsBean && item.getGiftId() == giftId) {
                item.setUsed(item.getUsed() + 1);
                ((GiftsBean) item).setReceived(1);
                gift = item;
                break;
            }
        }
        // The hot and recommend lists hold their gifts directly, in their own adapter.
        List<? extends GiftsBean> typeGifts = mGiftsAdapter != null ? mGiftsAdapter.getData()
                : mGiftsAdapter2 != null ? mGiftsAdapter2.getData() : new ArrayList<GiftsBean>();
        for (GiftsBean item : typeGifts) {
            // The null check skips this loop when the game list already matched and limits it to
            // the first matching category gift.
            if (gift == null && item.getGiftId() == giftId) {
                item.setUsed(item.getUsed() + 1);
                item.setReceived(1);
                gift = item;
            }
        }
        // Refreshes whichever adapter rvList currently holds, which is mAdapter or the category
        // adapter that replaced it.
        rvList.getAdapter().notifyDataSetChanged();
        // The claim event is posted even when no local row matched.
        EventBus.getDefault().post(new GiftDetailFragment.GiftEvent());//发布礼包领取事件

        // Without a local match there is no game data for the dialog, so it is skipped.
        if (gift == null) return;
        //弹出领取结果dialog
        BaseGameBean baseGameBean = new BaseGameBean(gift.getGameId(),
                gift.getGameName(), gift.getGameIcon(), gift.getSize(), gift.getDownload());
        DialogFactory.showGiftReceiveDialog(getActivity(), info, baseGameBean, new RichDialog.GiftReceiveListener() {
            @Override
            public void click(String btnStr) {
                //处理弹出框按钮点击事件
                if (TextUtils.equals(btnStr, "下载游戏")) {
                    DownloadTaskManager.getInstance().startTaskPure(baseGameBean, true);
                } else if (TextUtils.equals(btnStr, "安装游戏")) {
                    DownloadTaskManager.getInstance().installTask(Integer.parseInt(info.getGameId()));
                } else if (TextUtils.equals(btnStr, "启动游戏")) {
                    //跳转游戏
                    DownloadTaskManager.getInstance().launchApp(Integer.parseInt(info.getGameId()));
                }
            }
        });
    }

    @Override
    public void showReceivedError(String errMsg) {
        LyToast.showLyToast(errMsg, LyToast.ToastType.ERROR);
    }

    @Override
    public void showMoreHotSaleGiftList(List<HotSaleGiftBean.DataBean.ListBean> giftList) {
        // Requires an earlier showHotSaleGiftList, which creates mGiftsAdapter.
        mGiftsAdapter.addData(giftList);
        mGiftsAdapter.loadMoreComplete();
    }

    @Override
    public void showMoreRecommendGiftList(List<GiftRecommendBean.DataBean.ListBean> giftList) {
        // Requires an earlier showRecommendGiftList, which creates mGiftsAdapter2.
        mGiftsAdapter2.addData(giftList);
        mGiftsAdapter2.loadMoreComplete();
    }

    @Override
    public void showHotSaleGiftList(List<HotSaleGiftBean.DataBean.ListBean> gifts) {
        swipeLayout.finishRefresh();
        // Each first-page result builds a new adapter from that list, so pages appended earlier
        // are dropped and listeners are attached again.
        mGiftsAdapter = new GiftsAdapter1(R.layout.item_gift_with_margin, gifts);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(null);
        // From here on rvList shows the hot-sale adapter instead of mAdapter, and item clicks,
        // claims and load-more go through it.
        rvList.setAdapter(mGiftsAdapter);
        mGiftsAdapter.setOnLoadMoreListener(this::loadMore, rvList);
        mGiftsAdapter.setOnItemClickListener((adapter, view, position) -> {
            iSelectedGiftId = mGiftsAdapter.getData().get(position).getGiftId();
            EventBus.getDefault().post(new StartBrotherEvent(GiftDetailFragment.newInstance(iSelectedGiftId, 0, false)));
        });
        mGiftsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.button) {
                    mPresenter.receiveGift(mGiftsAdapter.getData().get(position).getGiftId());
                }
            }
        });
        mGiftsAdapter.setOnLoadMoreListener(this::loadMore, rvList);
        mGiftsAdapter.disableLoadMoreIfNotFullPage(rvList);
    }

    @Override
    public void showRecommendGiftList(List<GiftRecommendBean.DataBean.ListBean> gifts) {
        swipeLayout.finishRefresh();
        // Same flow as showHotSaleGiftList, using the recommended-gift adapter.
        mGiftsAdapter2 = new GiftsAdapter2(R.layout.item_gift_with_margin, gifts);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(null);
        rvList.setAdapter(mGiftsAdapter2);
        mGiftsAdapter2.setOnLoadMoreListener(this::loadMore, rvList);
        mGiftsAdapter2.setOnItemClickListener((adapter, view, position) -> {
            iSelectedGiftId = mGiftsAdapter2.getData().get(position).getGiftId();
            EventBus.getDefault().post(new StartBrotherEvent(GiftDetailFragment.newInstance(iSelectedGiftId, 0, false)));
        });
        mGiftsAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.button) {
                    mPresenter.receiveGift(mGiftsAdapter2.getData().get(position).getGiftId());
                }
            }
        });
        mGiftsAdapter2.setOnLoadMoreListener(this::loadMore, rvList);
        mGiftsAdapter2.disableLoadMoreIfNotFullPage(rvList);
    }

    private void loadMore() {
        // Requests the next page for the mode set in onCreate; when gameId and type are both 0, no
        // request is made.
        if (gameId != 0) {
            mPresenter.loadGifts(true, gameId);
        } else if (type != 0) {
            mPresenter.loadGiftList(true, type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first load starts when the enter animation ends, not in onCreate or initView.
        refresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    private void refresh() {
        // Passes false as the load-more flag so the presenter loads the first page, which then
        // arrives in showGifts or a category show method.
        if (gameId != 0) {
            mPresenter.loadGifts(false, gameId);
        } else if (type != 0) {
            mPresenter.loadGiftList(false, type);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Presenter subscriptions are released in onDestroy, so a load in flight survives a pause.
    }

    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        if (event.requestCode == 30) {
            int resultCode = event.resultCode;
        }
        // Runs for every FragmentResultEvent whatever its request code, and reloads the shown
        // list.
        refresh();
    }


    @Override
    public String getPageName() {
        return "礼包列表";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_no_title;
    }

}
