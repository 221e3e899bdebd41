/*
 * Service that watches the APK save directory for deletions from onCreate until onDestroy. Each
 * deletion of a named file becomes EventBus events, and for names ending in .temp it also removes
 * the matching task from DownloadTaskManager. The observer field keeps the FileObserver reachable
 * for the service's lifetime, which it needs in order to keep delivering events.
 */
package com.talsaren.zhenhaowan.support;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.FileObserver;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.talsaren.zhenhaowan.bean.DeleteApkEvent;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.util.FileUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class FileListenerService extends Service {

    FileObserver observer;

    public FileListenerService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i("-----开启服务监听文件更改------");
        startWatching();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("NewApi")
    private void startWatching() {
        observer = new FileObserver(FileUtil.getApkSavePath(), FileObserver.DELETE) {
            @Override
            public void onEvent(int eventType, @Nullable String event) {
                LogUtils.i("删除了文件 event：" + eventType);
                if (!TextUtils.isEmpty(event)) {
                    // The five-character ".temp" suffix is dropped, so "game.apk.temp" becomes
                    // "game.apk", and the task keyed by the full path built from it is removed.
                    // Other deletions post GameDownloadStateEvent(3). Both cases then post
                    // DeleteApkEvent with the suffix-stripped name.
                    if (event.endsWith(".temp")) {
                        event = event.substring(0, event.length() - 5);
                        final String url = FileUtil.getApkSavePath() + File.separator + event;
                        DownloadTaskManager.getInstance().removeTaskAfterDel(url);
                    } else {
                        EventBus.getDefault().post(new GameDownloadStateEvent(3));
                    }
                    EventBus.getDefault().post(new DeleteApkEvent(event));
                }
            }
        };
        observer.startWatching();
    }

    @Override
    public void onDestroy() {
        // Stops event delivery before the service goes away and drops the reference.
        if (observer != null) {
            observer.stopWatching();
            observer = null;
        }
        super.onDestroy();
        LogUtils.i("-----结束监听文件更改服务------");
    }
}
