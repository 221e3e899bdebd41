package com.talsaren.zhenhaowan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.view.LYProgressButton;

import org.junit.After;
import org.junit.Test;

import java.io.File;

/** Start a download, pause and resume, install when done, the task badge. */
public class DownloadTest extends DetailTestBase {

    @After
    public void letDownloadsGo() {
        server.releaseApkDownloads();
    }

    private static boolean isInstaller(Intent i) {
        return i != null && "application/vnd.android.package-archive".equals(i.getType());
    }

    @Test
    public void downloadOffWifiAsksWithTheSizeThenInstalls() {
        GameDetailFragment detail = openDetailFromHome("上线送VIP8，海量元宝", "青云剑歌");
        hostReadsArchive(101, "com.example.qingyun", 130);
        LYProgressButton button = downloadButton(detail);
        assertEquals(LYProgressButton.STATUS_PROGRESS_BAR_BEGIN_DETAIL, button.getState());

        userClick(button);
        // On mobile data the app warns with the package size before downloading.
        assertTrue(String.join("", dialogTexts()).contains("86.4M"));
        clickInDialog("继续下载");

        await("the installer", () -> isInstaller(nextStarted()));
        assertTrue(new File(apkPath(101)).isFile());
        assertEquals(LYProgressButton.STATUS_PROGRESS_BAR_FINISH, button.getState());
        assertEquals(Constants.DownloadState.COMPLETED.ordinal(),
                DownloadTaskManager.getInstance().getTaskModelByGameId(101).getState());
        assertEquals("com.example.qingyun", DownloadTaskManager.getInstance().getTaskModelByGameId(101).getPackageName());
        assertTrue(server.backend().downloadLog().toString(), server.backend().downloadLog().stream().anyMatch(l -> l.startsWith("101 ")));
    }

    @Test
    public void brokenPackageHostPausesThenPauseAndResume() {
        server.failApkDownloads(503);
        GameDetailFragment detail = openDetailFromHome("爆装不停，一刀九九九", "烈焰战神");
        LYProgressButton button = downloadButton(detail);
        userClick(button);
        clickInDialog("继续下载");
        // An HTTP failure of the package host: a toast with the status, and the task pauses.
        await("the failure", () -> "游戏包异常, 请稍后重新下载(503)".equals(toast())
                && button.getState() == LYProgressButton.STATUS_PROGRESS_BAR_PAUSE);

        // Resumed (the consent given for this game is remembered: no question), then paused.
        server.holdApkDownloads();
        advance(java.time.Duration.ofMillis(100));
        userClick(button);
        assertNoWifiQuestion();
        await("half the package", () -> button.getState() == LYProgressButton.STATUS_PROGRESS_BAR_DOWNLOADING
                && button.getProgress() >= 40);
        // The detail toolbar's task badge counts the new task.
        TextView badge = detail.getView().findViewById(R.id.tv_count);
        assertEquals("1", badge.getText().toString());
        assertTrue(badge.isShown());

        userClick(button);
        await("paused", () -> DownloadTaskManager.getInstance().getTaskModelByGameId(102).getState()
                == Constants.DownloadState.PAUSED.ordinal());
        assertEquals(LYProgressButton.STATUS_PROGRESS_BAR_PAUSE, button.getState());

        server.releaseApkDownloads();
        // The paused download still waits on its stalled connection; the user resumes once the
        // package host has answered it and that fetch has ended (a resume racing it fails in the library).
        await("the paused fetch ended", () -> Thread.getAllStackTraces().values().stream().flatMap(java.util.Arrays::stream)
                .noneMatch(f -> f.getClassName().startsWith("com.liulishuo.filedownloader.download.")));
        // The consent given for this game is remembered: resuming asks nothing.
        userClick(button);
        assertNoWifiQuestion();
        await("the installer", () -> isInstaller(nextStarted()));
        assertEquals(LYProgressButton.STATUS_PROGRESS_BAR_FINISH, button.getState());
        assertTrue(new File(apkPath(102)).isFile());
        assertFalse(new File(apkPath(102) + ".temp").exists());
        assertFalse(badge.isShown());
    }

    @Test
    public void installRulesLostFileAndAlreadyInstalled() {
        startDevice();
        turnAutoInstallOff();
        GameDetailFragment detail = openDetailFromHomeAgain("挂机修仙，轻松升级", "修仙之路");
        hostReadsArchive(108, "com.example.xiuxian", 444);
        LYProgressButton button = downloadButton(detail);
        userClick(button);
        clickInDialog("继续下载");
        await("downloaded", () -> button.getState() == LYProgressButton.STATUS_PROGRESS_BAR_FINISH);

        // The package file went missing: 安装 offers to download it again.
        assertTrue(new File(apkPath(108)).delete());
        userClick(button);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("安装包文件已丢失，是否重新下载？"));
        clickInDialog("重新下载");
        await("downloaded again", () -> new File(apkPath(108)).isFile()
                && button.getState() == LYProgressButton.STATUS_PROGRESS_BAR_FINISH);

        // Installed meanwhile at the same version: 安装 does not reinstall, it offers 启动.
        InstallTest.installOnDevice("com.example.xiuxian", 444);
        userClick(button);
        waitToast("该应用已经安装了");
        assertFalse(isInstaller(nextStarted()));
        assertEquals(LYProgressButton.STATUS_PROGRESS_BAR_INSTALLED, button.getState());
        assertEquals(Constants.DownloadState.INSTALLED.ordinal(),
                DownloadTaskManager.getInstance().getTaskModelByGameId(108).getState());
    }
}
