package com.talsaren.zhenhaowan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.util.InitializeService;

import org.junit.After;
import org.junit.Test;

import java.io.File;


/** K2 the init service App starts; C14 a partial package deleted outside the app. */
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

    @After
    public void letDownloadsGo() {
        server.releaseApkDownloads();
    }

    @Test
    public void pausedTaskWhosePartialFileWasDeletedStartsOver() {
        server.holdApkDownloads();
        GameDetailFragment detail = openDetailFromHome("上线送VIP8，海量元宝", "青云剑歌");
        LYProgressButton button = downloadButton(detail);
        button.performClick();
        clickInDialog("继续下载");
        await("half the package", () -> button.getProgress() >= 40);
        button.performClick();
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
