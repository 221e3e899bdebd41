/*
 * Coordinates game APK downloads as one process-wide instance built on FileDownloader. addTask
 * checks a game's download URL, derives a target .apk path and id, stores a record through
 * DownloadDBController and sends a download-record request to the server. startTask then creates
 * or reuses a BaseDownloadTask and keeps it in taskSparseArray under its id. One shared
 * FileDownloadSampleListener receives every task's callbacks, forwards them to the per-id
 * DownloadTaskListener and to registered DownloadObserver instances, and on completion updates the
 * stored state and clears the in-memory entries. Lookups by id reload the whole task list from the
 * database on each call, and onCreate/onDestroy bind and release the download service.
 */
package com.talsaren.zhenhaowan.support.download;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.DownloadRecordRequestBean;
import com.talsaren.zhenhaowan.bean.DownloadTaskBean;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.retrofit.ApiClient;
import com.talsaren.zhenhaowan.retrofit.ApiStores;
import com.talsaren.zhenhaowan.support.TaskHandler;
import com.talsaren.zhenhaowan.util.ApkUtils;
import com.talsaren.zhenhaowan.util.FileUtil;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.schedulers.BaseSchedulerProvider;
import com.talsaren.zhenhaowan.util.schedulers.SchedulerProvider;
import com.talsaren.zhenhaowan.view.DownloadProgressButton;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadTaskManager {

    /**
     * Service-connection listener, kept so a new registration can remove the previous one and
     * onDestroy can unregister it.
     */
    private FileDownloadConnectListener listener;

    /**
     * Live FileDownloader tasks keyed by download id; hasTaskRunning reports true while any entry
     * remains, whatever the task's actual status.
     */
    private SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();

    /**
     * Per-id progress callbacks; the shared listener forwards an event only when an entry for that
     * task id exists here.
     */
    private SparseArray<DownloadTaskListener> listenerSparseArray = new SparseArray<>();

    /**
     * Buttons keyed by download id; this class only stores and exposes them.
     */
    private SparseArray<DownloadProgressButton> mButtonSparseArray = new SparseArray<>();

    /**
     * Plain lists that the setters below only append to; nothing in this class removes from them.
     */
    private List<DownloadProgressButton> wrapButtonList = new ArrayList<>();

    private List<DownloadTaskBean> DownloadingTaskBeanList = new ArrayList<>();

    private List<DownloadTaskBean> DownloadedTaskBeanList = new ArrayList<>();


    /**
     * Attached to every task that startTask creates, so each callback first looks up the listener
     * registered for the task's id.
     */
    private FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            DownloadTaskListener taskListener = listenerSparseArray.get(task.getId());
            if (taskListener != null) {
                LogUtils.i("下载过程：" + "-----------pending---------- ");
                taskListener.pending(task, soFarBytes, totalBytes);
            }
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            DownloadTaskListener taskListener = listenerSparseArray.get(task.getId());
            if (taskListener != null) {
                LogUtils.i("下载过程：" + "-----------started---------- ");
                taskListener.started(task);
            }
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            DownloadTaskListener taskListener = listenerSparseArray.get(task.getId());
            if (taskListener != null) {
                LogUtils.i("下载过程：" + "-----------connected---------- ");
                taskListener.connected(task, etag, isContinue, soFarBytes, totalBytes);
            }

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            DownloadTaskListener taskListener = listenerSparseArray.get(task.getId());
            // Progress with a total of zero or less is skipped because no percentage can be
            // derived from it; observers are also told only when a task listener is registered.
            if ((taskListener != null) && (totalBytes > 0)) {
                taskListener.progress(task, soFarBytes, totalBytes);
                notifyDownloadProgressed(task, soFarBytes, totalBytes);
            }

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            DownloadTaskListener taskListener = listenerSparseArray.get(task.getId());
            if (taskListener != null) {
                taskListener.error(task, e);
            }
        }

        @Override
        protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
            super.retry(task, e, retryingTimes, soFarBytes);
            DownloadTaskListener taskListener = listenerSparseArray.get(task.getId());
            if (taskListener != null) {
                // Only soFarBytes is passed on; the throwable and the retry count stay here.
                taskListener.retry(task, soFarBytes);
            }

            LogUtils.i("下载过程：" + "-----------retry---------- ");
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            super.warn(task);
            LogUtils.i("下载过程：" + "-----------warn---------- ");
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            DownloadTaskListener taskListener = listenerSparseArray.get(task.getId());
            if (taskListener != null) {
                taskListener.paused(task, soFarBytes, totalBytes);
                // Observers learn of a pause only when a task listener is registered for the id.
                notifyDownloadStateChanged(task, soFarBytes, totalBytes);
            }

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            DownloadTaskListener taskListener = listenerSparseArray.get(task.getId());
            // Unlike the other callbacks, completion does its bookkeeping whether or not a task
            // listener exists: the stored record becomes COMPLETED, the TaskHandler count drops by
            // one and two state events are posted.
            updateTask(task.getId(), Constants.DownloadState.COMPLETED);
            TaskHandler.getDefault().minusTaskCount();
            EventBus.getDefault().post(new GameDownloadStateEvent(2));
            EventBus.getDefault().post(new GameDownloadStateEvent(0));

            // The listener was fetched before this call because removeDownloadingTask also drops
            // the listener entry; looking it up afterwards would give null and skip
            // taskListener.completed.
            removeDownloadingTask(task.getId());

            if (taskListener != null) {
                taskListener.completed(task);
            }
            // The library reports these small-file counts as int; they widen to long for the
            // observer signature.
            notifyDownloadStateChanged(task, task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
        }
    };

    /**
     * Guarded by synchronizing on the list itself in register, unregister and both notify methods.
     */
    private final List<DownloadObserver> mObservers = new ArrayList<DownloadObserver>();

    private DownloadDBController dbController = new DownloadDBController();
    /**
     * Filled from the database at construction; getAllTask replaces it on every id or URL lookup.
     */
    private List<DownloadTaskBean> mModelList = dbController.getAllTasks();
    private final BaseSchedulerProvider mSchedulerProvider;
    private final ApiStores apiStores;
    private final CompositeDisposable mCompositeDisposable;

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, and class
     * initialization makes that creation happen once.
     */
    private static final class HolderClass {
        private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();
    }

    public static DownloadTaskManager getInstance() {
        return HolderClass.INSTANCE;
    }

    private DownloadTaskManager() {
        mSchedulerProvider = SchedulerProvider.getInstance();
        apiStores = ApiClient.retrofit().create(ApiStores.class);
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Returns null for an empty or non-URL download address, and returns the existing record when
     * one already has the id derived from this URL, so repeated calls never insert twice.
     * Otherwise it inserts a record and raises the TaskHandler count only when the insert returns
     * a bean. The server record request runs on the io scheduler, and its result and errors are
     * ignored.
     */
    public DownloadTaskBean addTask(BaseGameBean baseGameBean) {
        // 检测数据库未更新前 该下载对象不存在后，才能继续创建下载任务
        LogUtils.i("下载器日志打印", "addTask ");

        // Both checks protect createPath and getDownLoadId, which derive the file name and the id
        // from this URL.
        if ((TextUtils.isEmpty(baseGameBean.getDownload())) || (!RegexUtils.isURL(baseGameBean.getDownload().trim()))) {
            return null;
        }
        String targetFilePath = createPath(baseGameBean.getDownload());
        // The id comes from the URL plus its generated path, so the same URL maps to the same
        // record as long as FileUtil.getApkSavePath returns the same directory.
        DownloadTaskBean taskBean = getDownloadTaskById(getDownLoadId(baseGameBean.getDownload()));
        if (taskBean != null) return taskBean;

        taskBean = dbController.addTask(baseGameBean, targetFilePath);

        if (taskBean != null) {
            TaskHandler.getDefault().addTaskCount();
        }

        if (null != mCompositeDisposable) {
            DownloadRecordRequestBean bean = new DownloadRecordRequestBean();
            // The IMEI is attached only when the phone-state permission is granted; otherwise the
            // request goes out without it.
            if (ContextCompat.checkSelfPermission(App.CONTEXT, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                bean.setImei(PhoneUtils.getIMEI());
            }
            // sign() is called only after the IMEI and game id are set, on the object that
            // setGameId returns.
            bean.setGameId(baseGameBean.getGameId()).sign();
            mCompositeDisposable.add(apiStores.downloadRecord(bean)
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .subscribe((BaseResponseBean baseResponseBean) -> {
                    }, handleError -> {
                    }));

        }

        return taskBean;
    }

    /**
     * Returns false only when there is neither a live task nor a database record for the id. In
     * both branches the game id becomes the task's tag.
     */
    public boolean startTask(int downLoadId, int gameId) {
        // Binds the download service on demand, so callers need not call onCreate first.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            onCreate();
        }
        BaseDownloadTask task = getFileDownloaderModelById(downLoadId);
        LogUtils.i("下载器日志打印123 start" + downLoadId);
        if (task == null) {//未存在相同打下载对象
            // No live task yet: a new one is built from the stored URL and path and stored in
            // taskSparseArray before it starts, so later start, pause or delete calls for this id
            // find it.
            DownloadTaskBean model = DownloadTaskManager.getInstance().getDownloadTaskById(downLoadId);
            if (null != model) {
                task = FileDownloader.getImpl().create(model.getUrl())
                        .setPath(model.getPath())
                        .setAutoRetryTimes(150)
                        .setCallbackProgressTimes(600)
                        .setCallbackProgressMinInterval(500)
                        .setListener(taskDownloadListener);
                DownloadTaskManager.getInstance().addDownloadingTask(task);
                task.start();
                task.setTag(gameId);
                LogUtils.i("下载器日志打印", "startNewDownLoadTask model.getPath() " + model.getPath());
            } else {//数据库未存在存在相同打下载对象
                LogUtils.i("下载器日志打印", "下载失败 数据库未添加过该任务");
                LyToast.showLyToast("下载失败", LyToast.ToastType.ERROR);
                return false;
            }
        } else {
            task = taskSparseArray.get(downLoadId);
            // A finished or paused task must be reset with reuse before FileDownloader lets it
            // start again. A running task is left alone so that a repeated start does not restart
            // it.
            if (!task.isRunning()) {
                task.reuse();
                task.start();
            }
            task.setTag(gameId);
        }
        return true;
    }

    /**
     * Pauses in the library and records PAUSED; updateTask does nothing if the id has no stored
     * record.
     */
    public void pauseTask(int taskId) {
        FileDownloader.getImpl().pause(taskId);
        updateTask(taskId, Constants.DownloadState.PAUSED);
    }

    /**
     * Unlike pauseTask, this leaves the stored state of each task unchanged.
     */
    public void pauseAllTask() {
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * 重新联网后继续所有任务
     */
    public void startAllTask() {
        // Only tasks in error or retry status are restarted; paused or finished tasks keep their
        // state. Putting each task back under its own key leaves the map unchanged.
        for (int i = 0; i < taskSparseArray.size(); i++) {
            int key = taskSparseArray.keyAt(i);
            BaseDownloadTask task = taskSparseArray.get(key);
            addDownloadingTask(task);
            LogUtils.i("重新联网后继续所有任务 状态码" + task.getStatus());
            //任务是否失败或重试状态
            if((FileDownloadStatus.error == task.getStatus()) || (FileDownloadStatus.retry == task.getStatus())) {
                LogUtils.i("继续下载任务 " + task.isRunning());
                if (!task.isRunning()) {
                    task.reuse();
                    task.start();
                }
            }
        }
    }

    /**
     * Removes only the database record; the file, the live task and the listener are left in
     * place. isAppInstalled also calls this when a record has no package name.
     */
    public void deleteTask(int taskId) {
        DownloadTaskBean model = getDownloadTaskById(taskId);
        if (model == null) {
            return;
        }
        dbController.deleteTask(model);

    }

    /**
     * Pauses a running task, deletes its file and sets the per-game flag. The record and the
     * in-memory entries are removed only when isDelete is true; with false they stay, so the task
     * can still be found.
     */
    public void deleteTask(int downloadID, boolean isDelete) {
        DownloadTaskBean model = getDownloadTaskById(downloadID);
        if (null == model) {
            return;
        }

        BaseDownloadTask fileDownloaderModel = taskSparseArray.get(downloadID);
        if (fileDownloaderModel != null && fileDownloaderModel.isRunning()) {
            fileDownloaderModel.pause();
        }

        // If the finished file is absent, the partial file at the same path with a .temp suffix is
        // deleted instead.
        if (FileUtils.isFileExists(model.getPath())) {
            FileUtils.delete(model.getPath());
        } else {
            FileUtils.delete(model.getPath() + ".temp");
        }
        //保存标记标志 false代表已删除该任务
        SPUtils spUtils = SPUtils.getInstance(Constants.SP_VALID_DOWNLOAD_WIFI_NAME);
        // The key is the game id as text, in the preferences file named by
        // Constants.SP_VALID_DOWNLOAD_WIFI_NAME.
        spUtils.put(model.getGameId() + "", false);

        if (isDelete) {
            boolean b = dbController.deleteTask(model);
            if (b) {
                mModelList.remove(model);
                // Dropping the listener entry stops later callbacks for this id from reaching the
                // old listener.
                DownloadTaskManager.getInstance().removeDownloadingTask(model.getId());
            } else {
                LogUtils.e("Task delete failure!");
            }
        }
    }

    /**
     * The record is looked up by game id. Returns -1 when there is no record or no file, and 0
     * when the package is installed at a version code at least the record's, after marking it
     * INSTALLED. Otherwise it returns 1 after handing the APK to the system installer. Example:
     * installed version 12 with record version 12 gives 0; record version 13 gives 1.
     */
    public int installTask(int downLoadID) {
        DownloadTaskBean model = DownloadTaskManager.getInstance().getTaskModelByGameId(downLoadID);

        if (null != model) {
            if (!FileUtils.isFileExists(model.getPath())) {
                return -1;
            }

            String packageName;
            // Prefers the stored package name and falls back to parsing it from the APK file.
            if (ObjectUtils.isNotEmpty(model.getPackageName())) {
                packageName = model.getPackageName();
            } else {
                packageName = ApkUtils.getPackageName(model.getPath());
            }

            if (isAppInstalled(packageName, model.getId()) && AppUtils.getAppVersionCode(packageName) >= model.getVersionCode()) {
                LyToast.showLyToast("该应用已经安装了", LyToast.ToastType.ERROR);
                updateTask(model.getId(), Constants.DownloadState.INSTALLED);
                return 0;
            } else {
                AppUtils.installApp(model.getPath());
                return 1;
            }
        }
        return -1;
    }

    /**
     * Has a side effect: an empty package name deletes the database record for id, then reports
     * not installed.
     */
    private boolean isAppInstalled(String packageName, int id) {
        if (!TextUtils.isEmpty(packageName)) {
            // 检测是app是否存在
            return AppUtils.isAppInstalled(packageName);
        } else {
            deleteTask(id);
            return false;
        }
    }

    /**
     * Looks up by game id, and when no record exists falls back to the package name the database
     * gives for that id. Returns true only when an app was launched.
     */
    public boolean launchApp(int downLoadID) {
        DownloadTaskBean model = getTaskModelByGameId(downLoadID);
        if (null != model) {
            // 应用已经安装了
            if (isAppInstalled(model.getPackageName(), model.getId())) {
                AppUtils.launchApp(model.getPackageName());
                return true;
            } else
                return false;
        } else {
            String packageName = dbController.getPkgName(downLoadID);
            if (isTaskInstalled(packageName)) {
                AppUtils.launchApp(packageName);
                return true;
            } else
                return false;
        }
    }

    /**
     * 打开已经安装的应用
     */
    public boolean launchApp(String pkgName){
        if(TextUtils.isEmpty(pkgName)){
            return false;
        }
        if(AppUtils.isAppInstalled(pkgName)){
            AppUtils.launchApp(pkgName);
            return true;
        }
        return false;
    }

    /**
     * A null or empty package name counts as not installed without querying the system.
     */
    private boolean isTaskInstalled(String packageName) {
        return ObjectUtils.isNotEmpty(packageName) && AppUtils.isAppInstalled(packageName);
    }

    // 给每个下载任务添加进度显示监听器
    public void addListener(final int id, final DownloadTaskListener listener) {
        listenerSparseArray.put(id, listener);
    }

    /**
     * Returns null when the map is empty or holds no task for the id.
     */
    public BaseDownloadTask getFileDownloaderModelById(int downLoadID) {
        if (null != taskSparseArray && taskSparseArray.size() > 0) {
            return taskSparseArray.get(downLoadID);
        }
        return null;
    }

    /**
     * Returns the live list, so changes made by callers change the manager's copy.
     */
    public List<DownloadTaskBean> getDownloadingTaskBeanList() {
        return DownloadingTaskBeanList;
    }

    /**
     * Appends one bean rather than replacing the list.
     */
    public void setDownloadingTaskBeanList(DownloadTaskBean downloadingTaskBeanList) {
        DownloadingTaskBeanList.add(downloadingTaskBeanList);
    }

    public List<DownloadTaskBean> getDownloadedTaskBeanList() {
        return DownloadedTaskBeanList;
    }

    public void setDownloadedTaskBeanList(DownloadTaskBean downloadedTaskBeanList) {
        DownloadedTaskBeanList.add(downloadedTaskBeanList);
    }

    public void addWrapButtonTolist(DownloadProgressButton wrapButton) {
        wrapButtonList.add(wrapButton);
    }

    public List<DownloadProgressButton> getWrapButtonList() {
        return wrapButtonList;
    }

    public void addButton(int downLoadID, DownloadProgressButton wrapButton) {
        mButtonSparseArray.put(downLoadID, wrapButton);
    }

    public SparseArray<DownloadProgressButton> getButtonList() {
        return mButtonSparseArray;
    }

    /**
     * Keyed by the library's own task id, which FileDownloader derives from the task's URL and
     * path.
     */
    public void addDownloadingTask(BaseDownloadTask task) {
        taskSparseArray.put(task.getId(), task);
    }

    /**
     * Removes both the task and its listener, so later callbacks for this id reach no listener.
     */
    public void removeDownloadingTask(int downLoadID) {
        taskSparseArray.remove(downLoadID);
        listenerSparseArray.remove(downLoadID);
    }

    /**
     * Decrements the TaskHandler count, posts a state event and drops the in-memory entries for
     * the id the database stores for this URL.
     */
    public void removeTaskAfterDel(String url) {
        TaskHandler.getDefault().minusCount();
        EventBus.getDefault().post(new GameDownloadStateEvent(3));
        removeDownloadingTask(dbController.getDownloadId(url));
    }

    /**
     * Because addTask returns an existing record, calling this again for the same game starts or
     * resumes the known task. The success toast appears only when the start succeeded and
     * isWifiDown is true.
     */
    public void startTaskPure(BaseGameBean bean, boolean isWifiDown) {
        if (ObjectUtils.isNotEmpty(DownloadTaskManager.getInstance().addTask(bean))) {
            boolean startResult = DownloadTaskManager.getInstance().startTask(
                    DownloadTaskManager.getInstance().getDownLoadId(bean.getDownload()),
                    bean.getGameId());
            //不符合免流下载继续下载时不弹出提示框
            if (startResult && isWifiDown) {
                LyToast.showLyToast("游戏已开始下载，可在下载管理中查看", LyToast.ToastType.SUCCESS);
            }

        } else {
            LyToast.showLyToast("添加下载任务失败", LyToast.ToastType.ERROR);
        }
    }

    /**
     * Clears only the tasks; registered listeners stay in listenerSparseArray.
     */
    public void releaseTask() {
        taskSparseArray.clear();
    }

    /**
     * @return whether there are unfinished download tasks
     */
    public boolean hasTaskRunning() {
        return taskSparseArray.size() > 0;
    }

    /**
     * Removing the previous listener first means repeated calls never leave more than one of these
     * listeners attached.
     */
    private void registerServiceConnectionListener() {
        if (listener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(listener);
        }

        listener = new FileDownloadConnectListener() {

            @Override
            public void connected() {
                EventBus.getDefault().post(new GameDownloadStateEvent(0));
            }

            @Override
            public void disconnected() {
            }
        };
        FileDownloader.getImpl().addServiceConnectListener(listener);
    }

    private void unregisterServiceConnectionListener() {
        FileDownloader.getImpl().removeServiceConnectListener(listener);
        listener = null;
    }

    /**
     * Binds and registers only when the service is not yet connected, so calling it twice in a row
     * does not register twice.
     */
    public void onCreate() {
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();
            registerServiceConnectionListener();
        }
    }

    public void addTaskListener(int id, DownloadTaskListener listener) {
        listenerSparseArray.put(id, listener);
    }

    /**
     * CompositeDisposable.clear cancels pending record requests but keeps the container usable, so
     * addTask still works after onDestroy.
     */
    public void onDestroy() {
        unregisterServiceConnectionListener();
        releaseTask();
        mCompositeDisposable.clear();
    }

    public boolean isReady() {
        return FileDownloader.getImpl().isServiceConnected();
    }


    /**
     * Runs a full database query on every call; each lookup below goes through here.
     */
    public List<DownloadTaskBean> getAllTask() {
        mModelList = dbController.getAllTasks();
        return mModelList;
    }

    /**
     * Creates a new controller if the field is null.
     */
    public List<DownloadTaskBean> getAllDownloadingTask() {
        if (ObjectUtils.isEmpty(dbController)) {
            dbController = new DownloadDBController();
        }
        return dbController.getAllDownloadingTasks();
    }

    public List<DownloadTaskBean> getAllDownloadedTask() {
        if (ObjectUtils.isEmpty(dbController)) {
            dbController = new DownloadDBController();
        }
        return dbController.getAllDownloadedTasks();
    }

    /**
     * Indexes into the list last loaded by getAllTask, so an index from an older load may point at
     * a different record.
     */
    public DownloadTaskBean get(int index) {
        return mModelList.get(index);
    }

    public DownloadTaskBean getDownloadTaskById(int taskId) {
        List<DownloadTaskBean> mModelList = getAllTask();
        for (DownloadTaskBean taskItem : mModelList) {
            if (taskItem.getId() == taskId) return taskItem;
        }
        return null;
    }

    /**
     * Rebuilds the path the same way createPath does, without creating the directory; returns an
     * empty string when no record has this package name.
     */
    public String getApkPath(String pkgName) {
        List<DownloadTaskBean> mModelList = getAllTask();
        for (DownloadTaskBean taskItem : mModelList) {
            if (TextUtils.equals(taskItem.getPackageName(), pkgName)) {
                return FileDownloadUtils.getTargetFilePath(FileUtil.getApkSavePath(), true, FileDownloadUtils.generateFileName(taskItem.getUrl())) + ".apk";
            }
        }
        return "";
    }

    public DownloadTaskBean getTaskModelByGameId(int downloadID) {
        List<DownloadTaskBean> mModelList = getAllTask();
        for (DownloadTaskBean model : mModelList) {
            if (model.getGameId() == downloadID) return model;
        }
        return null;
    }

    private DownloadTaskBean getDownloadTaskByUrl(String url) {
        List<DownloadTaskBean> mModelList = getAllTask();
        for (DownloadTaskBean taskItem : mModelList) {
            if (TextUtils.equals(taskItem.getUrl(), url)) return taskItem;
        }
        return null;
    }

    public int getStatus(int downloadID, String savePath) {
        return FileDownloader.getImpl().getStatus(downloadID, savePath);
    }

    //获取下载文件总大小
    public long getTotal(int downloadID) {
        return FileDownloader.getImpl().getTotal(downloadID);
    }

    //获取下载文件的已下载大小
    public long getFileTotal(int downloadID) {
        // Reports the size of the file at the stored path, or 0 when the file does not exist.
        DownloadTaskBean model = getDownloadTaskById(downloadID);
        File file = new File(model.getPath());
        if (file.exists()) {
            return file.length();
        }
        return 0;
    }

    public long getSoFar(int downloadID) {
        return FileDownloader.getImpl().getSoFar(downloadID);
    }

    /**
     * Multiplies before dividing, in long arithmetic, and floors the result: 2,500,000 of
     * 10,000,000 bytes gives 25. A total of zero or less gives 0.
     */
    public int getTaskPercent(int downloadID) {
        long sofar = getSoFar(downloadID);
        long total = getTotal(downloadID);
        if (total > 0) {
            return (int) (sofar * 100 / total);
        }
        return 0;
    }

    /**
     * Returns null for an empty URL. Otherwise it ensures the save directory exists, joins it with
     * the file name the library generates from the URL and appends .apk.
     */
    public String createPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        FileUtils.createOrExistsDir(FileUtil.getApkSavePath());

        return FileDownloadUtils.getTargetFilePath(FileUtil.getApkSavePath(), true, FileDownloadUtils.generateFileName(url)) + ".apk";
    }

    /**
     * Stores the enum ordinal, so reordering the DownloadState constants would change what stored
     * values mean.
     */
    public void updateTask(int downloadID, Constants.DownloadState downloadState) {
        DownloadTaskBean model = getDownloadTaskById(downloadID);
        if (model == null) {
            return;
        }
        dbController.updateTask(model, downloadState.ordinal());
    }

    /**
     * The game id comes first here, the reverse of startTask(int, int). The listener is registered
     * even when the start returns false.
     */
    public void startTask(final int gameId, final int downloadID, final DownloadTaskListener listener) {
        startTask(downloadID, gameId);
        addTaskListener(downloadID, listener);
    }

    /**
     * Depends on createPath, so computing an id also creates the save directory.
     */
    public int getDownLoadId(String downloadUrl) {
        return FileDownloadUtils.generateId(downloadUrl, createPath(downloadUrl));
    }


    /**
     * Duplicate registrations are ignored.
     */
    public void registerObserver(DownloadObserver observer) {
        synchronized (mObservers) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    public void unRegisterObserver(DownloadObserver observer) {
        synchronized (mObservers) {
            if (mObservers.contains(observer)) {
                mObservers.remove(observer);
                LogUtils.i("下载完成解除订阅");
            }
        }
    }

    public void removeAllObserver() {
        mObservers.clear();
    }

    /**
     * 通知所有订阅者状态变化
     */
    public void notifyDownloadStateChanged(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        // Observers are called while the lock is held and the list is iterated directly, so a
        // callback must not register or unregister observers.
        synchronized (mObservers) {
            for (DownloadObserver observer : mObservers) {
                observer.onDownloadStateChanged(task, soFarBytes, totalBytes);
            }
        }
    }

    /**
     * 通知所有订阅者进度变化
     */
    public void notifyDownloadProgressed(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        synchronized (mObservers) {
            for (DownloadObserver observer : mObservers) {
                observer.onDownloadProgressed(task, soFarBytes, totalBytes);
            }
        }
    }

    /**
     * onDownloadStateChanged fires on pause and completion; onDownloadProgressed fires only for
     * progress with a positive total and a registered task listener.
     */
    public interface DownloadObserver {

        void onDownloadStateChanged(BaseDownloadTask task, long soFarBytes, long totalBytes);

        void onDownloadProgressed(BaseDownloadTask task, long soFarBytes, long totalBytes);

    }
}
