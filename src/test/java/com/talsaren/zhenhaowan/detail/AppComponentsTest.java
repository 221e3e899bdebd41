package com.talsaren.zhenhaowan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.MainFragment;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.support.FileListenerService;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.ui.download.DownloadMgrFragment;
import com.talsaren.zhenhaowan.ui.download.DownloadSubFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.usercenter.userdata.UserDataFragment;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.util.InitializeService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;


/** The init service App starts; identity in every request; packages deleted outside the app. */
public class AppComponentsTest extends DetailTestBase {

    @Test
    public void appStartRunsTheInitServiceOnce() {
        // App has asked for InitializeService before anything else; the host runs it.
        App.hasInit = false;
        startDevice();
        Intent init = startedServices.stream()
                .filter(i -> InitializeService.class.getName().equals(i.getComponent().getClassName()))
                .findFirst().orElse(null);
        assertEquals("ACTION_INIT_WHEN_APP_CREATE", init.getAction());
        await("init done", () -> App.hasInit);
    }

    private String installedSourceDir;

    @After
    public void letDownloadsGo() {
        server.releaseApkDownloads();
        // A fresh process has no watcher left from this one (the app never stops it) and reads
        // the package it was installed from.
        FileListenerService watcher = hostedService(FileListenerService.class);
        if (watcher != null) {
            ((android.os.FileObserver) ReflectionHelpers.getField(watcher, "observer")).stopWatching();
        }
        if (installedSourceDir != null) {
            App.CONTEXT.getApplicationInfo().sourceDir = installedSourceDir;
            freshUserManager();
        }
    }

    /** UserManager as App.onCreate makes it in a new process (it keeps the channel and IMEI it read). */
    private static void freshUserManager() {
        ReflectionHelpers.setStaticField(UserManager.class, "mInstance", null);
        UserManager.onCreate(App.CONTEXT);
    }

    /**
     * The device's part: the app was installed from a channel build, whose package is the app's
     * own with META-INF/gamechannel_ and gamechanneltype_ entries added.
     */
    private void installedFromChannelBuild(String channel, String type) throws IOException {
        installedFromChannelBuildWith("META-INF/gamechannel_" + channel, "META-INF/gamechanneltype_" + type);
    }

    /** The same, with the two channel entries in the given zip order. */
    private void installedFromChannelBuildWith(String firstEntry, String secondEntry) throws IOException {
        ApplicationInfo info = App.CONTEXT.getApplicationInfo();
        installedSourceDir = info.sourceDir;
        File apk = RuntimeEnvironment.getTempDirectory().create("channel-build").resolve("base.apk").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry(firstEntry));
            out.putNextEntry(new ZipEntry(secondEntry));
            if (installedSourceDir != null && new File(installedSourceDir).isFile()) {
                try (ZipFile app = new ZipFile(installedSourceDir)) {
                    for (Enumeration<? extends ZipEntry> e = app.entries(); e.hasMoreElements(); ) {
                        ZipEntry entry = e.nextElement();
                        out.putNextEntry(new ZipEntry(entry.getName()));
                        try (InputStream in = app.getInputStream(entry)) {
                            in.transferTo(out);
                        }
                    }
                }
            }
        }
        info.sourceDir = apk.getPath();
    }

    @Test
    public void channelBuildWithTheTypeEntryFirstSendsItsChannel() throws IOException {
        installedFromChannelBuildWith("META-INF/gamechanneltype_5", "META-INF/gamechannel_2077");
        freshUserManager();
        startDevice();
        await("home feed asked", () -> lastRequest("/v201.column/getGameColumn") != null);
        assertEquals("2077", lastRequest("/v201.column/getGameColumn").getString("channelid"));
    }

    @Test
    public void everyRequestCarriesTheChannelImeiAndTheSessionToken() throws IOException {
        // A phone with an IMEI and the app from a channel build; the process reads them at its start.
        installedFromChannelBuild("2077", "5");
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("865166020000017");
        freshUserManager();
        startDevice();
        String name = "ident" + System.nanoTime() % 100000000L;
        RegisterBean account = new RegisterBean().setUsername(name).setPassword("secret1");
        account.sign();
        assertEquals(200, App.getAppComponent().getDataManager().register(account).blockingFirst().getCode());

        // The user logs in from the mine tab.
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_mine);
        await("mine tab", () -> findFragment(main.getSupportFragmentManager(), UserCenterFragment.class) != null
                && findFragment(main.getSupportFragmentManager(), UserCenterFragment.class).isVisible());
        UserCenterFragment mine = findFragment(main.getSupportFragmentManager(), UserCenterFragment.class);
        pauseBeforeNextScreen();
        userClick(mine.getView().findViewById(R.id.btn_login));
        await("login screen", () -> top() instanceof LoginFragment2 && top().getView() != null);
        ((EditText) top().getView().findViewById(R.id.et_login_username)).setText(name);
        ((EditText) top().getView().findViewById(R.id.et_login_password)).setText("secret1");
        pauseBeforeNextScreen();
        userClick(top().getView().findViewById(R.id.btn_login));
        await("logged in", () -> top() instanceof MainFragment && UserManager.isLogined());

        // The login went out with the package's channel and the phone's IMEI, and no session yet;
        // the profile the mine tab then fetches carries the session the server gave.
        JSONObject login = lastRequest("/v201.user/login");
        assertEquals("2077", login.getString("channelid"));
        assertEquals("865166020000017", login.getString("imeil"));
        assertEquals("", login.getString("token"));
        String token = UserManager.getToken();
        await("profile", () -> lastRequest("/v4.user/info") != null
                && token.equals(lastRequest("/v4.user/info").getString("token")));
        assertEquals("2077", lastRequest("/v4.user/info").getString("channelid"));
        // the login answered the channel the account registered from, which the app keeps for its push tags
        assertEquals("2077", SPUtils.getInstance().getString(Constants.USER_CHANNEL));
        assertEquals("5", SPUtils.getInstance().getString(Constants.USER_CHANNEL_TYPE));

        // Logged out from the profile page: the logout carries the session, what follows none.
        pauseBeforeNextScreen();
        userClick(mine.getView().findViewById(R.id.tv_mine_login));
        await("profile page", () -> top() instanceof UserDataFragment && top().getView() != null);
        pauseBeforeNextScreen();
        userClick(top().getView().findViewById(R.id.btn_setting_logout));
        clickInDialog("退出");
        await("logged out", () -> "退出成功".equals(toast()) && top() instanceof MainFragment);
        assertEquals(token, lastRequest("/v1.user/logout").getString("token"));
        await("badge count asked without a session", () -> lastRequest("/v1.Message/getBadgeNumber").getString("token").isEmpty());
    }

    @Test
    public void finishedPackageDeletedOutsideTheAppLeavesTheDownloadManager() {
        GameDetailFragment detail = openDetailFromHome("上线送VIP8，海量元宝", "青云剑歌");
        hostReadsArchive(101, "com.example.qingyun", 130);
        userClick(downloadButton(detail));
        clickInDialog("继续下载");
        await("downloaded", () -> downloadButton(detail).getState() == LYProgressButton.STATUS_PROGRESS_BAR_FINISH);

        // On each resume the app checks for MuMu (its store app) and then watches the package
        // folder for deletes. The device counts as MuMu from the user's return from the installer
        // on, so the watcher starts after the download, as in a later run of the app on MuMu (a
        // device's watcher started before the folder existed watches nothing). A watcher running
        // during the download can't be hosted: Robolectric reports FileDownloader's .temp -> .apk
        // rename as DELETE of the .temp (a device reports MOVED_FROM, outside the DELETE mask).
        InstallTest.installOnDevice("com.mumu.store", 1);
        backFromAnotherApp();
        await("the watcher", () -> hostedService(FileListenerService.class) != null);

        pauseBeforeNextScreen();
        userClick(detail.getView().findViewById(R.id.action_more));
        await("download manager", () -> top() instanceof DownloadMgrFragment && top().getView() != null);
        TabLayout tabs = top().getView().findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        DownloadSubFragment done = (DownloadSubFragment) ((DownloadMgrFragment) top()).getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof DownloadSubFragment && texts(f.getView()).contains("青云剑歌"))
                .findFirst().orElse(null);
        assertNotNull(done);

        // A file manager deletes the package: its row and task go.
        assertTrue(new File(apkPath(101)).delete());
        await("row removed", () -> !texts(done.getView()).contains("青云剑歌"));
        assertNull(DownloadTaskManager.getInstance().getTaskModelByGameId(101));
    }

    @Test
    public void pausedTaskWhosePartialFileWasDeletedStartsOver() {
        server.holdApkDownloads();
        GameDetailFragment detail = openDetailFromHome("上线送VIP8，海量元宝", "青云剑歌");
        LYProgressButton button = downloadButton(detail);
        userClick(button);
        clickInDialog("继续下载");
        await("half the package", () -> button.getProgress() >= 40);
        userClick(button);
        await("paused", () -> new File(apkPath(101) + ".temp").isFile()
                && DownloadTaskManager.getInstance().getTaskModelByGameId(101).getState() == Constants.DownloadState.PAUSED.ordinal());

        // A file manager deletes the partial package; back on the game's page the task is gone.
        assertTrue(new File(apkPath(101) + ".temp").delete());
        main.onBackPressed();
        LYProgressButton again = downloadButton(openDetailFromHomeAgain("上线送VIP8，海量元宝", "青云剑歌"));
        await("download offered again", () -> again.getState() == LYProgressButton.STATUS_PROGRESS_BAR_BEGIN_DETAIL);
        assertNull(DownloadTaskManager.getInstance().getTaskModelByGameId(101));
    }
}
