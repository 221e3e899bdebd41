/*
 * Shared download logic behind a game's progress button. It turns FileDownloader task callbacks
 * and the button's user actions into calls on DownloadTaskManager, and into abstract state hooks
 * that each subclass maps onto its own widget. A subclass supplies the game bean and context, then
 * calls updateTaskState. That call fetches the manager and registers taskDownloadListener with a
 * DownLoadStateController, so the stored status is replayed through the hooks. stateChangeListener
 * handles pause, start, install, launch and retry clicks, and a finished download is routed
 * through installApk.
 */
package com.talsaren.zhenhaowan.support.download.core;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.exception.FileDownloadHttpException;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.umeng.analytics.MobclickAgent;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.retrofit.NoNetworkException;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.DownLoadStateController;
import com.talsaren.zhenhaowan.support.download.DownloadTaskListener;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.util.AppPermissionHelper;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.view.LYProgressButton;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDownLoadCenter {
    /**
     * Set only by init(). The progress callback and the button handlers read it, so
     * updateTaskState, which calls init, must run before those fire.
     */
    private DownloadTaskManager dlManager;
    
    //下载状态回调
    public DownloadTaskListener taskDownloadListener = new DownloadTaskListener() {
        @Override
        public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            if (totalBytes > 0){
                stateProgress(soFarBytes, totalBytes, getGameBean().getGameId());
            } else {
                /*
                 * 拿不到游戏包大小时显示等待状态
                 */
                statePending();
            }
        }

        @Override
        public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            // The id derived from this game's download URL must equal the event's task id, so
            // progress callbacks for any other task are ignored.
            if (totalBytes > 0 && dlManager.getDownLoadId(getGameBean().getDownload()) == task.getId()){
                stateProgress(soFarBytes, totalBytes, getGameBean().getGameId());
            }
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            // A connection-type failure with a known total size is shown and recorded as PAUSED,
            // keeping its progress so it can be resumed. Every other failure, including a network
            // failure before any size is known, is shown and recorded as ERROR.
            if ((e instanceof NetworkErrorException || e instanceof UnknownHostException || e instanceof SocketException || e instanceof SocketTimeoutException
                    || e instanceof NoNetworkException) && task.getSmallFileTotalBytes() > 0) { // 先判断是断网
                statePause(task.getLargeFileSoFarBytes(), task.getSmallFileTotalBytes());
                DownloadTaskManager.getInstance().updateTask(task.getId(), Constants.DownloadState.PAUSED);
            } else {
                LogUtils.e("下载出错（非网络原因）："+e.getMessage());
                stateError(task.getLargeFileSoFarBytes(), task.getSmallFileTotalBytes());
                DownloadTaskManager.getInstance().updateTask(task.getId(), Constants.DownloadState.ERROR);
            }
        }

        @Override
        public void retry(BaseDownloadTask task, long retryCount) {
            super.retry(task, retryCount);
            // A retry is examined only if its cause has a non-empty message. An HTTP status error
            // then shows a toast with the status code and pauses the task, and other causes are
            // left alone.
            if (!TextUtils.isEmpty(task.getErrorCause().getMessage())) {
                //HTTP异常时提示重新下载并暂停，不再重试
                if (task.getErrorCause() instanceof FileDownloadHttpException){
                    LyToast.showLyToast("游戏包异常, 请稍后重新下载(" + ((FileDownloadHttpException) task.getErrorCause()).getCode() + ")", LyToast.ToastType.ERROR);
                    task.pause();
                }
            }

        }

        @Override
        public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            // With no known total, 0 of 1 is passed, so a subclass computing currPros * 100 /
            // totalPros gets 0% instead of an ArithmeticException from dividing by zero.
            if (totalBytes > 0){
                statePause(soFarBytes, totalBytes);
            } else {
                statePause(0,1);
            }
        }

        @Override
        public void completed(BaseDownloadTask task) {
            super.completed(task);
            // Completion goes straight to installApk, which calls no hook when the install setting
            // is off.
            installApk();
        }
    };

    //下载按钮状态改变回调
    public LYProgressButton.StateChangeListener stateChangeListener = new LYProgressButton.StateChangeListener() {

        @Override
        public void onPauseTask() {
            dlManager.pauseTask(dlManager.getDownLoadId(getGameBean().getDownload()));
        }

        @Override
        public void onFinishTask() {
            // installTask's result picks the look. 0 is shown as installed, while 1 reports the
            // install-click event and shows the completed look. Any other value opens a dialog
            // that either starts a fresh download or resets the button and deletes the task.
            int state = dlManager.installTask(getGameBean().getGameId());
            if (state == 0) {
                stateInstalled();
            } else if (state == 1) {
                Map<String, String> map = new HashMap<>();
                map.put("LYAPP_PARAM_GAME_NAME", getGameBean().getGameName()); //参数名称
                MobclickAgent.onEvent(App.CONTEXT, "LYAPP_MAIN_PAGE_INSTALL_BTN_CLICK", map); //事件上报
                stateCompleted();
            } else {
                DialogFactory.showAlertDialog(getContext(), getContext().getString(R.string.warm_file_lose), "重新下载", new DialogFactory.DialogBothClickEvent() {
                    @Override
                    public void onPositiveEvent() {
                        startNewDownLoadTask(dlManager.getDownLoadId(getGameBean().getDownload()));
                        Map<String, String> map = new HashMap<>();
                        map.put("LYAPP_PARAM_GAME_NAME", getGameBean().getGameName()); //参数名称
                        MobclickAgent.onEvent(getContext(), "LYAPP_MAIN_PAGE_DOWNLOAD_BTN_CLICK", map); //事件上报
                    }

                    @Override
                    public void onNegativeEvent() {
                        stateDefault(false);
                        dlManager.deleteTask(dlManager.getDownLoadId(getGameBean().getDownload()));
                    }
                });
            }
        }

        @Override
        public void onLoadingTask() {
            // If the manager holds no model for this id, a new task is added through
            // startNewDownLoadTask; otherwise the existing task is resumed with
            // taskDownloadListener. The download-click event is reported in both branches.
            int taskId = dlManager.getDownLoadId(getGameBean().getDownload());
            if (dlManager.getFileDownloaderModelById(taskId) == null) {
                LogUtils.i("下载器日志打印", "task null");
                startNewDownLoadTask(dlManager.getDownLoadId(getGameBean().getDownload()));
            } else {
                dlManager.startTask(getGameBean().getGameId(), dlManager.getDownLoadId(getGameBean().getDownload()), taskDownloadListener);
            }
            Map<String, String> map = new HashMap<>();
            map.put("LYAPP_PARAM_GAME_NAME", getGameBean().getGameName()); //参数名称
            MobclickAgent.onEvent(App.CONTEXT, "LYAPP_MAIN_PAGE_DOWNLOAD_BTN_CLICK", map); //事件上报
        }

        @Override
        public void onOpenGame() {
            // If launchApp returns false, a dialog offers to download again. The launch event is
            // reported only when the launch succeeds.
            if (!DownloadTaskManager.getInstance().launchApp(getGameBean().getGameId())) {
                DialogFactory.showAlertDialog(getContext(), getContext().getString(R.string.tip_redownload), "重新下载", () -> {
                    startNewDownLoadTask(dlManager.getDownLoadId(getGameBean().getDownload()));
                    Map<String, String> map = new HashMap<>();
                    map.put("LYAPP_PARAM_GAME_NAME", getGameBean().getGameName()); //参数名称
                    MobclickAgent.onEvent(getContext(), "LYAPP_MAIN_PAGE_DOWNLOAD_BTN_CLICK", map); //事件上报
                });
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("LYAPP_PARAM_GAME_NAME", getGameBean().getGameName()); //参数名称
                MobclickAgent.onEvent(App.CONTEXT, "LYAPP_MAIN_PAGE_LAUNCH_GAME_BTN_CLICK", map); //事件上报
            }
        }

        @Override
        public void onError() {
            DialogFactory.showAlertDialog(getContext(), getContext().getString(R.string.tip_download_retry), "重试", () -> {
                // Passing 0 of 1 puts the button into its downloading look at 0% before the
                // restarted task reports real progress.
                stateProgress(0, 1, getGameBean().getGameId());
                dlManager.startTask(getGameBean().getGameId(), dlManager.getDownLoadId(getGameBean().getDownload()), taskDownloadListener);
            });

        }
    };

    /**
     * Called again by every updateTaskState, so the field always refers to the current singleton.
     */
    public void init() {
        dlManager = DownloadTaskManager.getInstance();
    }

    public void installApk() {
        // The setting defaults to true when it was never stored. When it is false, the download
        // ends here and no state hook is called.
        if (SPUtils.getInstance().getBoolean(Constants.SETTING_INSTALL_APK, true)) {
            int state = DownloadTaskManager.getInstance().installTask(getGameBean().getGameId());
            if (state == 0) {
                stateInstalled();
            } else if (state == 1) {
                stateCompleted();
            } else {
                // Any install code other than 0 or 1 resets the button but keeps the file.
                stateDefault(false);
            }
        }
    }

    /**
     * ObjectUtils.isEmpty is true for null, so a missing controller fails at once with a message.
     * The registered callback translates the controller's status report for gameId into the state
     * hooks.
     */
    protected void updateTaskState(int gameId, DownLoadStateController stateController) {
        init();
        if (ObjectUtils.isEmpty(stateController)) {
            throw new NullPointerException("DownLoadStateController should not be null");
        }
        stateController.setStateChangeListener(gameId, taskDownloadListener, new DownLoadStateController.DownLoadStateCallback() {

            @Override
            public void updateDownloading(int state, long currPros, long totalPros) {
                // 1、2、6：等待、已连接、已开始
                if (state == FileDownloadStatus.pending || state == FileDownloadStatus.connected || state == FileDownloadStatus.started) {
                    if (totalPros > 0){
                        stateProgress(currPros, totalPros, getGameBean().getGameId());
                    } else {
                        /*
                         * 拿不到游戏包大小时显示等待状态
                         */
                        statePending();
                    }
                } else if (totalPros > 0){
                    // Other downloading statuses update the button only when the total is known;
                    // an unknown size leaves it as it was.
                    stateProgress(currPros, totalPros, gameId);
                }
            }

            @Override
            public void updateDownloaded() {
                stateCompleted();
            }

            @Override
            public void updateInstalled() {
                stateInstalled();
            }

            @Override
            public void neverDownLoad(int state, long currPros, long totalPros) {
                // -1 shows error, -2 shows paused (0 of 1 when the size is unknown), and any other
                // state resets to default and deletes the file.
                switch (state) {
                    case FileDownloadStatus.error:
                        stateError(currPros, totalPros);
                        break;
                    case FileDownloadStatus.paused:
                        if (totalPros > 0) {
                            statePause(currPros, totalPros);
                        } else {
                            statePause(0, 1);
                        }
                        break;
                    default:
                        stateDefault(true);
                        break;
                }
            }

            @Override
            public void defaultState(boolean isNeedDeleteFile) {
                stateDefault(isNeedDeleteFile);
            }
        });
    }

    /**
     * Without READ_PHONE_STATE the method only requests it and returns without starting a task. On
     * denial, a dialog names the DOWNLOAD_INFO_IMEI entry and can open the app's settings page.
     */
    public void startNewDownLoadTask(int taskId) {
        if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)){
            final String[] array = new String[]{"DOWNLOAD_INFO_IMEI"};
            AppPermissionHelper.requestPhone(new AppPermissionHelper.OnPermissionListener() {
                @Override
                public void onPermissionGranted(List<String> grantedList) {

                }

                @Override
                public void onPermissionDenied(List<String> deniedList, List<String> permanentDeniedList) {
                    DialogFactory.showRequestPermisstionsDialog(getContext(), Arrays.asList(array), () -> PermissionUtils.launchAppDetailsSettings(), null);
                }
            });
            return;
        }
        // The task starts only if addTask gives a non-empty result, and it is started with the
        // taskId passed in, not with anything addTask returns. On failure, an error toast shows
        // and the button resets without deleting files.
        if (ObjectUtils.isNotEmpty(dlManager.addTask(getGameBean()))) {
            DownloadTaskManager.getInstance().startTask(getGameBean().getGameId(), taskId, taskDownloadListener);
        } else {
            LyToast.showLyToast("添加下载任务失败", LyToast.ToastType.ERROR);
            stateDefault(false);
        }
    }

    protected abstract BaseGameBean getGameBean();

    protected abstract Context getContext();

    /**
     * Every caller in this class passes a positive totalPros, using 1 when the size is unknown.
     */
    protected abstract void stateProgress(long currPros, long totalPros, int gameId);

    protected abstract void statePending();

    /**
     * Callers guarantee a positive total here as well, falling back to 0 of 1.
     */
    protected abstract void statePause(long currPros, long totalPros);

    /**
     * The totals passed here are not checked and may be zero or negative.
     */
    protected abstract void stateError(long currPros, long totalPros);

    protected abstract void stateCompleted();

    protected abstract void stateInstalled();

    /**
     * The neverDownLoad fallback passes true so the stored file goes too; install and add failures
     * pass false.
     */
    protected abstract void stateDefault(boolean needDeleteFile);

}
