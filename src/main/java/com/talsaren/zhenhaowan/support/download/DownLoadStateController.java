/*
 * Works out which download state to show for one game and reports it through exactly one
 * DownLoadStateCallback method per call. It reads the stored task from DownloadDBController,
 * checks the apk file and its ".temp" partial file on disk, asks the system whether the package is
 * installed, and asks DownloadTaskManager for the live download status. On the way it can also
 * correct stored data: it marks tasks INSTALLED or INVALID, deletes an installed apk, records the
 * game-to-package mapping, and removes a paused task whose partial file is gone.
 */
package com.talsaren.zhenhaowan.support.download;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.bean.DeleteApkEvent;
import com.talsaren.zhenhaowan.support.db.DownloadTaskCache;
import com.talsaren.zhenhaowan.util.EmulatorMatchUtil;
import com.talsaren.zhenhaowan.util.FileUtil;

import org.greenrobot.eventbus.EventBus;

public class DownLoadStateController {

    /**
     * Singleton obtained once in the constructor; the same instance serves every call.
     */
    private DownloadDBController dbController;

    public DownLoadStateController() {
        dbController = DownloadDBController.getInstance();
    }

    /**
     * The checks run in a fixed priority: a finished file on disk, then an installed package, then
     * the live status. The listener is registered only in the last branch, because only there can
     * progress events still arrive.
     */
    public void setStateChangeListener(int gameId, DownloadTaskListener listener, DownLoadStateCallback downloadState) {
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        DownloadTaskCache task = dbController.queryTaskByDownloadUrl(gameId);
        //任务不存在或下载服务未就绪时只按已安装包名判断
        if (task == null || !manager.isReady()) {
            // With no task row, or before the download service is ready, the only evidence left is
            // a package name saved earlier through addPkgName for this game id.
            if (isTaskInstalled(dbController.getPkgName(gameId))) {
                downloadState.updateInstalled();
            } else {
                downloadState.defaultState(false);
            }
        } else {
            int state = task.getState();
            LogUtils.i("详情页按钮 " + isTaskDownLoaded(task.getPath()) + task.getPath());
            //判断本地文件是否存在
            if (isTaskDownLoaded(task.getPath())) {
                if (isTaskInstalled(task.getPackageName())) {
                    manager.updateTask(task.getId(), Constants.DownloadState.INSTALLED);//onInstalled
                    downloadState.updateInstalled();
                    deleteApkFile(task.getPath());
                    dbController.addPkgName(gameId, task.getPackageName());
                } else {
                    downloadState.updateDownloaded();
                }
            } else if (isTaskInstalled(task.getPackageName())) {
                downloadState.updateInstalled();
                dbController.addPkgName(gameId, task.getPackageName());
            } else {
                // The listener is attached before the status is read, so events that fire after
                // this point still reach the caller.
                manager.addTaskListener(task.getId(), listener);
                int taskState = manager.getStatus(task.getId(), task.getPath()); // 任务状态
                if (isTaskDownLoading(taskState)) {
                    downloadState.updateDownloading(taskState, manager.getSoFar(task.getId()), manager.getTotal(task.getId()));
                } else {
                    // The stored state is PAUSED but no live download is running. A missing
                    // ".temp" file means the partial data is gone, so the task is dropped and the
                    // UI goes back to its default state with fromFolder set to true.
                    if (state == Constants.DownloadState.PAUSED.ordinal()) {
                        if (!isTempFileExist(task.getPath())) {
                            if (!EmulatorMatchUtil.isMumu(App.CONTEXT))
                                manager.removeTaskAfterDel(task.getPath());
                            // Sends the file name relative to the apk folder; for example,
                            // getApkSavePath() + "/a.apk" becomes "a.apk".
                            EventBus.getDefault().post(new DeleteApkEvent(task.getPath()
                                    .replace(FileUtil.getApkSavePath() + "/", "")));
                            downloadState.defaultState(true);
                        } else {
                            downloadState.neverDownLoad(FileDownloadStatus.paused, manager.getSoFar(task.getId()), manager.getTotal(task.getId()));
                        }
                    } else {
                        // Any other stored state that is not running is marked INVALID, unless the
                        // downloader itself still reports the task as paused.
                        if (taskState != FileDownloadStatus.paused)
                            manager.updateTask(task.getId(), Constants.DownloadState.INVALID);//invalid
                        downloadState.neverDownLoad(taskState, manager.getSoFar(task.getId()), manager.getTotal(task.getId()));
                    }
                }
            }
        }
    }

    private boolean isTaskDownLoaded(int status) {
        return status == Constants.DownloadState.COMPLETED.ordinal();
    }

    private boolean isTaskDownLoaded(String path) {
        return FileUtils.isFileExists(path);
    }

    private boolean isTempFileExist(String path) {
        // Checks for the downloader's partial file, for example "/dir/a.apk" becomes
        // "/dir/a.apk.temp".
        return FileUtils.isFileExists(path + ".temp");
    }

    private boolean isTaskInstalled(String pkgName) {
        // A null or empty package name counts as not installed without asking the package manager.
        return ObjectUtils.isNotEmpty(pkgName) && AppUtils.isAppInstalled(pkgName);
    }

    private void deleteApkFile(String path) {
        if (FileUtils.isFileExists(path)) FileUtils.delete(path);
    }

    private boolean isTaskDownLoading(int status) {
        // These four FileDownloader statuses count as an active download; every other status falls
        // through to the paused or invalid handling.
        return status == FileDownloadStatus.pending || status == FileDownloadStatus.started || status == FileDownloadStatus.connected || status == FileDownloadStatus.progress;
    }


    public interface DownLoadStateCallback {
        void updateInstalled();

        void updateDownloaded();

        void updateDownloading(int state, long soFar, long total);

        void neverDownLoad(int state, long soFar, long total);

        /**
         * fromFolder is true only when a paused task was discarded because its partial file no
         * longer existed.
         */
        void defaultState(boolean fromFolder);
    }
}
