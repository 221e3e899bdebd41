/*
 * Hosts three main pages (games, classify, user center) under a bottom navigation bar and switches
 * between them by showing the chosen page and hiding the current one. initView sets things up in a
 * fixed order. First showFragment creates or restores the pages and registers for EventBus. Then
 * initStoreConfig fetches and caches two app ids when either is missing. Finally the bar is set to
 * the home tab, which runs its listener. EventBus events open pages on top of this one, and
 * installed-game events go to MainPresenter. onDestroyView unregisters, disposes the pending
 * request and asks the presenter to cancel coupon orders waiting for payment.
 */
package com.talsaren.zhenhaowan;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.umeng.analytics.MobclickAgent;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.GameInstallSendRemoteLogEvent;
import com.talsaren.zhenhaowan.retrofit.ApiClient;
import com.talsaren.zhenhaowan.retrofit.ApiStores;
import com.talsaren.zhenhaowan.ui.classify.ClassifyFragment;
import com.talsaren.zhenhaowan.ui.games.GamesFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.NavBarBadgeEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.util.schedulers.BaseSchedulerProvider;
import com.talsaren.zhenhaowan.util.schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends SimpleFragment<MainPresenter> implements MainContract.View {

  @BindView(R.id.contentContainer)
  FrameLayout mMainFrame;

  @BindView(R.id.bottom_navigation_view)
  BottomNavigationView mBottomNavigationView;

  /**
   * Pages indexed by tab position: 0 games, 1 classify, 2 user center; both branches of
   * showFragment and the tab listener rely on this order.
   */
  private BaseFragment[] mFragments = new BaseFragment[3];
  /**
   * Index of the page now shown; it starts at 0 to match the page that loadMultipleRootFragment
   * shows first.
   */
  private int mCurrentPosition = 0;
  private int mSelectPosition;
  /**
   * Kept from onCreate so initView can tell a fresh start from a restore.
   */
  private Bundle mSavedInstanceState;
  /**
   * Holds the API key request so onDestroyView can dispose it and its callbacks do not run after
   * the view is gone.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();

  /**
   * Stores the detail flag and game id that initView reads back; enterFrom is only sent with the
   * analytics event and is not kept.
   */
  public static MainFragment newInstance(boolean showDetail, int id, String enterFrom) {
    Bundle args = new Bundle();
    MainFragment fragment = new MainFragment();
    args.putBoolean("detail", showDetail);
    args.putInt("id", id);
    fragment.setArguments(args);

    // umeng 埋点
    HashMap<String, String> map = new HashMap<>();
    map.put("LYAPP_PARAM_MAIN_PAGE_ENTER_FROM", enterFrom);
    MobclickAgent.onEvent(App.CONTEXT, "LYAPP_MAIN_PAGE_ENTER", map);

    return fragment;
  }

  private void showFragment(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      mFragments[0] = GamesFragment.newInstance();
      mFragments[1] = ClassifyFragment.newInstance();
      mFragments[2] = UserCenterFragment.newInstance();

      // Adds all three pages to the container and shows index 0, leaving the others hidden.
      loadMultipleRootFragment(R.id.contentContainer, 0, mFragments);
    } else {
      // On restore the pages already exist among the child fragments, so they are looked up by
      // class rather than created a second time.
      mFragments[0] = findChildFragment(GamesFragment.class);
      mFragments[1] = findChildFragment(ClassifyFragment.class);
      mFragments[2] = findChildFragment(UserCenterFragment.class);
      // Restored pages keep the shown or hidden state they had. initView selects the home tab, so
      // page 0 is shown and the others are hidden.
      showHideFragment(mFragments[0], null);
    }

    // Registered before initView posts its StartBrotherEvent, so that startBrother can receive it.
    EventBus.getDefault().register(this);

    //使item显示原色
    mBottomNavigationView.setItemIconTintList(null);
    // The bar keeps no selection of its own across a restore; it follows the home tab selected in
    // initView, as the pages do.
    mBottomNavigationView.setSaveEnabled(false);

    mBottomNavigationView
        .setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
          @Override
          public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // -1 marks an unknown item, which leaves the pages and the selection as they are.
            int position = -1;

            switch (item.getItemId()) {
              case R.id.tab_home:
                MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_CLICK_TAB_SWITCH_TO_RECOMMEND");
                position = 0;
                break;
              case R.id.tab_classify:
                MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_TAB_SWITCH_TO_CATEGORY");
                position = 1;
                break;
              case R.id.tab_mine:
                MobclickAgent.onEvent(getActivity(), "LYAPP_MAIN_PAGE_TAB_SWITCH_TO_USER_CENTER");
                position = 2;
                break;
              default:
                break;
            }

            if (position >= 0) {
              mSelectPosition = position;
              // Reads mCurrentPosition before the next line updates it, so the page hidden is the
              // one that was shown.
              showHideFragment(mFragments[mSelectPosition], mFragments[mCurrentPosition]);
              mCurrentPosition = position;
              mBottomNavigationView.getMenu().getItem(position).setChecked(true);
            }

            // Returning false stops the bar from marking the item itself; the setChecked call
            // above does that, and only for the three known items.
            return false;
          }
        });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mSavedInstanceState = savedInstanceState;
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public void onPause() {
    super.onPause();

  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    // Disposes the API key request if it is still running, so its callbacks cannot call getString
    // or show toasts on a fragment whose view is gone.
    compositeDisposable.clear();

    // Sends the coupon cancel request through the presenter before the view is torn down.
    mPresenter.notifyCancelCouponOrder();

    super.onDestroyView();
  }

  @Override
  public void setFastTouchable(boolean fastTouchable) {
    // do nothing
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_main;
  }

  @Override
  public String getPageName() {
    return "Main主页（忽略）";
  }

  @Override
  protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override
  protected void initView(View view) {
    // Passes the state saved in onCreate, so restored tab pages are looked up instead of added again.
    showFragment(mSavedInstanceState);
    initStoreConfig();
    // Must follow showFragment. Selecting the home tab runs the listener, which needs the listener
    // set and mFragments filled; with mCurrentPosition at 0, it shows page 0 and hides page 0.
    initBottomNavgationView();

    boolean isShouldShow = getArguments().getBoolean("detail");
    int position = getArguments().getInt("id");

    if (isShouldShow) {
      // Delivered to this fragment's startBrother, which opens the detail page for the id given to
      // newInstance.
      EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(position)));
    }
  }

  //向服务器请求APPKEY 并缓存下来
  private void initStoreConfig() {
    SPUtils spUtils = SPUtils.getInstance();
    String alipayId = spUtils.getString("alipay_id");
    String wxappId = spUtils.getString("wxapp_id");
    // SPUtils.getString returns an empty string for a missing key, so a missing id and a stored
    // empty id both trigger the request.
    if (alipayId.equals("") || wxappId.equals("")) {
      requestApiKey();
    }
  }

  private void initBottomNavgationView() {
    mBottomNavigationView.setSelectedItemId(R.id.tab_home);
    adjustNavigationIcoSize(mBottomNavigationView);
  }

  private void adjustNavigationIcoSize(BottomNavigationView bottomNavigationView) {
    // Treats the bar's first child as its menu view, holding one child per tab.
    BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView
        .getChildAt(0);

    for (int i = 0; i < menuView.getChildCount(); i++) {
      View iconView = menuView.getChildAt(i).findViewById(R.id.icon);
      ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
      DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
      // Index 1 gets a 33dp-wide icon and the others 24dp, all 24dp tall. At a density of 2.0 that
      // is 66 by 48 pixels against 48 by 48, with the cast dropping any fraction.
      layoutParams.width = (int) TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, i == 1 ? 33 : 24, displayMetrics);
      layoutParams.height = (int) TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);
      iconView.setLayoutParams(layoutParams);
    }
  }

  private void requestApiKey() {
    ApiStores api = ApiClient.retrofit().create(ApiStores.class);
    BaseSchedulerProvider schedulerProvider = SchedulerProvider.getInstance();

    BaseRequestBean requestBean = new BaseRequestBean();
    requestBean.sign();

    compositeDisposable
        .add(api.requestApiKEY(requestBean)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                response -> {
                  // The ids are cached only when the code is 200 and the reply's signature checks
                  // out; any other reply shows an error toast and leaves the cache unchanged, so
                  // the next initView asks again.
                  if (response.getCode() == 200) {
                    if (response.checkSign()) {
                      SPUtils spUtils = SPUtils.getInstance();
                      spUtils.put("alipay_id", response.getData().getAlipayAppId());
                      spUtils.put("wxapp_id", response.getData().getWxpayAppId());
                    } else {
                      LyToast.showLyToast(getString(R.string.msg_network_request_error), LyToast.ToastType.ERROR);
                    }
                  } else {
                    LyToast.showLyToast(response.getMsg(), LyToast.ToastType.ERROR);
                  }
                },
                e -> {
                  LyToast.showLyToast(getString(R.string.msg_network_abort), LyToast.ToastType.ERROR);
                }));
  }

  @Subscribe
  public void startBrother(StartBrotherEvent event) {
    // Unless the event sets noDither, the start is dropped when ClickUtils.isFastDoubleClick
    // reports true for the FRAGMENT type with 1000L.
    if (event.isNoDither() || !ClickUtils.isFastDoubleClick(ClickUtils.DITHER_TYPE.FRAGMENT, 1000L)) {
      start(event.targetFragment);
    }
  }

  @Subscribe
  public void showBadge(NavBarBadgeEvent event) {
    int position = event.position;

  }

  /**
   * Runs on the main thread and only forwards the game id to the presenter's install log request.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onInstalledGame(GameInstallSendRemoteLogEvent e) {
    mPresenter.sendInstallGame(e.gameId);
  }

  /**
   * Holder for the two app id strings, with plain getters and setters.
   */
  public static class ResponseBean {

    private String alipayAppId;
    private String wxpayAppId;

    public String getAlipayAppId() {
      return alipayAppId;
    }

    public void setAlipayAppId(String alipayAppId) {
      this.alipayAppId = alipayAppId;
    }

    public String getWxpayAppId() {
      return wxpayAppId;
    }

    public void setWxpayAppId(String wxpayAppId) {
      this.wxpayAppId = wxpayAppId;
    }
  }
}
