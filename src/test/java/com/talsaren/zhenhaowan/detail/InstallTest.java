/*
 * Covers game 104 with auto-install turned off. After the download, no installer starts until 安装
 * is tapped. The test then acts as the system: it registers the package in Robolectric's package
 * manager and broadcasts ACTION_PACKAGE_ADDED. The app is then expected to delete the package file
 * and report 104 to the server exactly once. Next the button starts the game's launcher activity.
 * Removing the package and broadcasting ACTION_PACKAGE_REMOVED drops the task and resets the
 * button. installOnDevice is static and package-visible so DownloadTest can reuse it.
 */
package com.talsaren.zhenhaowan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.setting.SettingFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.LYProgressButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

/** Install (setting off, then the 安装 button), install/uninstall tracking, launch. */
public class InstallTest extends DetailTestBase {

    /**
     * Must match the package name the host reads from game 104's archive, because install, launch
     * and removal all key on it.
     */
    private static final String PKG = "com.example.qunying";

    @Test
    public void installByHandThenLaunchThenUninstall() {
        startDevice();
        turnAutoInstallOff();

        GameDetailFragment detail = openDetailFromHomeAgain("收集名将，组建最强阵容", "群英卡牌传");
        hostReadsArchive(104, PKG, 108);
        LYProgressButton button = downloadButton(detail);
        userClick(button);
        clickInDialog("继续下载");
        await("downloaded", () -> button.getState() == LYProgressButton.STATUS_PROGRESS_BAR_FINISH);
        // With the setting off, no activity is started once the download finishes.
        assertNull("no installer without the setting", nextStarted());

        // 安装 hands the package to the system installer.
        userClick(button);
        Intent installer = nextStarted();
        assertEquals("application/vnd.android.package-archive", installer.getType());

        // The system installs it and says so: the package file goes, the server hears of it once.
        backFromAnotherApp();
        // Version 108 equals the version code the host reads from the archive.
        installOnDevice(PKG, 108);
        // Sent through the application so the app's registered receivers see it; the data is a
        // "package:" URI naming the package.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PKG)));
        await("install log", () -> server.backend().installLog().contains(104));
        assertFalse(new File(apkPath(104)).exists());

        // Back on the game's page, the button offers to start the game.
        main.onBackPressed();
        // Reopened from home to get a fresh detail fragment, which replaces the earlier one held
        // in detail.
        detail = openDetailFromHomeAgain("收集名将，组建最强阵容", "群英卡牌传");
        LYProgressButton start = downloadButton(detail);
        await("启动", () -> start.getState() == LYProgressButton.STATUS_PROGRESS_BAR_INSTALLED);
        // Exactly one report, even after the broadcast and the page reopening.
        assertEquals(1, java.util.Collections.frequency(server.backend().installLog(), 104));
        userClick(start);
        Intent launch = nextStarted();
        // Resolves to the launcher activity that installOnDevice registered.
        assertEquals(new ComponentName(PKG, PKG + ".MainActivity"), launch.getComponent());

        // Uninstalled: the task goes and the button offers the download again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(PKG);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + PKG)));
        // Gives the broadcast's handling time to run before the task is checked.
        advance(java.time.Duration.ofMillis(100));
        assertNull(DownloadTaskManager.getInstance().getTaskModelByGameId(104));
        main.onBackPressed();
        LYProgressButton again = downloadButton(openDetailFromHomeAgain("收集名将，组建最强阵容", "群英卡牌传"));
        await("下载", () -> again.getState() == LYProgressButton.STATUS_PROGRESS_BAR_BEGIN_DETAIL);
    }

    /** The host's part of a game installed on the phone (with its launcher activity). */
    static void installOnDevice(String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(pkg, pkg + ".MainActivity");
        // The MAIN/LAUNCHER filter lets a launch intent for pkg resolve to pkg.MainActivity.
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }
}
