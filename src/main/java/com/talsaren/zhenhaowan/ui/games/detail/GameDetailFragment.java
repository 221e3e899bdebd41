/*
 * Shows one game's detail page: the header with name, icon, tags, screenshots and discounts, plus
 * reserve and download buttons, with a pager that holds a DetailFragment for the same game. The
 * game id comes from the arguments set by newInstance and is read in onCreate. initView builds the
 * toolbar, the screenshot list and the pager, and registers on EventBus. The page fills in only
 * when a sticky DetailFragment.DetailEvent reaches showDetailInfo. That call also creates the
 * DetailDownloadCenter, which later events and onResume refresh. onDestroy unregisters and drops
 * the sticky event.
 */
package com.talsaren.zhenhaowan.ui.games.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameDetailPagerAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.CashCouponBean;
import com.talsaren.zhenhaowan.bean.GameDetailBean;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.RefreshEventManager;
import com.talsaren.zhenhaowan.support.download.core.DetailDownloadCenter;
import com.talsaren.zhenhaowan.ui.download.DownloadMgrFragment;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponListFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.RefreshDownloadStateEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.MyRelativeLayout;
import com.talsaren.zhenhaowan.view.MyViewHolder;
import com.talsaren.zhenhaowan.view.dialog.ShowImageDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is injected through initInject and later handles reservations. The contract
 * callbacks are subscribeSuccess, showNetworkError and setFastTouchable.
 */
public class GameDetailFragment extends SimpleFragment<GameDetailPresenter> implements
        GameDetailContract.View {
    /**
     * initView reads this argument key back into imageUrl; newInstance(int) stores null under it.
     */
    public static final String PARAM_KEY_GAME_IMAGE = "PARAM_KEY_GAME_IMAGE";
    public static final String PARAM_KEY_GAME_SIZE = "PARAM_KEY_GAME_SIZE";
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.view_main)
    CoordinatorLayout mainLayout;
    @BindView(R.id.btn_download_control)
    LYProgressButton btnDownLoadBottom;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv_screenshot)
    RecyclerView rvScreenshot;
    @BindView(R.id.tv_tag1)
    TextView tvGameTag1;
    @BindView(R.id.tv_tag2)
    TextView tvGameTag2;
    @BindView(R.id.tv_tag3)
    TextView tvGameTag3;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.detail_empty)
    ConstraintLayout layoutEmpty;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_subject)
    TextView tvSubject;

    /**
     * Offline error layout, inflated at most once by stateNetInvalid and kept in tempView, because
     * a ViewStub cannot be inflated a second time.
     */
    @BindView(R.id.viewstub_detail)
    ViewStub stub;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.ll_discount_simple)
    LinearLayout llDiscountSimple;
    @BindView(R.id.tv_discount_simple)
    TextView tvDiscountSimple;
    @BindView(R.id.open_test_layout)
    LinearLayout testLayout;
    @BindView(R.id.linear_download)
    RelativeLayout llDownload;
    @BindView(R.id.tv_game_type)
    TextView tvGameType;
    @BindView(R.id.tv_game_subject)
    TextView tvGameSubject;
    @BindView(R.id.ll_type_subject_size)
    LinearLayout llTypeSubjectSize;
    @BindView(R.id.dotted_line1)
    View dottedLine1;
    @BindView(R.id.vp_game_detail)
    ViewPager vpGameDetail;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.mrl_root_layout)
    MyRelativeLayout rootLayout;
    @BindView(R.id.tv_discount_first_recharge)
    TextView tvDiscountFirst;
    @BindView(R.id.tv_discount_lasted_recharge)
    TextView tvDiscountLasted;
    @BindView(R.id.ll_discount2)
    LinearLayout llDiscount2;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;

    @BindView(R.id.layout_discount)
    LinearLayout discountLayout;

    @BindView(R.id.constrain_discount)
    LinearLayout constrainDiscount;

    @BindView(R.id.tv_open_test_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_open_type)
    TextView tvOpenType;
    @BindView(R.id.cl_discount)
    ConstraintLayout clDiscount;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.iv_icon_game_special_discount)
    ImageView ivIconGameSpecialDiscount;
    @BindView(R.id.rl_coupon_line)
    RelativeLayout rlCouponLine;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.tv_coupon_tips)
    TextView tvCouponTips;
    @BindView(R.id.tv_coupon_list)
    TextView tvCouponList;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.btn_reserve)
    Button btnReserve;

    /**
     * 任务列表小圆点
     */
    TextView tvTaskBadge;


    /**
     * Taken from the "GAME_ID" argument in onCreate. It stays 0 if the fragment was created
     * without arguments.
     */
    private int gameid;

    private ScreenshotAdapter mAdapter;
    private View tempView;

    /**
     * Stays null until the first DetailEvent arrives, which is why every refresh path checks it
     * with ObjectUtils first.
     */
    private DetailDownloadCenter downloadCenter;

    @BindColor(R.color.orange)
    int orange;
    @BindColor(R.color.gray_light)
    int gray;

    /**
     * Set in showDetailInfo. Before that it is null, so reserveGame and subscribeSuccess test it
     * before use.
     */
    GameDetailBean detailBean;

    String textSubscibeGame;

    private List<Fragment> fragments;

    /**
     * True while the toolbar shows the game name, so the offset listener calls setTitle only when
     * the state actually flips.
     */
    boolean mIsShowName = false;

    private boolean isRequestSuccess = false;

    private boolean hasNewGame = false;

    private String imageUrl;

    /**
     * Copied from the event in showDetailInfo. While it is null, the collapsed toolbar keeps the
     * default title.
     */
    private String mGamename;

    private int isReserve;

    /**
     * Passes null for both the image URL and the size, so those argument keys hold null.
     */
    public static GameDetailFragment newInstance(int gameId) {
        return newInstance(gameId, null, null);
    }

    /**
     * Packs all three values into the arguments Bundle, so they survive fragment recreation by the
     * framework.
     */
    public static GameDetailFragment newInstance(int gameId, String imageUrl, String gameSize) {
        Bundle bundle = new Bundle();
        bundle.putInt("GAME_ID", gameId);
        bundle.putString(PARAM_KEY_GAME_IMAGE, imageUrl);
        bundle.putString(PARAM_KEY_GAME_SIZE, gameSize);
        GameDetailFragment fragment = new GameDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the id keeps its default of 0, and any later request uses that id.
        if (getArguments() != null) {
            gameid = getArguments().getInt("GAME_ID");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_detail_new;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Prefers a custom TextView with id toolbar_title inside the toolbar layout, falling back to
     * the Toolbar's built-in title.
     */
    private void setTitle(Toolbar toolbar, String title) {
        if (toolbar.findViewById(R.id.toolbar_title) != null) {
            ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        } else {
            toolbar.setTitle(title);
        }
    }


    /**
     * Runs after the views are bound. The page starts in a placeholder state and is swapped for
     * real content only by showDetailInfo.
     */
    @Override
    protected void initView(View rootView) {
        hideSoftInput();
        // The empty layout acts as the loading placeholder until data arrives; showDetailInfo
        // hides it again.
        layoutEmpty.setVisibility(View.VISIBLE);
        // When offline, the main content and the bottom download bar are hidden, and
        // stateNetInvalid shows the retry layout instead.
        if (!NetworkUtils.isConnected()) {
            mainLayout.setVisibility(View.GONE);
            llDownload.setVisibility(View.GONE);
            stateNetInvalid();
        }
        Toolbar mToolbar = initToolBar(rootView, "游戏详情", R.mipmap.ic_black_left_arrow);
        mToolbar.inflateMenu(R.menu.toolbar_menu_icon_1);
        mToolbar.setContentInsetsAbsolute(0, 0);
        // The first menu item gets the download badge layout, whose tv_count view becomes the task
        // badge. The second item is hidden.
        final MenuItem item = mToolbar.getMenu().getItem(0);
        item.setActionView(R.layout.layout_download_badge);
        tvTaskBadge = item.getActionView().findViewById(R.id.tv_count);
        mToolbar.getMenu().getItem(1).setVisible(false);
        item.getActionView().setOnClickListener(v -> startFragment(DownloadMgrFragment.newInstance()));
        initRecyclerView();

        // getArguments() is not null-checked here. This relies on the fragment having been built
        // through newInstance, which always sets a Bundle.
        imageUrl = getArguments().getString(PARAM_KEY_GAME_IMAGE);

        // EventBus throws if the same subscriber registers twice, so this guard keeps a rebuilt
        // view from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if ((mToolbar.getHeight() + mLinearLayout.getHeight() - ConvertUtils.dp2px(74)) - appBarLayout.getHeight() + rlCouponLine.getHeight() >= verticalOffset) {
                    if (mGamename != null && !mIsShowName) {
                        setTitle(mToolbar, mGamename);
                        mIsShowName = true;
                    }
                } else {
                    if (mIsShowName) {
                        setTitle(mToolbar, "游戏详情");
                        mIsShowName = false;
                    }
                }

                // Full expansion always resets to the default title, even if the branch above just
                // set the name in the same callback.
                if (verticalOffset == 0) {
                    setTitle(mToolbar, "游戏详情");
                    mIsShowName = false;
                }
            }
        });

    }

    /**
     * Sets up the horizontal screenshot strip and the detail pager. Both are created once per
     * view, before any game data exists; the adapter starts with null data.
     */
    private void initRecyclerView() {
        mAdapter = new ScreenshotAdapter(R.layout.item_image_120_200, null);
        rvScreenshot.setLayoutManager(new LinearLayoutManager(getActivity().getApplication(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter.bindToRecyclerView(rvScreenshot);

        // Nested scrolling is turned off so the horizontal list does not interfere with the
        // coordinator layout's collapsing behaviour.
        rvScreenshot.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Created on the first tap and reused for later taps, with show(position) opening at
            // the tapped screenshot.
            ShowImageDialog dialog;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dialog == null) {
                    dialog = new ShowImageDialog(getContext(), mAdapter.getData());
                }
                dialog.show(position);
            }
        });

        // The pager holds a single DetailFragment for this game id. The "详情" and "礼包" titles are
        // passed to the adapter alongside it.
        fragments = new ArrayList<>();
        DetailFragment detailFragment = DetailFragment.newInstance(gameid);
        fragments.add(detailFragment);


        GameDetailPagerAdapter adapter = new GameDetailPagerAdapter(mActivity, getChildFragmentManager(), fragments, new String[]{"详情", "礼包"});

        vpGameDetail.setAdapter(adapter);
        // With one page, the offscreen limit of 1 keeps the detail page alive whichever page is
        // current.
        vpGameDetail.setOffscreenPageLimit(1);
        customTabLayout(adapter);

    }

    private void customTabLayout(GameDetailPagerAdapter adapter) {

    }


    /**
     * Refreshes the download badge count each time this fragment becomes visible again, for
     * example after returning from the download manager.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshTaskCount(tvTaskBadge);
    }

    /**
     * Sticky delivery means an event posted before this fragment registered is still handed over
     * on register. So the order between the detail request finishing and initView does not matter.
     */
    @Subscribe(sticky = true)
    public void showDetailInfo(DetailFragment.DetailEvent event) {
        // Swaps the placeholder for the real content and reveals the download bar that initView
        // may have hidden while offline.
        mainLayout.setVisibility(View.VISIBLE);
        llDownload.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);


        GameDetailBean game = event.getGame();

        tvCouponTips.setVisibility(View.GONE);
        tvGameName.setText(game.getGameName());
        mGamename = game.getGameName();
        ImageLoader.getInstance().displayActImage(game.getIcon(), ivAvatar);
        tvType.setText(game.getType());
        tvGameType.setText(game.getType());

        tvGameSubject.setText(game.getSubject());

        tvSize.setText(game.getSize());
        tvSubject.setText(game.getSubject());

        // Must be assigned before showDiscountInfo and the coupon lines below, since those format
        // their text from detailBean rather than from the local game.
        detailBean = game;
        mAdapter.setNewData(game.getScreenshots());

        // Tags are comma-separated, and at most three are shown. For example, "RPG,卡牌,休闲,挂机" fills
        // the three tag views with the first three and drops "挂机". Without tags, the publicity
        // text is shown instead.
        if (!TextUtils.isEmpty(game.getTag())) {
            String[] tags = game.getTag().split(",");
            TextView[] tvArrays = {tvGameTag1, tvGameTag2, tvGameTag3};
            for (int i = 0; i < tags.length && i < tvArrays.length; i++) {
                tvArrays[i].setVisibility(View.VISIBLE);
                tvArrays[i].setText(tags[i]);
            }
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(game.getPublicity());
        }

        showDiscountInfo(game);

        showGameDownloadState(game);

        tvCouponList.setText(detailBean.getCouponList());
        tvCouponCount.setText(detailBean.getCouponCount() + "张");

        // Reports the page entry to the analytics service, with the game name as the single
        // parameter.
        Map<String, String> map = new HashMap<>();
        map.put("LYAPP_PARAM_GAME_NAME", detailBean.getGameName());
        MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_GAME_DETAIL_ENTER", map);
    }

    /**
     * isReserve 0 means the game can be reserved. A value of 1 means it is already reserved: the
     * button is hidden if downloading is allowed, otherwise it stays disabled as "已预约". Any other
     * value hides the button. A new DetailDownloadCenter replaces any previous one on every call.
     */
    private void showGameDownloadState(GameDetailBean game) {

        if (game.getIsReserve() == 0) {
            btnReserve.setEnabled(true);
            btnReserve.setVisibility(View.VISIBLE);
        } else if (game.getIsReserve() == 1) {
            if (game.getGetDownload() == 1) {
                btnReserve.setEnabled(false);
                btnReserve.setVisibility(View.GONE);
            } else {
                btnReserve.setEnabled(false);
                btnReserve.setVisibility(View.VISIBLE);
                btnReserve.setText("已预约");
            }
        } else {
            btnReserve.setVisibility(View.GONE);
        }

        downloadCenter = new DetailDownloadCenter(getActivity(), game, btnDownLoadBottom);
        downloadCenter.updateButtonState();
    }

    /**
     * Opens the cash coupon list for this game by posting a StartBrotherEvent that carries only
     * the game id and name.
     */
    @OnClick(R.id.rl_coupon_line)
    public void couponLineEnter() {
        CashCouponBean.CashCouponGameBean bean = new CashCouponBean.CashCouponGameBean();
        bean.setGameId(detailBean.getGameId());
        bean.setGameName(detailBean.getGameName());
        EventBus.getDefault().post(new StartBrotherEvent(CashCouponListFragment.newInstance(bean, 0)));
    }

    /**
     * When both discount strings are empty, it returns early and the discount views keep their
     * layout defaults. The choice between the discount rows and the open-test row comes from
     * isFirstPay, isReserve, getDownload and testTime.
     */
    private void showDiscountInfo(GameDetailBean game) {
        if (TextUtils.isEmpty(game.getFirstRechargeDiscount()) && TextUtils.isEmpty(game.getContinueRechargeDiscount())) {
            return;
        }

        // Exclusive games get the special background and the badge icon; all others get the normal
        // background with the icon hidden.
        if (game.getIsExclusive() == 1) {
            discountLayout.setBackgroundResource(R.drawable.game_detail_discount_special);
            ivIconGameSpecialDiscount.setVisibility(View.VISIBLE);
        } else {
            discountLayout.setBackgroundResource(R.drawable.game_detail_discount_normal);
            ivIconGameSpecialDiscount.setVisibility(View.GONE);
        }

        constrainDiscount.setVisibility(View.GONE);
        // The discount branch runs for a first-pay game that is neither reservable (0), reserved
        // (1) nor downloadable, or whenever there is no test time. For example, isReserve 1 with
        // testTime "1700000000" falls through to the open-test row.
        if ((game.isFirstPay() && game.getIsReserve() != 0 && game.getIsReserve() != 1 && game.getGetDownload() != 1) || (game.getTestTime() == null)) {
            startDiscountAnim();
            //显示折扣
            if (game.isFirstPay()) {
                // For example, discount "3.5" with 7 valid days gives "首充3.5折（7天）", with "3.5"
                // then enlarged by showBigNumberText.
                String str = String.format("首充%s折（%d天）", detailBean.getFirstRechargeDiscount(), detailBean.getFirstRechargeValidDay());
                String str2 = String.format("续充%s折", detailBean.getContinueRechargeDiscount());
                tvDiscountFirst.setText(showBigNumberText(str, detailBean.getFirstRechargeDiscount()));
                tvDiscountLasted.setText(showBigNumberText(str2, detailBean.getContinueRechargeDiscount()));
            } else {
                showSingleDiscount();
            }
        } else {
            constrainDiscount.setVisibility(View.GONE);
            llTypeSubjectSize.setVisibility(View.GONE);
            testLayout.setVisibility(View.VISIBLE);
            // The test time is a string of seconds, so it is multiplied by 1000 to get
            // milliseconds. It must parse as a long.
            String time = TimeUtils.millis2String(Long.parseLong(
                    game.getTestTime() == null ? "0" : game.getTestTime()) * 1000, new SimpleDateFormat("MM-dd   HH:mm", Locale.getDefault()));
            tvOpenTime.setText(time);
            // getTestType() is used as a 1-based index; a value of 0, or one above the array
            // length, shows no label.
            tvOpenType.setText((String) ArrayUtils.get(Constants.GAME_TEST_TYPE, game.getTestType() - 1, ""));
        }
    }

    /**
     * Does nothing until the detail has loaded. The presenter receives the coupon flag and reports
     * back through subscribeSuccess.
     */
    @OnClick(R.id.btn_reserve)
    void reserveGame() {
        if (ObjectUtils.isNotEmpty(detailBean))
            mPresenter.subscribeGame(gameid, detailBean.getIsCoupon());
    }

    /**
     * Collapses the two-line first/continue layout and shows one "充值…折" line built from the
     * first-recharge discount.
     */
    private void showSingleDiscount() {
        group.setVisibility(View.GONE);
        dottedLine1.setVisibility(View.GONE);
        clDiscount.setVisibility(View.GONE);

        llDiscountSimple.setVisibility(View.VISIBLE);
        String lastedDiscountStr = String.format("充值%s折", detailBean.getFirstRechargeDiscount());
        tvDiscountSimple.setText(showBigNumberText(lastedDiscountStr, detailBean.getFirstRechargeDiscount()));
    }


    /**
     * Converted from sp to px once, when the fragment is constructed. They are the normal (10sp)
     * and enlarged (17sp) text sizes used by showBigNumberText.
     */
    private int sSize = SizeUtils.sp2px(10);
    private int lSize = SizeUtils.sp2px(17);

    /**
     * Attaches the scale_image animation to the discount layout and starts it at once.
     */
    public void startDiscountAnim() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_image);
        discountLayout.setAnimation(animation);
        animation.start();
    }

    /**
     * Only a coupon reservation updates the button and shows the success dialog with the invite
     * code. The FragmentResultEvent is posted in both cases.
     */
    @Override
    public void subscribeSuccess(boolean isCoupon, String txtInviteCode) {
        if (isCoupon) {
            if (ObjectUtils.isEmpty(detailBean)) return;
            boolean canDownload = detailBean.getGetDownload() == 1;
            if (canDownload) {
                btnReserve.setVisibility(View.GONE);
            } else {
                btnReserve.setVisibility(View.VISIBLE);
                btnReserve.setEnabled(false);
                btnReserve.setText("已预约");
            }
            DialogFactory.showReserveSuccessDialog(getActivity(), txtInviteCode);
        }
        EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_CANCEL_ORDERED_GAME, Activity.RESULT_OK));
    }

    @Override
    public void showNewest(List<ServerBean> list) {

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Removing the sticky event stops the next detail page that registers from receiving this
     * game's stale data.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
        EventBus.getDefault().removeStickyEvent(DetailFragment.DetailEvent.class);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the posting thread, since no thread mode is given.
     */
    @Subscribe
    public void refreshDownloadState(RefreshDownloadStateEvent event) {
        if (ObjectUtils.isNotEmpty(downloadCenter)) {
            downloadCenter.updateButtonState();
        }
    }

    /**
     * RefreshEventManager decides from the event whether to update the task badge, the button, or
     * both; the callbacks run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(GameDownloadStateEvent event) {
        new RefreshEventManager().handleRefreshEvent(event, new RefreshEventManager.RefreshCallback() {
            @Override
            public void updateTaskCount() {
                refreshTaskCount(tvTaskBadge);
            }

            @Override
            public void refreshAdapter() {
                if (ObjectUtils.isNotEmpty(downloadCenter)) {
                    downloadCenter.updateButtonState();
                }
            }
        });
    }

    /**
     * Brings the button back in step with any download progress that changed while the page was in
     * the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ObjectUtils.isNotEmpty(downloadCenter)) {
            downloadCenter.updateButtonState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides the placeholder and shows the error layout. Its retry button does nothing while still
     * offline. Once online, it restores the placeholder and asks the child DetailFragment to
     * request the game again, which in turn leads to a new DetailEvent.
     */
    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        if (tempView == null) {
            tempView = stub.inflate();
        }
        layoutEmpty.setVisibility(View.GONE);
        tempView.setVisibility(View.VISIBLE);
        if (getView() == null) {
            return;
        }
        // Looks up the inflated error layout by its id in the fragment's root view, since the stub
        // itself is gone after inflation.
        final View inflate = getView().findViewById(R.id.view_id_after_inflate2);
        ((TextView) inflate.findViewById(R.id.retry)).setOnClickListener(v -> {
            if (!NetworkUtils.isConnected()) return;
            inflate.setVisibility(View.INVISIBLE);
            layoutEmpty.setVisibility(View.VISIBLE);
            DetailFragment fragment = findChildFragment(DetailFragment.class);
            fragment.requestData(gameid);
        });

    }

    @Override
    public void showNetworkError(String msg) {
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
    }

    /**
     * For example, a game id of 42 gives the page name "游戏详情/42".
     */
    @Override
    public String getPageName() {
        return String.format(Locale.getDefault(), "游戏详情/%d", gameid);
    }

    @Override
    public void setFastTouchable(boolean enable) {
        rootLayout.setFastTouchable(enable);
    }


    /**
     * Only first-pay games show the discount explanation dialog; for the others the click is
     * ignored.
     */
    @OnClick(R.id.layout_discount)
    public void discountViewClick() {
        if (!detailBean.isFirstPay()) return;
        DialogFactory.showDescriptionDialog(getContext(), R.mipmap.ic_dialog_info, "折扣说明", "", detailBean.getDiscountExplain(), "我知道了");

    }

    /**
     * Sets the whole text to the small size, then makes the first occurrence of mStr bold and
     * large. mStr must occur in str. For example, "续充5折" with "5" gives start 2 and end 3, so only
     * "5" is enlarged.
     */
    public Spannable showBigNumberText(String str, String mStr) {
        Spannable wordtospan = new SpannableStringBuilder(str);
        wordtospan.setSpan(new AbsoluteSizeSpan(sSize), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        int start = str.indexOf(mStr);
        int end = start + mStr.length();
        wordtospan.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtospan.setSpan(new AbsoluteSizeSpan(lSize), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return wordtospan;
    }

    /**
     * Same as showBigNumberText, except that the small-size span stops one character before the
     * end. For "充值5折", the small span covers "充值5" only.
     */
    public Spannable showBigNumberText2(String str, String mStr) {
        Spannable wordtospan = new SpannableStringBuilder(str);
        wordtospan.setSpan(new AbsoluteSizeSpan(sSize), 0, str.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        int start = str.indexOf(mStr);
        int end = start + mStr.length();
        wordtospan.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtospan.setSpan(new AbsoluteSizeSpan(lSize), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return wordtospan;
    }

    /**
     * Binds each screenshot URL into iv_screenshot. An empty URL switches the adapter to the view
     * stored by setRecyclerView.
     */
    public class ScreenshotAdapter extends BaseQuickAdapter<String, MyViewHolder> {
        private View view;

        public ScreenshotAdapter(@Nullable int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(MyViewHolder helper, String item) {
            if (ObjectUtils.isNotEmpty(item)) {
                ImageLoader.getInstance().displayImage(item, helper.getView(R.id.iv_screenshot));
            } else {
                setEmptyView(view);
            }
        }

        /**
         * Stores the view that convert passes to setEmptyView when an item is empty.
         */
        public void setRecyclerView(View view) {
            this.view = view;
        }
    }
}
