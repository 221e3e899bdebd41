package com.talsaren.zhenhaowan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.MainFragment;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.SplashActivity;
import com.talsaren.zhenhaowan.bean.AdsBean;
import com.talsaren.zhenhaowan.ui.classify.ClassifyFragment;
import com.talsaren.zhenhaowan.ui.games.GamesFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The splash screen, the shell around the tabs and the popups of the start. */
public class StartShellJobsTest extends HomeTestBase {

    private static SplashActivity splash() {
        grantStartPermissions();
        hostDownloadService();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Offline the countdown runs alone; online the fresh ad is fetched and kept for the next start. */
    @Test
    public void splashCountdownOfflineThenAdStoredForNextStart() {
        setOnline(false);
        SplashActivity offline = splash();
        advance(Duration.ofMillis(1000));
        assertEquals("跳过 3", ((TextView) offline.findViewById(R.id.splash_btn)).getText().toString());
        advance(Duration.ofSeconds(4));
        Intent next = shadowOf(offline).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, callsTo("v1.general/bootpage"));

        setOnline(true);
        SplashActivity online = splash();
        waitUntil("ad fetched and stored", () -> callsTo("v1.general/bootpage") >= 1
                && App.getAppComponent().getDataManager().findAd() != null);
        AdsBean stored = App.getAppComponent().getDataManager().findAd();
        assertEquals(101, stored.getGameId());
        assertTrue(stored.getImgUrl().endsWith("/img/splash.png"));
        waitUntil("ad image kept", () -> CacheDiskUtils.getInstance("splash").getBitmap(stored.getImgUrl()) != null);
        advance(Duration.ofSeconds(5));
        assertNotNull(shadowOf(online).getNextStartedActivity());

        // The next start shows the stored ad at once, before the network answers.
        SplashActivity third = splash();
        ImageView ad = third.findViewById(R.id.splash_img);
        waitUntil("stored ad shown", () -> ad.getDrawable() != null);
    }

    /** When the server has no ad (or refuses), the stored one is dropped and the next start has none. */
    @Test
    public void noAdAnswerClearsStoredAd() {
        com.alibaba.fastjson.JSONObject boot = server.backend().catalogueEntry("bootpage");
        int endDays = boot.getIntValue("endDays");
        splash();
        waitUntil("ad stored", () -> App.getAppComponent().getDataManager().findAd() != null);
        try {
            boot.put("endDays", -1);
            int asked = callsTo("v1.general/bootpage");
            splash();
            waitUntil("ad dropped", () -> callsTo("v1.general/bootpage") > asked
                    && App.getAppComponent().getDataManager().findAd() == null);
        } finally {
            boot.put("endDays", endDays);
        }
    }

    /** Tapping the splash ad opens its game on top of the tabs. */
    @Test
    public void splashAdTapOpensItsGame() {
        // A first start stores the ad and its image; the next one shows it and can be tapped.
        SplashActivity first = splash();
        waitUntil("ad stored", () -> {
            AdsBean ad = App.getAppComponent().getDataManager().findAd();
            return ad != null && CacheDiskUtils.getInstance("splash").getBitmap(ad.getImgUrl()) != null;
        });
        SplashActivity s = splash();
        ImageView ad = s.findViewById(R.id.splash_img);
        // The ad becomes tappable once its game is known (from the stored ad or the fresh one).
        Intent[] next = new Intent[1];
        waitUntil("ad tap opens something", () -> {
            userClick(ad);
            next[0] = shadowOf(s).getNextStartedActivity();
            return next[0] != null;
        });
        assertEquals(101, next[0].getIntExtra(MainActivity.KEY_GAME_ID, 0));
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        waitTop(GameDetailFragment.class, "青云剑歌");
        assertTrue(s.isFinishing());
    }

    /** The bottom tabs switch between home, classify and mine. */
    @Test
    public void bottomTabsSwitchPages() {
        start();
        homeLoaded();
        tap(main.findViewById(R.id.tab_classify));
        ClassifyFragment classify = findFragment(main.getSupportFragmentManager(), ClassifyFragment.class);
        waitUntil("classify shown", () -> classify.isSupportVisible() && shows(classify.getView(), "题材"));
        assertFalse(findFragment(main.getSupportFragmentManager(), GamesFragment.class).isSupportVisible());

        tap(main.findViewById(R.id.tab_mine));
        UserCenterFragment mine = findFragment(main.getSupportFragmentManager(), UserCenterFragment.class);
        waitUntil("mine shown", () -> mine.isSupportVisible());
        assertFalse(classify.isSupportVisible());

        tap(main.findViewById(R.id.tab_home));
        waitUntil("home shown", () -> findFragment(main.getSupportFragmentManager(), GamesFragment.class).isSupportVisible());
        assertTrue(top() instanceof MainFragment);
    }

    /** A main screen that Android rebuilds (e.g. after a settings change) has its tabs once, one page shown. */
    @Test
    public void rebuiltMainScreenKeepsOneSetOfTabs() {
        ActivityController<MainActivity> app = startAppController();
        main = app.get();
        homeLoaded();
        tap(main.findViewById(R.id.tab_classify));
        app.recreate();
        main = app.get();
        waitUntil("main fragment", () -> findFragment(main.getSupportFragmentManager(), MainFragment.class) != null);
        MainFragment shell = findFragment(main.getSupportFragmentManager(), MainFragment.class);
        assertEquals(3, shell.getChildFragmentManager().getFragments().size());
        waitUntil("home shown", () -> findFragment(main.getSupportFragmentManager(), GamesFragment.class).isSupportVisible());
        assertEquals(1, shell.getChildFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count());
        assertEquals(R.id.tab_home, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).getSelectedItemId());

        // Switching tabs leaves no other page showing under the classify page.
        tap(main.findViewById(R.id.tab_classify));
        ClassifyFragment classify = findFragment(main.getSupportFragmentManager(), ClassifyFragment.class);
        waitUntil("classify shown", () -> classify.isSupportVisible());
        assertEquals(1, shell.getChildFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count());
    }

    /** Back at the root warns once; a second back within 2 s closes the app. */
    @Test
    public void doubleBackToExit() {
        start();
        homeLoaded();
        main.onBackPressed();
        waitToast("再按一次退出程序");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Leaving the app (back twice) tears the tabs down, which asks the server to close unpaid coupon orders. */
    @Test
    public void leavingClosesUnpaidCouponOrders() {
        ActivityController<MainActivity> app = startAppController();
        main = app.get();
        homeLoaded();
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(0, callsTo("v1.coupon/closeOrder"));
        // What Android does with a finishing activity.
        app.pause().stop().destroy();
        waitUntil("close-order call", () -> callsTo("v1.coupon/closeOrder") == 1);
    }

    /** The activity the app started last, created as Android would. */
    private static android.app.Activity launchNext() {
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Activity> type = (Class<? extends android.app.Activity>)
                    Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the system permission prompt the activity raised. */
    private static void answerPrompt(android.app.Activity prompt, boolean grant) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(prompt).getLastRequestedPermission();
        int[] results = new int[req.requestedPermissions.length];
        if (grant) {
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
        }
        java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        prompt.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        advance(Duration.ofMillis(200));
    }

    private ActivityController<MainActivity> mainController;

    private MainActivity startWithoutGrants() {
        hostDownloadService();
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        advance(Duration.ofSeconds(5));
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(s).getNextStartedActivity()).setup();
        main = mainController.get();
        return main;
    }

    /** The file of the Realm the app now opens by default (the stand-in keeps it in memory). */
    private static String defaultRealm() {
        Object config = org.robolectric.util.ReflectionHelpers.getStaticField(io.realm.Realm.class, "defaultConfiguration");
        return ((io.realm.RealmConfiguration) config).getPath();
    }

    /** Granting at the first start's prompt opens the external database and the app carries on. */
    @Test
    public void permissionOnboardingGrantOpensExternalDatabase() {
        startWithoutGrants();
        waitUntil("explanation", () -> dialogWith("需要下列权限才可正常使用") != null);
        assertTrue(defaultRealm().endsWith("splash.realm"));
        tap(dialogWith("需要下列权限才可正常使用").findViewById(R.id.btn_positive));
        mainController.pause();
        answerPrompt(launchNext(), true);
        assertFalse(com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("KEY_FIRST_REQUEST_PERMISSION_21", true));
        assertEquals(com.blankj.utilcode.util.PathUtils.getExternalStoragePath() + "/zhenhaowan/db/zhenhaowan.realm",
                defaultRealm());

        // Back from the prompt nothing is asked again, and the home tab fills.
        mainController.resume();
        homeLoaded();
        assertNull(dialogWith("需要下列权限才可正常使用"));
        assertNull(dialogWith("请允许开启以下权限"));
        assertFalse(main.isFinishing());
    }

    /** The first start explains and asks; a refusal asks again at the next start, and closing quits. */
    @Test
    public void permissionOnboardingRefusalAsksAgainThenQuits() {
        com.blankj.utilcode.util.SPUtils.getInstance().remove("KEY_FIRST_REQUEST_PERMISSION_21");
        startWithoutGrants();
        waitUntil("explanation", () -> dialogWith("需要下列权限才可正常使用") != null);
        tap(dialogWith("需要下列权限才可正常使用").findViewById(R.id.btn_positive));
        answerPrompt(launchNext(), false);
        assertFalse(com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("KEY_FIRST_REQUEST_PERMISSION_21", true));

        // The next start asks again; closing the request quits the app.
        MainActivity second = startWithoutGrants();
        waitUntil("second request", () -> dialogWith("请允许开启以下权限") != null);
        tap(dialogWith("请允许开启以下权限").findViewById(R.id.iv_close));
        waitToast("您必须授权存储权限, 才可以正常使用真好玩APP");
        assertTrue(second.isFinishing());
    }
}
