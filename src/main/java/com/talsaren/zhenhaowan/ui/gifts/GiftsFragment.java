/*
 * Runs the gift center page: a toolbar with search and my-gifts buttons above a pull-to-refresh
 * list drawn by GiftMultiAdapter. refresh() empties mListData and asks the presenter for the list.
 * The presenter's section callbacks, or showNullData for an empty section, fill mListData, and
 * requestListFinish puts an entry row in front and hands the rows to the adapter. The EventBus
 * subscription from initView ends in onDestroy, and claim, login and logout events all lead back
 * to refresh().
 */
package com.talsaren.zhenhaowan.ui.gifts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GiftMultiAdapter;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.GiftBean;
import com.talsaren.zhenhaowan.bean.GiftRecommendBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.bean.HotGiftBean;
import com.talsaren.zhenhaowan.bean.HotSaleGiftBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.ui.beanmail.BeanMallFragment;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailFragment;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailPresenter;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListedGameFragment;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponFragment;
import com.talsaren.zhenhaowan.ui.search.SearchFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.MyGiftFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.RefreshGiftDetailEvent;
import com.talsaren.zhenhaowan.util.RefreshGiftsEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.dialog.RichDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 礼包中心
 *
 */

public class GiftsFragment extends SimpleFragment<GiftsPresenter> implements GiftsContract.View {
    /**
     * Values of the type argument of receivedSuccess. Only TYPE_GIFT_HOTSALE is tested, so any
     * other value searches the recommended lists.
     */
    public static final int TYPE_GIFT_HOTSALE = 1;
    public static final int TYPE_GIFT_RECOMMEND = 2;

    /**
     * Section rows collected from presenter callbacks since the last refresh: hot gifts at index
     * 0, hot-sale gifts at index 1 and recommended gifts appended at the end.
     */
    List<GiftRecommendBean.DataBean.ListBean> mListData = new ArrayList<>();


    /**
     * Rows given to the adapter: the entry row followed by mListData. requestListFinish clears and
     * refills this list each time.
     */
    List<GiftRecommendBean.DataBean.ListBean> tempList = new ArrayList<>();

    @BindView(R.id.rv_gift)
    RecyclerView rvGifts;
    @BindView(R.id.layout_swiper)
    SmartRefreshLayout swipeLayout;
    Toolbar toolbar;
    private GiftMultiAdapter mAdapter;

    /**
     * showGifts posts a detail refresh for every gift whose ID equals this value.
     */
    private int iSelectedGiftId; // 当前选中的礼包编号

    public static GiftsFragment newInstance() {
        return new GiftsFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);

    }

    @Override
    protected void initView(View view) {
        toolbar = initToolBar(view, "福利");
        toolbar.inflateMenu(R.menu.toolbar_menu_gift);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Menu item 0 gets the search icon and item 1 the my-gifts icon, in the order
        // toolbar_menu_gift inflates them. Each icon is looked up inside the item's own inflated
        // action view.
        MenuItem actionItem = toolbar.getMenu().getItem(0);
        actionItem.setActionView(R.layout.layout_download_badge);
        ImageView image = actionItem.getActionView().findViewById(R.id.icon);
        image.setImageDrawable(getResources().getDrawable(R.mipmap.ic_search_white));


        MenuItem actionItem2 = toolbar.getMenu().getItem(1);
        actionItem2.setActionView(R.layout.layout_notice_badge);
        ImageView image2 = actionItem2.getActionView().findViewById(R.id.icon);
        image2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_gifts_mys));

        actionItem.getActionView().setOnClickListener(v -> startFragment(SearchFragment.newInstance(1)));

        // A user who is not logged in gets an error toast and the login page, which receives the
        // top fragment's page name; the cast requires that fragment to be a BaseFragment.
        actionItem2.getActionView().setOnClickListener(v -> {
            if (UserManager.isLogined()) {
                startFragment(MyGiftFragment.newInstance());
            } else {
                LyToast.showLyToast("请先登录", LyToast.ToastType.ERROR);
                startFragment(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName()));
            }
        });

        initRecyclerView();
        // EventBus throws on a second register of the same subscriber, and initView can run again
        // for a recreated view while this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Each call builds a new adapter, binds it to rvGifts and sets its click listener.
     * loginResponse calls it again, which replaces both. The adapter is given mPresenter.
     */
    private void initRecyclerView() {
        rvGifts.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GiftMultiAdapter(mPresenter);
        mAdapter.bindToRecyclerView(rvGifts);
        pullToRefresh(swipeLayout);

        swipeLayout.setEnableRefresh(true);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The activity-package and cash-coupon pages open through a StartBrotherEvent
                    // on the bus, not through startFragment. The bean mall below requires login
                    // first.
                    case R.id.ll_welfare_activity_package:
                        EventBus.getDefault().post(new StartBrotherEvent(ActiveGiftsListedGameFragment.newInstance()));
                        break;
                    case R.id.ll_welfare_cash_coupon:
                        EventBus.getDefault().post(new StartBrotherEvent(CashCouponFragment.newInstance()));
                        break;
                    case R.id.ll_welfare_ledou_mall:
                        if (UserManager.isLogined()) {
                            startFragment(BeanMallFragment.newInstance());
                        } else {
                            LyToast.showLyToast("请先登录", LyToast.ToastType.ERROR);
                            startFragment(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName()));
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the page becomes visible, the list jumps back to the top.
        rvGifts.scrollToPosition(0);
    }

    /**
     * receivedSuccess posts this event too, so a claim made on this page also reloads this list.
     */
    @Subscribe
    public void refreshGiftCount(GiftDetailFragment.GiftEvent event) {
        refresh();
    }

    @Override
    public void onDestroy() {
        // Presenter subscriptions are dropped before the bus unregisters and the base teardown
        // runs.
        mPresenter.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getRefreshData() {
        refresh();
    }

    @Override
    public void showErrMsg(String text) {
        super.showErrMsg(text);
        // Besides the base error handling, this stops the refresh animation and sets the "no
        // gifts" empty view.
        swipeLayout.finishRefresh();
        mAdapter.setEmptyView(getEmptyView(rvGifts, "暂无礼包，敬请期待"));
    }

    @Override
    public void showNetworkError(String error) {
        LyToast.showLyToast(error, LyToast.ToastType.ERROR);
    }

    @Override
    public void showGifts(List<GiftsBean> newsData) {

        // There is no break, so every gift with a matching ID posts its own event.
        for (GiftBean giftBean : newsData) {
            if (giftBean.getGiftId() == iSelectedGiftId) {
                EventBus.getDefault().post(new RefreshGiftDetailEvent(giftBean));
            }
        }

    }

    @Override
    public void showMoreGifts(List<GiftsBean> newsData) {
        LogUtils.d("showMoreGifts");
    }

    @Override
    public void receivedSuccess(int giftId, GiftDetailPresenter.GiftReceive info, int type) {// 领取成功

        // Stays null when no row holds giftId, and the dialog then receives a null game.
        BaseGameBean baseGameBean = null;

        // These are the rows built in requestListFinish. The null checks below skip any row that
        // has no list of the searched kind.
        List<GiftRecommendBean.DataBean.ListBean> giftRecommendBeanList = mAdapter.getData();


        // Example: claiming hot-sale gift 7 walks every row's hot-sale list, finds gift 7, raises
        // its used count by one and marks it received.
        if (type == TYPE_GIFT_HOTSALE) {
            for (GiftRecommendBean.DataBean.ListBean bean : giftRecommendBeanList) {
                // 礼包详情
                List<HotSaleGiftBean.DataBean.ListBean> hotSaleGiftBeanLists = bean.getHotSaleGiftList();
                if (hotSaleGiftBeanLists != null) {
                    for (HotSaleGiftBean.DataBean.ListBean hotSaleGiftsBean : hotSaleGiftBeanLists) {
                        // 设置礼包领取数
                        if (hotSaleGiftsBean.getGiftId() == giftId) {
                            hotSaleGiftsBean.setUsed(hotSaleGiftsBean.getUsed() + 1);
                            hotSaleGiftsBean.setReceived(1);//已领取
                            baseGameBean = new BaseGameBean(hotSaleGiftsBean.getGameId(), hotSaleGiftsBean.getGameName(), hotSaleGiftsBean.getGameIcon(), hotSaleGiftsBean.getSize(), hotSaleGiftsBean.getDownload());
                            // break leaves only the inner loop. The outer loop continues through
                            // the remaining rows, so the same ID in another row is counted too,
                            // and baseGameBean ends up as the last match.
                            break;
                        }
                    }
                }
            }
        } else {
            for (GiftRecommendBean.DataBean.ListBean bean : giftRecommendBeanList) {
                // 礼包详情
                List<GiftRecommendBean.DataBean.ListBean> giftRecommendBeanLists = bean.getRecommendList();
                if (giftRecommendBeanLists != null) {
                    for (GiftRecommendBean.DataBean.ListBean giftsBean : giftRecommendBeanLists) {
                        // 设置礼包领取数
                        if (giftsBean.getGiftId() == giftId) {
                            giftsBean.setUsed(giftsBean.getUsed() + 1);
                            giftsBean.setReceived(1);//已领取
                            baseGameBean = new BaseGameBean(giftsBean.getGameId(), giftsBean.getGameName(), giftsBean.getGameIcon(), giftsBean.getSize(), giftsBean.getDownload());
                            break;
                        }
                    }
                }
            }
        }

        // The rows were changed in place, so a full notify is needed to redraw them.
        mAdapter.notifyDataSetChanged();

        // The listener can only capture an effectively final variable, and baseGameBean is
        // reassigned inside the loops above.
        BaseGameBean finalBaseGameBean = baseGameBean;
        DialogFactory.showGiftReceiveDialog(getActivity(), info, baseGameBean, new RichDialog.GiftReceiveListener() {
            @Override
            public void click(String btnText) {
                // The button label picks the action. Download uses the game taken from the row.
                // Install and launch parse the game ID string from info, so a non-numeric ID
                // throws NumberFormatException.
                if (TextUtils.equals(btnText, "下载游戏")) {// 下载游戏
                    DownloadTaskManager.getInstance().startTaskPure(finalBaseGameBean, true);
                } else if (TextUtils.equals(btnText, "安装游戏")) { // 安装游戏
                    DownloadTaskManager.getInstance().installTask(Integer.parseInt(info.getGameId()));
                } else if (TextUtils.equals(btnText, "启动游戏")) { // 启动游戏
                    DownloadTaskManager.getInstance().launchApp(Integer.parseInt(info.getGameId()));
                }
            }
        });


        // This fragment subscribes to GiftEvent itself in refreshGiftCount, so posting it here
        // also calls refresh() and reloads the list after the local update.
        EventBus.getDefault().post(new GiftDetailFragment.GiftEvent());
    }

    @Override
    public void showReceivedError(String error) {
        LyToast.showLyToast(error, LyToast.ToastType.ERROR);
    }

    @Override
    public void showHotGiftList(List<HotGiftBean.DataBean.ListBean> data) {
        //热门礼包
        GiftRecommendBean.DataBean.ListBean enterBean = new GiftRecommendBean.DataBean.ListBean();
        // Inserted at index 0, so the hot row comes first even if another section arrived before
        // it.
        enterBean.setHotGiftList(data);
        mListData.add(0, enterBean);
    }

    @Override
    public void showHotSaleGiftList(List<HotSaleGiftBean.DataBean.ListBean> data) {
        // 热销礼包
        GiftRecommendBean.DataBean.ListBean beanConcern = new GiftRecommendBean.DataBean.ListBean();
        beanConcern.setHotSaleGiftList(data);
        // List.add(1, …) needs at least one row already in mListData, or it throws
        // IndexOutOfBoundsException, so this relies on the hot row being added first.
        mListData.add(1, beanConcern);
    }

    @Override
    public void showRecommendGiftList(List<GiftRecommendBean.DataBean.ListBean> data) {
        // 推荐礼包
        GiftRecommendBean.DataBean.ListBean beanConcern = new GiftRecommendBean.DataBean.ListBean();
        beanConcern.setRecommendList(data);
        // Recommended gifts always go at the end of the section rows.
        mListData.add(beanConcern);
    }

    @Override
    public void showNullData(int pos) {

        // Uses the same positions as the show methods, so an empty section's placeholder row sits
        // where its filled row would.
        if (pos == 0) {
            //热门礼包
            GiftRecommendBean.DataBean.ListBean enterBean = new GiftRecommendBean.DataBean.ListBean();
            enterBean.setHotGiftList(Collections.emptyList());
            mListData.add(0, enterBean);
        } else if (pos == 1) {
            // 热销礼包
            GiftRecommendBean.DataBean.ListBean beanConcern = new GiftRecommendBean.DataBean.ListBean();
            beanConcern.setHotSaleGiftList(Collections.<HotSaleGiftBean.DataBean.ListBean>emptyList());
            mListData.add(1, beanConcern);
        } else {
            GiftRecommendBean.DataBean.ListBean beanConcern = new GiftRecommendBean.DataBean.ListBean();
            beanConcern.setRecommendList(Collections.<GiftRecommendBean.DataBean.ListBean>emptyList());
            mListData.add(beanConcern);
        }
    }

    @Override
    public void requestListFinish() {
        // Stops the pull-to-refresh animation once the presenter reports the list load as
        // finished.
        swipeLayout.finishRefresh();
        tempList.clear();


        // 入口
        GiftRecommendBean.DataBean.ListBean enterBean = new GiftRecommendBean.DataBean.ListBean();
        // The entry row has no gift list; the flag lets the adapter tell it apart from section
        // rows.
        enterBean.setEnter(true);

        tempList.add(enterBean);

        tempList.addAll(mListData);

        // The adapter receives tempList itself, and the next call clears and refills that same
        // list.
        mAdapter.setNewData(tempList);


    }

    @Override
    public void setEnableLoadMore(boolean enable) {

    }

    private void refresh() {
        // When offline, no request is sent, mListData keeps its rows and the network error view is
        // set.
        if (NetworkUtils.isConnected()) {
            mAdapter.setEmptyView(getLoadingView(rvGifts));

            // Cleared before the request so the section callbacks rebuild from an empty list;
            // without this, rows from the last load would stay and sections would repeat.
            mListData.clear();
            mPresenter.loadGiftList();
        } else {
            mAdapter.setEmptyView(getNetErrorView(rvGifts));
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs on lazy init, not in initView.
        refresh();
    }


    @Subscribe
    public void loginResponse(FragmentResultEvent response) {
        if (response != null) {

            // A login or logout rebuilds the adapter and reloads the list.
            if (response.resultCode == RESULT_OK) {
                if (response.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS ||
                        response.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS) {
                    initRecyclerView();
                    refresh();
                }
            }

        }
    }


    @Subscribe
    public void refreshEvent(RefreshGiftsEvent refreshEvent) {
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();

        // The network error view is only set while the adapter holds no items, so a filled list
        // stays visible. Load-more is marked failed either way.
        if (mAdapter.getItemCount() <= 0) {
            mAdapter.setEmptyView(getNetErrorView(rvGifts));
        }
        mAdapter.loadMoreFail();
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    private void loadMore() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gifts;
    }

    @Override
    public String getPageName() {
        return "礼包中心";
    }
}
