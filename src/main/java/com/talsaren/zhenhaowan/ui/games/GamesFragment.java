/*
 * Builds the home feed screen. It is a vertical list whose adapter holds game columns as items,
 * with five headers: an image banner, a row of entry buttons, an ad grid, a recommendation card
 * and a horizontal recommendation row. Its footers are a four-column recommendation grid and a
 * back-to-top button. The presenter is injected in initInject and started in onLazyInitView, then
 * calls back into the contract methods here, which fill each header, collect columns into
 * mGameData and publish them to the adapter in requestListFinish. Refresh requests, login results
 * and retry buttons clear mGameData and ask the presenter to reload. Download state arrives as
 * EventBus events, received between the register call in initView and the unregister call in
 * onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.games;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.talsaren.zhenhaowan.GlideApp;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameAdsAdapter;
import com.talsaren.zhenhaowan.adapter.GameRecommend421Adapter;
import com.talsaren.zhenhaowan.adapter.GameRecommendAdapter;
import com.talsaren.zhenhaowan.adapter.GamesAdapter1;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.BannerBean;
import com.talsaren.zhenhaowan.bean.BaseHomeTicketListBean;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.bean.GameRecommendBean;
import com.talsaren.zhenhaowan.bean.HomeAdBean;
import com.talsaren.zhenhaowan.bean.HomeGameColumnBean;
import com.talsaren.zhenhaowan.bean.RecommendGameBean;
import com.talsaren.zhenhaowan.bean.UpdateResponseBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.support.download.RefreshEventManager;
import com.talsaren.zhenhaowan.ui.download.DownloadMgrFragment;
import com.talsaren.zhenhaowan.ui.games.bt.MainBTGameFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.games.gamespecial.GameSpecialFragment;
import com.talsaren.zhenhaowan.ui.games.news.NewsFragment;
import com.talsaren.zhenhaowan.ui.games.reserve.GameReserveFragment;
import com.talsaren.zhenhaowan.ui.games.todaygame.MainTodayGameFragment;
import com.talsaren.zhenhaowan.ui.search.SearchFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.NoticeAndNewsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.NoticeDetialFragment;
import com.talsaren.zhenhaowan.util.BitmapUtils;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.RefreshShareEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.GameRecommend421GridSpacingItemDecoration;
import com.talsaren.zhenhaowan.view.MyRelativeLayout;
import com.talsaren.zhenhaowan.view.WrapContentLinearLayoutManager;
import com.talsaren.zhenhaowan.view.banner.LYBannerView;
import com.talsaren.zhenhaowan.view.banner.LYViewHolder;
import com.talsaren.zhenhaowan.view.dialog.AdDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the games contract: GamesPresenter (mPresenter, injected in initInject) pushes
 * results into the overridden show methods, and the fragment calls back into the presenter for
 * loads, badge counts and update cancellation.
 */
public class GamesFragment extends SimpleFragment<GamesPresenter> implements GamesContract.View {


    public static final int REFRESH_WHEN_STATE_CHANGE = 0; //状态更新
    public static final int REFRESH_DOWNLOAD_COUNT = 1;//下载个数
    public static final int REFRESH_DOWNLOAD_COMPLETE = 2;//下载完成刷新
    public static final int REFRESH_PAGE_AFTER_DELETE_FILE = 3;//删除文件后刷新
    public static final int REFRESH_PAGE_AFTER_INSTALLEDORUNINSTALL = 4;//安装或卸载后刷新

    /**
     * Disk-cache key under which loadShareInfo stores the compressed share bitmap; each successful
     * load overwrites the previous entry.
     */
    public static final String KEY_SHARE_IMAGE = "SHARE_IMAGE";

    /**
     * The ad grid, the recommendation row and the recommendation grid below are created in code
     * rather than bound, because they are added to the list adapter as header or footer views.
     */
    RecyclerView mRvAdHeader;

    RecyclerView mRvRecommendHeader;

    RecyclerView mRvRecommendFooter421;


    LYBannerView mMZBanner;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    Toolbar appBarLayout;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_enter)
    ConstraintLayout stickyLayout;

    @BindView(R.id.mrl_root_layout)
    MyRelativeLayout rootLayout;
    /**
     * The entry-button header; the scroll listener in initRecyclerView passes it to
     * UIHelper.isVisibleLocal to decide whether the sticky copy is shown.
     */
    View enterView;
    private TextView tvTaskBadge;
    /**
     * Search hint parts set by showSearchBar(copy, top) and handed to SearchFragment; until the
     * presenter supplies them, search opens with empty strings.
     */
    private String copy = "";
    private String top = "";


    @BindView(R.id.view_enter_bot_line)
    View viewEnterBotLine;
    @BindView(R.id.viewstub)
    ViewStub mViewStub;
    /**
     * View inflated from mViewStub by the first stateNetInvalid call; kept so later calls reuse it
     * instead of inflating the stub a second time.
     */
    private View tempView;
    ConstraintLayout constraintLayout;
    ConstraintLayout constraintLayout421;

    private GamesAdapter1 mGamesAdapter;

    GameRecommendAdapter mGameRecommendAdapter;

    GameAdsAdapter mAdAdapter;

    GameRecommend421Adapter mGameRecommend421Adapter;

    /**
     * Columns gathered for the current load; see requestListFinish for why the adapter is given
     * mList instead.
     */
    private List<HomeGameColumnBean.DataBean.ListBeanX> mGameData = new ArrayList<>();
    private List<HomeGameColumnBean.DataBean.ListBeanX> mList = new ArrayList<>();

    private WrapContentLinearLayoutManager linearManager;

    @BindView(R.id.view_main)
    SmartRefreshLayout swipeLayout;
    private TextView tvBadge;

    /**
     * Each Error/Finish pair belongs to one optional section: Finish becomes true after that
     * section first loads, and Error is cleared on success. The matching show method re-adds the
     * section's views only when both are true.
     */
    boolean isGetRecommendError;
    boolean isGetAdsError;

    boolean isGetRecommendFinish;
    boolean isGetAdsFinish;
    boolean isGetRecommend421Error;
    boolean isGetRecommend421Finish;
    boolean isFresh = false;

    public static GamesFragment newInstance() {
        return new GamesFragment();
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is attached to an activity, which lets the presenter tell
        // whether view calls can still be made.
        return isAdded();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_games;
    }

    @Override
    public String getPageName() {
        return "首页";
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        // The toolbar menu must have at least two items: item 0 gets the download badge layout and
        // item 1 the notice badge layout, each with its own tv_count text view.
        Toolbar toolbar = initToolBar(view, "");
        toolbar.inflateMenu(R.menu.toolbar_menu_icon_1);
        toolbar.setContentInsetsAbsolute(0, 0);
        MenuItem download = toolbar.getMenu().getItem(0);
        download.setActionView(R.layout.layout_download_badge);
        MenuItem item = toolbar.getMenu().getItem(1);
        item.setActionView(R.layout.layout_notice_badge);
        // tvBadge (notices) is updated by showBadge, and tvTaskBadge (downloads) by
        // refreshTaskCount in onSupportVisible and in download-state events.
        tvBadge = item.getActionView().findViewById(R.id.tv_count);
        tvTaskBadge = download.getActionView().findViewById(R.id.tv_count);
        download.getActionView().setOnClickListener(view1 -> {
            MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_CLICK_DOWNLOAD_CENTER");
            startFragment(DownloadMgrFragment.newInstance());
        });
        item.getActionView().setOnClickListener(view1 -> {
            MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_CLICK_MESSAGE_CENTER");
            startFragment(NoticeAndNewsFragment.newInstance());
        });
        showSearchBar();
        initRecyclerView();
        // Registering last means every view and adapter used by the subscriber methods already
        // exists when the first event is delivered.
        EventBus.getDefault().register(this);
    }

    private void showSearchBar() {
        etSearch.clearFocus();
        // Not focusable, so a tap fires the click listener below and opens the search page instead
        // of placing a cursor in this field.
        etSearch.setFocusable(false);
        LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) etSearch.getLayoutParams();
        ps.setMargins(SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14), 0);
        etSearch.setLayoutParams(ps);
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current copy and top values so the search page starts with the same
                // hint data shown here.
                EventBus.getDefault().post(new StartBrotherEvent(SearchFragment.newInstance(copy, top)));

                MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_CLICK_SEARCH");
            }
        });
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_small);
        etSearch.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        etSearch.setCompoundDrawablePadding(8);

    }

    @Override
    public void setEnableLoadMore(boolean enableLoadMore) {

    }

    @Override
    public void showTicketDialog(BaseHomeTicketListBean bean) {
        DialogFactory.showHomeTicketDialog(getContext(), bean.getAmount(), bean.getList());
    }

    @Override
    public void showSearchBar(String copy, String top) {
        this.copy = copy;
        this.top = top;
        // The hint is copy followed by top in Chinese quotes; for example copy "Try " and top
        // "Chess" gives Try “Chess”.
        etSearch.setHint(copy + "“" + top + "”");
    }

    @Override
    public void showBadge(int size) {
        // Zero hides the badge entirely instead of showing "0"; any other count, including a
        // negative one, is shown as text.
        if (size != 0) {
            tvBadge.setVisibility(View.VISIBLE);
            tvBadge.setText(size + "");
        } else {
            tvBadge.setVisibility(View.GONE);
        }

    }

    @Override
    public void showErrMsg(String message) {
        super.showErrMsg(message);
        // Ends a running pull-to-refresh animation and replaces the loading view with the empty
        // view, so the list does not keep spinning after a failure.
        swipeLayout.finishRefresh();
        mGamesAdapter.setEmptyView(getEmptyView(rvList));
    }


    private void initRecyclerView() {
        linearManager = new WrapContentLinearLayoutManager(getContext());
        rvList.setLayoutManager(linearManager);

        mGamesAdapter = new GamesAdapter1(mPresenter);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setAdapter(mGamesAdapter);
        // No off-screen cache, so rows scrolled back into view are bound again and reflect
        // download or reservation changes made meanwhile.
        rvList.setItemViewCacheSize(0);

        //banner
        mGamesAdapter.addHeaderView(initBannerHeaderView());
        // btn title

        mGamesAdapter.addHeaderView(initEnterHeader());

        // Order fixes the footer sequence: the recommendation card and grid are added before the
        // back-to-top view, so that view stays last.
        addRecommendFooter421();
        // feetView
        mGamesAdapter.addFooterView(initFootView());
        mGamesAdapter.getFooterLayout().setBackgroundColor(Color.WHITE);


        // Header order follows the add calls: banner, entry buttons, ad grid, recommendation card,
        // recommendation row.
        addAdHeader();

        addRecommendHeader();

        pullToRefresh(swipeLayout);

        // The loading view shows until requestListFinish supplies data; the animation below is
        // started on that same empty view.
        mGamesAdapter.setEmptyView(getLoadingView(rvList));
        mGamesAdapter.setHeaderFooterEmpty(true, false);

        final Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.home_header_translate);
        mGamesAdapter.getEmptyView().startAnimation(anim);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Position 0 is the banner header, so from the moment it scrolls off, the sticky
                // entry bar and its bottom line appear. They also appear while
                // UIHelper.isVisibleLocal reports true for the entry header.
                if (UIHelper.isVisibleLocal(enterView) || firstVisibleItemPosition >= 1) {
                    stickyLayout.setVisibility(View.VISIBLE);
                    viewEnterBotLine.setVisibility(View.VISIBLE);
                } else {
                    stickyLayout.setVisibility(View.GONE);
                    viewEnterBotLine.setVisibility(View.GONE);
                }
            }
        });

    }

    private View initBannerHeaderView() {
        // Inflated against the list's parent only to get layout params; attach is false because
        // the adapter, not that parent, will hold the view.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_banner, (ViewGroup) rvList.getParent(), false);
        mMZBanner = headView.findViewById(R.id.banner);
        mMZBanner.setIndicatorRes(R.drawable.dot_banner_indicator, R.drawable.dot_banner_indicator_select);
        RelativeLayout bannerHeaderLayout = headView.findViewById(R.id.banner_header_view);
        ViewGroup.LayoutParams lp = bannerHeaderLayout.getLayoutParams();
        // Banner height is fixed at 169 dp regardless of the layout file's own value.
        lp.height = UIHelper.dp2px(169);
        bannerHeaderLayout.setLayoutParams(lp);

        return headView;
    }


    private View initEnterHeader() {
        // btn title
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup headGames = (ViewGroup) inflater.inflate(R.layout.layout_main_header2, (ViewGroup) rvList.getParent(), false);
        enterView = headGames;
        // Needs at least four children in layout_main_header2; each of the first four routes its
        // click through handleClick by view id, as the sticky bar's @OnClick does.
        for (int i = 0; i < 4; i++) {
            headGames.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick(v.getId());

                }
            });

        }
        return headGames;
    }

    private void addAdHeader() {
        mRvAdHeader = new RecyclerView(getActivity());
        // Three-column grid with 10 dp side padding and a 30 spacing value passed to
        // SpacingItemDecoration; the adapter is set later in showHomeAd.
        mRvAdHeader.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        mRvAdHeader.setBackgroundColor(Color.WHITE);
        mRvAdHeader.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvAdHeader.addItemDecoration(new SpacingItemDecoration(30, 0));

        mGamesAdapter.addHeaderView(mRvAdHeader);

    }

    private void addRecommendHeader() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_recommend, (ViewGroup) rvList.getParent(), false);
        mRvRecommendHeader = view.findViewById(R.id.rv_game_recommend);

        // Clears any decorations already attached so only the first-item offset below applies.
        while (mRvRecommendHeader.getItemDecorationCount() > 0) {
            mRvRecommendHeader.removeItemDecorationAt(0);
        }
        //为第一个添加左边距
        mRvRecommendHeader.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                int left = 0;
                int right = 0;
                // Only the first item gets an 8 dp left inset; every item gets zero right, top and
                // bottom offsets.
                if (itemPosition == 0) {
                    left = SizeUtils.dp2px(8);
                }
                outRect.set(left, 0, right, 0);
            }
        });
        constraintLayout = view.findViewById(R.id.card_recmd);

        ((ViewGroup) mRvRecommendHeader.getParent()).removeView(mRvRecommendHeader);
        ((ViewGroup) constraintLayout.getParent()).removeView(constraintLayout);
        // The row and card are detached from their inflated parent first because a view that still
        // has a parent cannot be added to another one; they become two separate headers.
        mRvRecommendHeader.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mGamesAdapter.addHeaderView(constraintLayout);
        mGamesAdapter.addHeaderView(mRvRecommendHeader);

    }

    private void addRecommendFooter421() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_recommend, (ViewGroup) rvList.getParent(), false);
        mRvRecommendFooter421 = view.findViewById(R.id.rv_game_recommend);

        while (mRvRecommendFooter421.getItemDecorationCount() > 0) {
            mRvRecommendFooter421.removeItemDecorationAt(0);
        }
        // The decoration gets the usable width: screen width minus the 22 dp margins set below on
        // both sides, e.g. a 1080 px screen at density 3 gives 1080 − 2×66 = 948 px.
        GameRecommend421GridSpacingItemDecoration layoutInfo = new GameRecommend421GridSpacingItemDecoration(ScreenUtils.getScreenWidth() - UIHelper.dp2px(22) * 2);
        mRvRecommendFooter421.addItemDecoration(layoutInfo);
        constraintLayout421 = view.findViewById(R.id.card_recmd);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("你可能感兴趣");
        ((ViewGroup) mRvRecommendFooter421.getParent()).removeView(mRvRecommendFooter421);
        ((ViewGroup) constraintLayout421.getParent()).removeView(constraintLayout421);
        // Four-column vertical grid; unlike the header row, this copy of the layout is retitled
        // and laid out as a grid.
        mRvRecommendFooter421.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));

        // The cast requires the row's params, kept from its place in layout_game_recommend, to be
        // LinearLayout params; any other type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRvRecommendFooter421.getLayoutParams();
        layoutParams.leftMargin = UIHelper.dp2px(22);
        layoutParams.rightMargin = UIHelper.dp2px(22);
        mRvRecommendFooter421.setLayoutParams(layoutParams);

        mGamesAdapter.addFooterView(constraintLayout421);
        mGamesAdapter.addFooterView(mRvRecommendFooter421);

    }


    @Override
    public void getRefreshData() {
        refresh();
    }


    private void handleClick(int viewId) {
        // Unknown ids fall through without action; each handled id opens its page and then logs an
        // analytics event.
        switch (viewId) {
            case R.id.tv_bt:
                startFragment(MainBTGameFragment.newInstance());
                MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_CLICK_TODAY_BT_GAME");
                break;
            case R.id.tv_game_reserve:
                startFragment(GameReserveFragment.newInstance());
                MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_CLICK_GAME_RESERVE");
                break;
            case R.id.tv_game_topic:
                startFragment(GameSpecialFragment.newInstance());
                MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_CLICK_TODAY_GAME_SPECIAL");
                break;
            case R.id.tv_today_new_game:
                startFragment(MainTodayGameFragment.newInstance());
                MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_CLICK_TODAY_NEW_GAMES");
                break;
            default:
                break;
        }
    }

    private View initFootView() {
        RelativeLayout markView = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        markView.setLayoutParams(textParams);
        markView.setGravity(Gravity.CENTER);
        // Padding is 6 dp on the sides, 20 dp above and 30 dp below the back-to-top button.
        int h = SizeUtils.dp2px(6);
        int v1 = SizeUtils.dp2px(20);
        int v2 = SizeUtils.dp2px(30);
        markView.setPadding(h, v1, h, v2);

        TextView textView = new TextView(getActivity());
        textView.setText("返回顶部");
        textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_back_top), null, null, null);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_gray_round));
        textView.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(10));
        // Scrolls to adapter position 0, the banner header, through the same layout manager the
        // list uses.
        textView.setOnClickListener(view -> linearManager.scrollToPosition(0));
        markView.addView(textView);
        return markView;
    }


    @Override
    public void showBanners(List<BannerBean> bannerBeans) {

        //banner 点击事件
        mMZBanner.setBannerPageClickListener((view, position) -> {
            // The listener reads the list passed to this call, so a later showBanners call
            // replaces both the pages and the list the clicks read.
            if (bannerBeans.isEmpty()) {
                return;
            }
            BannerBean bannerBean = bannerBeans.get(position);
            if (!ObjectUtils.isNotEmpty(bannerBean)) {
                return;
            }
            int typeId = bannerBean.getTypeId();
            // Type 1 opens NewsFragment with the banner's title and url; type 2 opens game details
            // only when targetId is positive. Zero, negative and other types do nothing.
            if (typeId <= 0) {
                return;
            }
            switch (typeId) {
                case 1:
                    Map<String, String> map = new HashMap<>();
                    map.put("LYAPP_BANNER_ITEM_CLICK_TITLE", bannerBean.getTitle());
                    MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_BANNER_ITEM_CLICK", map);
                    EventBus.getDefault().post(new StartBrotherEvent(NewsFragment.newInstance(bannerBean.getTitle(), bannerBean.getUrl(), 0)));

                    break;
                case 2:
                    int targetId = bannerBean.getTargetId();
                    if (targetId <= 0) {
                        return;
                    }
                    Map<String, String> map2 = new HashMap<>();
                    map2.put("LYAPP_BANNER_ITEM_CLICK_TITLE", bannerBean.getTitle());
                    MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_BANNER_ITEM_CLICK", map2);
                    EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(targetId)));
                    break;
                default:
                    break;
            }
        });

        // The factory makes a new BannerViewHolder for each page, which matters because each
        // holder keeps its own ImageView.
        mMZBanner.setPages(bannerBeans, () -> new BannerViewHolder());
        mMZBanner.start();

    }


    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // Hides the whole refreshable list and shows the stubbed offline view; requestListFinish
        // makes the list visible again after a successful reload.
        mGamesAdapter.setEnableLoadMore(false);
        swipeLayout.setVisibility(View.GONE);

        if (tempView == null) {
            tempView = mViewStub.inflate();
        }
        tempView.setVisibility(View.VISIBLE);

        // The retry button is looked up through getView, so nothing is wired if the fragment has
        // no view yet.
        if (getView() == null) return;
        View rootView = getView().findViewById(R.id.view_id_after_inflate2);
        ((TextView) rootView.findViewById(R.id.retry)).setOnClickListener(view -> {
            // Retry repeats onRetry's steps and also hides the offline panel; mGameData is cleared
            // so reloaded columns are not appended to old ones.
            rootView.setVisibility(View.INVISIBLE);
            mGamesAdapter.setEmptyView(getLoadingView(rvList));
            mGameData.clear();
            mPresenter.subscribe();
        });
    }

    @Override
    protected void onRetry() {
        mGamesAdapter.setEmptyView(getLoadingView(rvList));
        mGameData.clear();
        mPresenter.subscribe();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with removeAllObserver in onSupportInvisible; the banner start here is matched by
        // pause in onPause.
        DownloadTaskManager.getInstance().onCreate();
        mMZBanner.start();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        etSearch.setBackground(getResources().getDrawable(R.drawable.shape_search_all_round));
        refreshTaskCount(tvTaskBadge);
        // Badge counts are requested on every return to the screen, so they follow changes made on
        // other pages.
        mPresenter.getBadgeCount();
        // Rows are redrawn only once column data has loaded and initRecyclerView has run; the
        // recommendations only once they have loaded too (they come after the columns, or not at all).
        if (!mGameData.isEmpty()) {
            if (linearManager != null) {
                mGamesAdapter.notifyDataSetChanged();
                if (mGameRecommendAdapter != null) mGameRecommendAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // 下载相关
        DownloadTaskManager.getInstance().removeAllObserver();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first data load starts here, after initView has built every adapter and header the
        // presenter's callbacks will touch.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 图片停止滚动
        mMZBanner.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        // Unregisters from EventBus and stops the presenter before the view goes away, so no event
        // or callback reaches the destroyed views.
        EventBus.getDefault().unregister(this);
        mPresenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void showHomeAd(List<HomeAdBean.DataBean> dataBeans) {
        // A new adapter is built for each result and set on the existing ad grid; a tap opens the
        // notice detail with the item's url and id, ignoring a null item.
        mAdAdapter = new GameAdsAdapter(dataBeans);

        mAdAdapter.setOnItemClickListener((adapter, view1, position) -> {
            HomeAdBean.DataBean item = (HomeAdBean.DataBean) adapter.getItem(position);
            if (item != null)
                startFragment(NoticeDetialFragment.newInstance(item.getUrl(), item.getId()));
        });
        mRvAdHeader.setAdapter(mAdAdapter);

        // Re-adds the ad grid only after it was removed by showRequestError(2) following an
        // earlier success. For example: success, error, success puts it back, while a first load
        // that fails keeps it out.
        if (isGetAdsError && isGetAdsFinish) {
            mGamesAdapter.addHeaderView(mRvAdHeader);
        }
        isGetAdsFinish = true;
        isGetAdsError = false;
    }

    @Override
    public void showRecommend(List<GameRecommendBean.DataBean.ListBean> dataBeans) {
        mGameRecommendAdapter = new GameRecommendAdapter(dataBeans, mPresenter);

        mRvRecommendHeader.setAdapter(mGameRecommendAdapter);
        // An error of type 3 followed by success here re-adds the recommend card and row.
        // showRecommendGame421 keeps its own flags.
        if (isGetRecommendError && isGetRecommendFinish) {
            mGamesAdapter.addHeaderView(constraintLayout);
            mGamesAdapter.addHeaderView(mRvRecommendHeader);
        }
        isGetRecommendFinish = true;
        isGetRecommendError = false;
    }

    @Override
    public void showRecommendGame421(List<RecommendGameBean> dataBeans) {
        mGameRecommend421Adapter = new GameRecommend421Adapter(dataBeans);
        mRvRecommendFooter421.setAdapter(mGameRecommend421Adapter);
        // Same re-add rule as the ads and the recommendation header, applied to the footer card
        // and grid.
        if (isGetRecommend421Error && isGetRecommend421Finish) {
            mGamesAdapter.addFooterView(constraintLayout421);
            mGamesAdapter.addFooterView(mRvRecommendFooter421);
        }
        isGetRecommend421Finish = true;
        isGetRecommend421Error = false;
    }

    @Override
    public void showNetworkError(String msg) {
        // An open load-more spinner is closed first. Pull-to-refresh then stays disabled until the
        // feed loads again.
        if (mGamesAdapter.isLoading()) {
            mGamesAdapter.loadMoreComplete();
        }
        swipeLayout.setEnableRefresh(false);
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
    }

    @Override
    public void showAllColumn(List<HomeGameColumnBean.DataBean.ListBeanX> data) {
        // Appends without clearing; every reload path clears mGameData first, so repeated column
        // callbacks within one load accumulate.
        mGameData.addAll(data);
    }

    @Override
    public void showRequestError(int type) {

        // Type 3 drops the recommendation row and card, and type 2 drops the ad grid. Every other
        // type turns off the empty view and removes all footers, including the back-to-top button.
        if (3 == type) {
            isGetRecommendError = true;
            mGamesAdapter.removeHeaderView(mRvRecommendHeader);
            mGamesAdapter.removeHeaderView(constraintLayout);
        } else if (2 == type) {
            isGetAdsError = true;
            mGamesAdapter.removeHeaderView(mRvAdHeader);
        } else {
            mGameData.addAll(Collections.emptyList());
            mGamesAdapter.isUseEmpty(false);
            mGamesAdapter.removeAllFooterView();
        }
    }

    @Override
    public void requestListFinish() {
        // Also undoes the offline state: the list becomes visible again and pull-to-refresh,
        // disabled by showNetworkError or an offline refresh, is enabled.
        swipeLayout.setVisibility(View.VISIBLE);
        swipeLayout.finishRefresh();
        swipeLayout.setEnableRefresh(true);
        // mGameData is cleared at each refresh and retry and filled by showAllColumn. The adapter
        // gets the separate mList, which is refilled only here, so clearing mGameData does not
        // empty the rows already on screen.
        mList.clear();
        mList.addAll(mGameData);
        mGamesAdapter.setNewData(mList);
    }

    @Override
    public void showPopup(GamesPresenter.ResponseBean body) {
        // Shows the pop-up with the target id and image url taken from the presenter's response.
        new AdDialog(getContext(), body.getTargetId(), body.getImgUrl()).show();
    }

    @OnClick({R.id.tv_bt, R.id.tv_game_topic, R.id.tv_game_reserve, R.id.tv_today_new_game})
    void clickEnter(View v) {
        handleClick(v.getId());
    }


    @Override
    public void showUpdateDialog(UpdateResponseBean updateInfo, int updateId) {
        DialogFactory.showUpdateDialog(getContext(), updateInfo, () -> {
            // Cancelling the update dialog reports the same updateId back to the presenter.
            mPresenter.cancelUpdate(updateId);
        });
    }

    @Override
    public void showGameSubscribe(boolean isSubscribe, int gameId, String msg) {
        // The dialog is shown before the search, whether or not the game is found in the list.
        DialogFactory.showReserveSuccessDialog(getActivity(), msg);
        List<HomeGameColumnBean.DataBean.ListBeanX> gamesList = mGamesAdapter.getData();
        for (HomeGameColumnBean.DataBean.ListBeanX bean : gamesList) {
            // Columns without a game list are skipped; every game matching gameId in any column is
            // marked reserved, and the adapter is redrawn once for each match.
            if (bean.getList() == null) {
                continue;
            }
            List<HomeGameColumnBean.DataBean.ListBeanX.ListBean> gameList = bean.getList();
            for (HomeGameColumnBean.DataBean.ListBeanX.ListBean item : gameList) {
                if (item.getGameId() == gameId) {
                    item.setIsReserve(1);
                    mGamesAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void loadShareInfo(String url) {
        ImageLoader.getInstance().loadImage(getActivity(),
                url,
                new ImageLoader.getImageListener() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        // Only successful loads are cached, compressed by BitmapUtils; a failed
                        // load leaves any earlier cached image in place.
                        Bitmap zoomBitmap = BitmapUtils.compressImage(resource);
                        CacheDiskUtils.getInstance().put(KEY_SHARE_IMAGE, zoomBitmap);
                    }

                    @Override
                    public void onError(Drawable placeholder) {

                    }
                });
    }

    @Subscribe
    public void refreshShareInfoEvent(RefreshShareEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(GameDownloadStateEvent event) {
        // Runs on the main thread; RefreshEventManager decides from the event whether to update
        // the download badge, redraw the list, or both.
        new RefreshEventManager().handleRefreshEvent(event, new RefreshEventManager.RefreshCallback() {
            @Override
            public void updateTaskCount() {
                refreshTaskCount(tvTaskBadge);
            }

            @Override
            public void refreshAdapter() {
                mGamesAdapter.notifyDataSetChanged();
            }
        });
    }

    private void refresh() {
        isFresh = true;
        // Load-more is switched off for every refresh, whether online or not.
        mGamesAdapter.setEnableLoadMore(false);
        if (NetworkUtils.isConnected()) {
            // Clearing here is what keeps reloaded columns from being appended to the previous
            // ones; the four loads then run through the presenter.
            mGameData.clear();
            mPresenter.loadBanners();
            mPresenter.loadHomeGames();
            mPresenter.loadSearchGame();
            mPresenter.getBadgeCount();
        } else {
            // When offline, the offline view is shown and pull-to-refresh stays off until a reload
            // finishes.
            stateNetInvalid();
            swipeLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void setFastTouchable(boolean isFastTouchable) {
        // Passes the flag straight to the root layout.
        rootLayout.setFastTouchable(isFastTouchable);
    }

    @Subscribe
    public void loginSuccess(FragmentResultEvent resultEvent) {
        // Login, logout and cancelled-order results trigger a full refresh; any other request code
        // is ignored.
        if (resultEvent.requestCode == com.talsaren.zhenhaowan.Constants.RESULT_CODE_USER_LOGIN_SUCCESS ||
                resultEvent.requestCode == com.talsaren.zhenhaowan.Constants.RESULT_CODE_USER_LOGOUT_SUCCESS ||
                resultEvent.requestCode == com.talsaren.zhenhaowan.Constants.RESULT_CODE_CANCEL_ORDERED_GAME) {
            refresh();
        }
    }


    /**
     * Builds and fills one banner page; the holder keeps the ImageView from createView so onBind
     * can load into it.
     */
    public static class BannerViewHolder implements LYViewHolder<BannerBean> {

        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // Inflated with no parent, so the page's root view takes no layout params from the
            // banner container.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean data) {
            String image = data.getImage();

            // Corners are rounded by 6 dp on all sides with no margin, and the placeholder shows
            // until the image loads.
            int radius = SizeUtils.dp2px(6);
            int margin = 0;
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL));

            GlideApp.with(context)
                    .load(image)
                    .apply(options)
                    .placeholder(R.mipmap.ic_default_profile)
                    .into(mImageView);
        }

    }
}
