/*
 * Drives the user-center tab. It binds views, registers on the event bus, and switches between a
 * logged-out and a logged-in layout. The injected presenter is subscribed on lazy init and
 * unsubscribed on pause. Each time the page becomes visible it re-checks UserManager; when logged
 * in, it requests the badge count, refreshed data and my-games, whose results return through the
 * contract callbacks. Login, logout and profile-update results arrive as FragmentResultEvent and
 * are mostly handled after a 200 ms delay. Most entries open other pages by posting
 * StartBrotherEvent, and gated entries send logged-out users to the login page instead.
 */
package com.talsaren.zhenhaowan.ui.usercenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.socialize.media.UMImage;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.GlideApp;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.AppShareBean;
import com.talsaren.zhenhaowan.bean.BaseHomeTicketListBean;
import com.talsaren.zhenhaowan.bean.MyCPSInfomationBean;
import com.talsaren.zhenhaowan.bean.UserInfoResponseBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.beanmail.BeanMallFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.HelpCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.feedback.FeedbackFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.usercenter.login.MainLoginRegisterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.myCPS.CPSHomePageFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.MyGameFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGameFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGamePresenter;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.MyGiftFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.NoticeAndNewsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.NoticeDetialFragment;
import com.talsaren.zhenhaowan.ui.usercenter.setting.SettingFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userdata.UserDataFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.NavBarBadgeEvent;
import com.talsaren.zhenhaowan.util.ShareActionEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用户主页
 */
public class UserCenterFragment extends SimpleFragment<UserCenterPresenter>
        implements UserCenterContract.View {

    @BindView(R.id.layout_my_lebean)
    LinearLayout layoutLebean;
    @BindView(R.id.ctl_nologin)
    ConstraintLayout layoutNoLogin;
    @BindView(R.id.ctl_logined)
    ConstraintLayout layoutLogin;
    @BindView(R.id.iv_mine_icon)
    CircleImageView mCircleImageViewIcon;
    @BindView(R.id.tv_mine_login)
    TextView mTvMineLogin;
    @BindView(R.id.tv_mine_message)
    TextView mTvMineMessage;
    @BindView(R.id.tv_mine_advice)
    TextView tvAdvice;
    private Toolbar mToolbar;
    private boolean isVisible;
    private boolean isViewCreated;
    /**
     * ButterKnife does not bind this view. initView looks it up from the toolbar menu item's
     * action view, so it is null until initView has run, and showBadge relies on that order.
     */
    TextView tvBadge;

    @BindView(R.id.tv_mine_giftt)
    TextView tvGiftCount;


    @BindView(R.id.iv_badge)
    ImageView ivBadge;
    @BindView(R.id.tv_mine_coin)
    TextView mTvMineCoin;


    @BindView(R.id.tv_mine_account)
    TextView mTvMineAccount;
    @BindView(R.id.count_game)
    TextView tvMygameCount;
    @BindView(R.id.tv_edit)         //编辑按钮
            TextView tvEdit;
    @BindView(R.id.tv_test_info)
    TextView tvTestInfo;
    @BindView(R.id.more)
    TextView tvMore;


    @BindView(R.id.ll_mine_login)
    ConstraintLayout mLlMineLogin;
    @BindView(R.id.rv_my_game)
    RecyclerView mRvMyGames;
    @BindView(R.id.rl_my_game)
    ConstraintLayout mMygamesLayout;
    //我的游戏的adapter
    BaseQuickAdapter<PlayingGamePresenter.PlayGamesBean, BaseViewHolder> mMyGamesAdapter;
    /**
     * Only checkLogined sets this flag. The gift, coin, message, account and my-game handlers read
     * it, so they follow the presenter's last login check rather than UserManager.
     */
    private boolean isLogined;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usercenter_new;
    }

    /**
     * Dagger fills mPresenter here through UserCenterFragment_MembersInjector. Every presenter
     * call in this class depends on this injection having run.
     */
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        mToolbar = initToolBar(view, "");

        // The menu must be inflated before getItem(0) below, which takes its first item as the
        // notice entry.
        mToolbar.inflateMenu(R.menu.toolbar_menu_notice);

        // Both insets are in pixels: no start inset and 30 px at the end.
        mToolbar.setContentInsetsRelative(0, 30);
        MenuItem item = mToolbar.getMenu().getItem(0);
        // Once an item has a custom action view, taps land on that view rather than on the menu
        // item. That is why the click listener is attached to the action view below.
        item.setActionView(R.layout.layout_notice_badge_margin);
        tvBadge = item.getActionView().findViewById(R.id.tv_count);

        item.getActionView().setOnClickListener((v) -> {
            startFragment(NoticeAndNewsFragment.newInstance());
        });

        // The guard is needed because initView can run again when the view is recreated, while the
        // registration made earlier lasts until onDestroy. Registering the same subscriber twice
        // makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        isViewCreated = true;

        //如果是测试包就展示debug的信息
        if (!TextUtils.equals("RELEASE", "RELEASE")) {
            tvTestInfo.setVisibility(View.VISIBLE);
            // The five placeholders are, in order: channel, version code, device token,
            // environment label and the device-info JSON from getTestDeviceInfo.
            String testInfo = String.format("该内容正式包不显示，长按下面区域复制所有内容\r\nChannel: %1$s\r\nBuild: %2$s\r\nUMeng: %3$s\r\n接口环境:%4$s\r\n友盟设备信息:%5$s", UserManager.getChannel(), AppUtils.getAppVersionCode(), UserManager.getUmengDeviceToken(), "RELEASE", getTestDeviceInfo(getContext()));

            LogUtils.d(testInfo);

            tvTestInfo.setText(testInfo);

            tvTestInfo.setOnLongClickListener(v -> {
                // Copies the whole info text as plain text. The null check covers a missing
                // clipboard service.
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", testInfo));
                    LyToast.showLyToast("已复制至剪切板", LyToast.ToastType.SUCCESS);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            });
        }

        //初始化我的游戏布局
        mRvMyGames.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        //适配器
        mMyGamesAdapter = new BaseQuickAdapter<PlayingGamePresenter.PlayGamesBean, BaseViewHolder>(R.layout.layout_game_mine) {
            @Override
            protected void convert(BaseViewHolder helper, PlayingGamePresenter.PlayGamesBean item) {
                // Each cell binds only the game's icon.
                ImageView mIcon = helper.getView(R.id.iv_avatar);
                //设置游戏icon地址
                ImageLoader.getInstance().displayImage(item.getIcon(), mIcon);
            }
        };
        //设置点击事件
        mMyGamesAdapter.setOnItemClickListener((adapter, view1, position) -> {
            //获取点击的游戏
            PlayingGamePresenter.PlayGamesBean game = (PlayingGamePresenter.PlayGamesBean) adapter.getItem(position);
            // getItem yields null for a position outside the data, so such clicks are ignored.
            if (game == null) {
                return;
            }
            // Any tapped game opens MyGameFragment at index 0; the clicked game itself is not
            // passed on.
            EventBus.getDefault().post(new StartBrotherEvent(MyGameFragment.newInstance(0)));
        });
        mRvMyGames.setAdapter(mMyGamesAdapter);

    }


    @OnClick({R.id.tv_mine_login, R.id.iv_mine_icon})
    void onLogin() {        //点击登录

        // A logged-out user is sent to the login page through StartBrotherEvent. A logged-in user
        // gets the profile page through this fragment's startFragment.
        if (!isLogined) {
            // The top fragment's page name is handed to the login page. The cast requires the top
            // fragment to be a BaseFragment.
            EventBus.getDefault().post(new StartBrotherEvent(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName())));
        } else {

            startFragment(UserDataFragment.newInstance());
        }

    }

    @OnClick(R.id.tv_mine_message)
    void login() {     //点击登录
        // Unlike onLogin, this does not check isLogined and always opens the login page.
        startFragment(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName()));
    }


    @OnClick(R.id.iv_set)
    void register() {     //点击注册
        startFragment(MainLoginRegisterFragment.newInstance("用户中心页"));
    }


    @OnClick({R.id.tv_mine_coin, R.id.layout_my_lebean, R.id.tv_edit})
    void edit() {
        startFragment(BeanMallFragment.newInstance());
    }

    /**
     * 判断用户是否登录
     */
    private void userIsLogin() {
        // A missing token reads as the empty string, so only a non-empty stored token triggers a
        // user-data request.
        if (!"".equals(SPUtils.getInstance().getString(Constants.USER_TOKEN))) {
            mPresenter.loadUserData();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Pairs with unsubscribe in onPause. After a successful login, the delayed login handler
        // calls subscribe again.
        mPresenter.subscribe();
    }


    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Subscribe
    public void loginResponse(FragmentResultEvent event) {

        // new Handler() binds to the thread delivering the event. Default @Subscribe handlers run
        // on the posting thread, so that thread needs a Looper.
        Handler handler = new Handler();

        // Login and profile-update results both refresh the login state and the layout. Only a
        // fresh login also loads the ticket.
        if (event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS || event.requestCode == Constants.RESULT_CODE_USER_UPDATE_SUCCESS) {
            // The work runs 200 ms later. The runnable captures event, so requestCode is checked
            // again inside to decide whether to call loadTicket.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.checkIsLogin(false);
                    //登陆成功再获取一次
                    mPresenter.subscribe();
                    loginSuccess();


                    if (event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS) {
                        mPresenter.loadTicket();
                    }
                }
            }, 200);


        } else if (event.requestCode == 36) {
            // This branch switches to the logged-in layout at once, without the delay, and reloads
            // only the user data.
            loginSuccess();
            mPresenter.loadUserData();

        } else if (event.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS) {


            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Passing true marks this login check as following a logout.
                    mPresenter.checkIsLogin(true);

                    // Clears the game strip so the previous account's games are not shown again.
                    mMyGamesAdapter.setNewData(new ArrayList<>());
                    //退出成功
                    withoutLogin();
                }
            }, 200);

        }
    }

    /**
     * 未登录的相关布局
     */
    private void withoutLogin() {
        // Shows only the logged-out header and hides the login block, the my-games area and the
        // logged-in header. loginSuccess applies the exact opposite visibilities.
        layoutNoLogin.setVisibility(View.VISIBLE);
        mLlMineLogin.setVisibility(View.GONE);
        mMygamesLayout.setVisibility(View.GONE);
        layoutLogin.setVisibility(View.GONE);
    }

    /**
     * 登陆成功
     */
    private void loginSuccess() {
        layoutNoLogin.setVisibility(View.GONE);
        mLlMineLogin.setVisibility(View.VISIBLE);
        mMygamesLayout.setVisibility(View.VISIBLE);
        layoutLogin.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_mine_advice)
    void goAdvice() {
        startFragment(FeedbackFragment.newInstance());
    }

    @Override
    public void showErrMsg(String msg) {
    }

    @Override
    public void showTicketDialog(BaseHomeTicketListBean baseHomeTicketListBean) {
        // The bean must be non-null. Its amount and list go straight to the dialog.
        DialogFactory.showHomeTicketDialog(getContext(), baseHomeTicketListBean.getAmount(),
                baseHomeTicketListBean.getList());
    }

    @Override
    public void showBadge(int count) {
        // Zero hides the badge. Any other count, negatives included, is shown as its number.
        if (count != 0) {
            tvBadge.setVisibility(View.VISIBLE);
            tvBadge.setText(count + "");
        } else {
            tvBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserData(UserInfoResponseBean datas) {
        // The bean's contents are not read; the call only switches to the logged-in layout.
        loginSuccess();
    }

    @Override
    public void showMyGames(List<PlayingGamePresenter.PlayGamesBean> myGames, int count) {

        List<PlayingGamePresenter.PlayGamesBean> showGames = new ArrayList<>();
        // The strip is capped at five games. With 8 games, only indexes 0 to 4 are shown, while
        // count still carries the full total to the badge.
        if (myGames.size() > 5) {
            // addAll copies the sub-list, so showGames is not tied to myGames.
            showGames.addAll(myGames.subList(0, 5));
        } else {
            showGames.addAll(myGames);
        }

        tvMore.setVisibility(View.VISIBLE);
        tvMygameCount.setVisibility(View.VISIBLE);
        // The badge width follows the number of digits: 7 gets 14 dp, 42 gets 22 dp, and 100 or
        // more is shown as 99+ at 28 dp. Zero or a negative count shows 0 at 14 dp.
        if (count > 0) {

            if (count < 100) {
                if (count < 10) {
                    tvMygameCount.getLayoutParams().width = SizeUtils.dp2px(14);
                } else {
                    tvMygameCount.getLayoutParams().width = SizeUtils.dp2px(22);
                }
                tvMygameCount.setText(count + "");
            } else {
                tvMygameCount.getLayoutParams().width = SizeUtils.dp2px(28);
                tvMygameCount.setText("99+");
            }

        } else {
            tvMygameCount.getLayoutParams().width = SizeUtils.dp2px(14);
            tvMygameCount.setText("0");
        }

        // setNewData replaces the adapter's list and refreshes the strip.
        mMyGamesAdapter.setNewData(showGames);
    }

    @Override
    public void showMyGameCountError() {
        // Hides both the count badge and the more link; the next showMyGames makes them visible
        // again.
        tvMore.setVisibility(View.GONE);
        tvMygameCount.setVisibility(View.GONE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // This runs on every visibility, not only the first, so coming back from other pages
        // re-syncs the layout. It reads UserManager, while the click handlers read isLogined.
        if (UserManager.isLogined()) {
            loginSuccess();
            mPresenter.getBadgeCount();
            mPresenter.refreshData();
            mPresenter.getMyGames();
        } else {
            withoutLogin();
        }

    }

    @OnClick(R.id.rl_my_gift)
    public void onMyGift() {        //我的礼包
        // This is a gated entry: a logged-out user gets an error toast and is sent to login with
        // the current top page's name. The coin, message, account and my-game handlers follow the
        // same pattern.
        if (isLogined) {
            EventBus.getDefault().post(new StartBrotherEvent(MyGiftFragment.newInstance()));
        } else {
            LyToast.showLyToast("请先登录", LyToast.ToastType.ERROR);
            EventBus.getDefault().post(new StartBrotherEvent(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName())));

        }
    }

    @OnClick(R.id.rl_my_coin)
    public void onMyCoin() {    //我的美豆
        if (isLogined) {
            EventBus.getDefault().post(new StartBrotherEvent(TicketFragment.newInstance()));
        } else {
            LyToast.showLyToast("请先登录", LyToast.ToastType.ERROR);
            EventBus.getDefault().post(new StartBrotherEvent(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName())));

        }
    }

    @OnClick(R.id.rl_my_message)
    public void onMyNews() {        //我的消息
        if (isLogined) {
            EventBus.getDefault().post(new StartBrotherEvent(NoticeAndNewsFragment.newInstance()));
        } else {
            LyToast.showLyToast("请先登录", LyToast.ToastType.ERROR);
            EventBus.getDefault().post(new StartBrotherEvent(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName())));

        }
    }

    @OnClick(R.id.rl_apeal)
    public void goHelpCenter() {        //申诉中心
        // The help center and settings entries open without any login check.
        EventBus.getDefault().post(new StartBrotherEvent(HelpCenterFragment.newInstance()));
    }

    @OnClick(R.id.rl_share)
    public void goShareAlication() { //APP分享

        AppShareBean shareBean = UserManager.getShareBean();
        // With no share bean the share-to-earn home opens (showMyCPSInfo) once its data arrives.
        if (shareBean != null) {
            // The share carries the app name, description, link and an image built from the bean's
            // icon value.
            EventBus.getDefault().post(new ShareActionEvent(shareBean.getAppName(), shareBean.getDescription()
                    , shareBean.getShareUrl(), new UMImage(getContext(), shareBean.getAppIcon())));
        } else {
            mPresenter.getMyCPSInfomation();
        }

    }

    @OnClick(R.id.rl_service_center)
    public void goSettingCenter() { //设置
        EventBus.getDefault().post(new StartBrotherEvent(SettingFragment.newInstance()));

    }

    /**
     * 点击个人中心统计查看按钮
     */
    @OnClick(R.id.rl_my_account)
    public void onMyAccount() {
        if (isLogined) {
            EventBus.getDefault().post(new StartBrotherEvent(UserPayFragment.newInstance()));
        } else {
            LyToast.showLyToast("请先登录", LyToast.ToastType.ERROR);
            EventBus.getDefault().post(new StartBrotherEvent(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName())));
        }
    }

    @OnClick(R.id.rl_my_game)
    public void onMyGame() {
        if (isLogined) {
            EventBus.getDefault().post(new StartBrotherEvent(PlayingGameFragment.newInstance(false)));
        } else {
            LyToast.showLyToast("请先登录", LyToast.ToastType.ERROR);
            EventBus.getDefault().post(new StartBrotherEvent(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName())));
        }
    }

    @Override
    public void checkLogined(boolean logined, String userName, String userHeaderIconUrl) {
        // isLogined is updated before any layout work, so the gated click handlers see the new
        // state.
        isLogined = logined;
        if (!logined) {
            withoutLogin();
            // Image loads are queued on the view's message queue. A logged-out user gets the
            // bundled icon; a logged-in user gets their avatar, with that icon as the placeholder.
            mCircleImageViewIcon.post(() -> {
                GlideApp.with(getContext()).load(getResources().getDrawable(R.mipmap.ic_splash_icon)).centerCrop().into(mCircleImageViewIcon);

            });
        } else {
            loginSuccess();
            mTvMineLogin.setText(userName);
            mCircleImageViewIcon.post(() -> {
                GlideApp.with(getContext()).load(userHeaderIconUrl).centerCrop().placeholder(R.mipmap.ic_splash_icon).into(mCircleImageViewIcon);
            });
        }
    }

    @Override
    public void showServiceQQ(String qq) {
        // Switches the page to its main content state.
        stateMainView();
    }

    @Override
    public void showMyCPSInfo(MyCPSInfomationBean bean) {
        // A null or empty bean opens nothing; otherwise the share-to-earn home page opens with it.
        if (ObjectUtils.isNotEmpty(bean)) {
            EventBus.getDefault().post(new StartBrotherEvent(CPSHomePageFragment.newInstance(bean)));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the login state as soon as the view exists, so checkLogined sets isLogined and
        // the header early.
        mPresenter.checkIsLogin(false);
    }

    @Override
    public boolean isActive() {
        // isAdded turns false once the fragment is detached, so this reports inactive after
        // removal.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView matches the guarded register in
        // initView, so the subscription spans view recreations.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void showBadge(NavBarBadgeEvent event) {
        // A positive count shows the dot. Zero or less uses INVISIBLE, which keeps the view's
        // layout space.
        ivBadge.setVisibility(event.count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "个人中心";
    }

    @Subscribe
    public void refreshNoticeCount(NoticeDetialFragment.ReduceCountEvent event) {

    }

    public static String getTestDeviceInfo(Context context) {
        // Both slots stay null when the context is null or a lookup throws. String.format prints
        // them as null, giving {"device_id":"null","mac":"null"}.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return String.format("{\"device_id\":\"%1$s\",\"mac\":\"%2$s\"}", deviceInfo[0], deviceInfo[1]);
    }


}
