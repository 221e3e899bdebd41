/*
 * Handles network broadcasts and package broadcasts in one receiver. Wi-Fi resumes downloads and
 * mobile data pauses them. isWifiAvailable holds the last Wi-Fi state, so startAllTask runs only
 * when the connection changes to Wi-Fi. A package broadcast carries a data string, and the package
 * name taken from it looks up the cached download task. Any such broadcast that finds a task ends
 * with a state-4 event.
 */
package com.talsaren.zhenhaowan.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.bean.GameInstallSendRemoteLogEvent;
import com.talsaren.zhenhaowan.support.db.DownloadTaskCache;
import com.talsaren.zhenhaowan.support.download.DownloadDBController;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;

import org.greenrobot.eventbus.EventBus;

public class NetWorkStateReceiver extends BroadcastReceiver {
    private boolean isWifiAvailable = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isWifiConnected()) {
            LogUtils.i("网络状态变化 wifi " + isWifiAvailable);
            // Acts only on a change into Wi-Fi. If an earlier broadcast on this instance already
            // saw Wi-Fi, the flag is true and tasks are not restarted again.
            if (!isWifiAvailable && DownloadTaskManager.getInstance().hasTaskRunning()) {
                //判断是否是联网状态，是否有任务正在运行
                DownloadTaskManager.getInstance().startAllTask();
                EventBus.getDefault().post(new GameDownloadStateEvent(0));
            }
            isWifiAvailable = true;
        } else if (NetworkUtils.isMobileData()) {
            LogUtils.i("网络状态变化 Mobile " + isWifiAvailable);
            if (DownloadTaskManager.getInstance().hasTaskRunning()) {
                //判断是否是联网状态，是否有任务正在运行
                DownloadTaskManager.getInstance().pauseAllTask();
                // The flag is cleared only when tasks were paused. With no running task it keeps
                // its previous value.
                isWifiAvailable = false;
            }
        } else {
            isWifiAvailable = false;
        }

        // 网络变化广播不带包名数据
        String dataString = intent.getDataString();
        if (dataString == null) {
            return;
        }
        // Data strings look like package:com.example.app, so index 1 after splitting on the colon
        // is the package name.
        String pkgName = dataString.split(":")[1];
        String action = intent.getAction();

        DownloadTaskCache task = DownloadDBController.getInstance().getTaskCache(pkgName);
        if (ObjectUtils.isEmpty(task)) {
            return;
        }

        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            String path = task.getPath();
            // After an install, the downloaded file is deleted if a path is recorded and the file
            // still exists. A remote-log event then carries the game id as a string.
            if (!TextUtils.isEmpty(path) && FileUtils.isFileExists(path)) {
                FileUtils.delete(path);
            }
            EventBus.getDefault().post(new GameInstallSendRemoteLogEvent(String.valueOf(task.getGameId())));
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // On uninstall, the task is removed by its id, with true passed through to deleteTask.
            DownloadTaskManager.getInstance().deleteTask(task.getId(), true);
        }
        //刷新通知栏、主界面等设置
        EventBus.getDefault().post(new GameDownloadStateEvent(4));
        LogUtils.i(pkgName + "应用程序" + action + ",需要进行该应用安全扫描吗");
    }
}
