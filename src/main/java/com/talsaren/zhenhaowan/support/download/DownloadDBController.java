/*
 * Singleton gateway to Realm for download records (DownloadTaskCache) and game-to-package mappings
 * (GamePkgBean). Most methods open the default Realm, query it or write in a transaction, copy any
 * result into a DownloadTaskBean, and close the instance, so callers get plain beans.
 * getDownloadId, getTaskCache and queryTaskByDownloadUrl instead return values read straight from
 * a Realm instance they open, and the last two hand back the managed DownloadTaskCache itself.
 */
package com.talsaren.zhenhaowan.support.download;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.DownloadTaskBean;
import com.talsaren.zhenhaowan.bean.GamePkgBean;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.support.db.DownloadTaskCache;
import com.talsaren.zhenhaowan.util.ApkUtils;
import com.talsaren.zhenhaowan.util.ChannelUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class DownloadDBController {

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and only once, when getInstance first touches
     * this class.
     */
    private static final class HolderClass {
        private static final DownloadDBController INSTANCE = new DownloadDBController();
    }

    public static DownloadDBController getInstance() {
        return HolderClass.INSTANCE;
    }

    public List<DownloadTaskBean> getAllTasks() {
        Realm realm = Realm.getDefaultInstance();
        // Returns every task regardless of state, newest startTime first.
        RealmResults<DownloadTaskCache> query = realm.where(DownloadTaskCache.class)
                .findAllSorted("startTime", Sort.DESCENDING);
        List<DownloadTaskBean> list = new ArrayList<>();
        for (DownloadTaskCache cache : query) {
            list.add(new DownloadTaskBean(cache));
        }
        realm.close();
        return list;
    }

    public List<DownloadTaskBean> getAllDownloadingTasks() {
        Realm realm = Realm.getDefaultInstance();
        // Includes every state whose ordinal is below COMPLETED; for example PENDING qualifies as
        // long as it is declared before COMPLETED.
        RealmResults<DownloadTaskCache> query = realm.where(DownloadTaskCache.class)
                .lessThan("state", Constants.DownloadState.COMPLETED.ordinal())
                .findAllSorted("startTime", Sort.DESCENDING);
        List<DownloadTaskBean> list = new ArrayList<>();
        for (DownloadTaskCache cache : query) {
            list.add(new DownloadTaskBean(cache));
        }
        realm.close();
        return list;
    }
    public List<DownloadTaskBean> getAllDownloadedTasks() {
        Realm realm = Realm.getDefaultInstance();
        // Finished tasks are those stored as COMPLETED or INSTALLED, again newest first.
        RealmResults<DownloadTaskCache> query = realm.where(DownloadTaskCache.class)
                .equalTo("state", Constants.DownloadState.INSTALLED.ordinal())
                .or()
                .equalTo("state", Constants.DownloadState.COMPLETED.ordinal())
                .findAllSorted("startTime", Sort.DESCENDING);
        List<DownloadTaskBean> list = new ArrayList<>();
        for (DownloadTaskCache cache : query) {
            list.add(new DownloadTaskBean(cache));
        }
        realm.close();
        return list;
    }

    public DownloadTaskBean addTask(BaseGameBean gameBean, String path) {
        // Uses the same id FileDownloader derives from url and path, so the record and the
        // downloader task can be matched by id.
        int downloadId = FileDownloadUtils.generateId(gameBean.getDownload(), path);
        DownloadTaskCache task = new DownloadTaskCache(downloadId, gameBean.getGameName(),
                gameBean.getDownload(), gameBean.getGameId(), path, Constants.DownloadState.PENDING.ordinal(),
                gameBean.getIcon(),gameBean.getSize(), TimeUtils.getNowMills());

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealm returns the managed copy; startTime is stamped again on it inside the
        // transaction, replacing the constructor's value.
        task = realm.copyToRealm(task);
        task.setStartTime(TimeUtils.getNowMills());
        realm.commitTransaction();
        LogUtils.i("下载器日志打印", "addTask success " + gameBean.toString());
        // The bean is built before close, because fields of a managed object cannot be read once
        // its Realm is closed.
        DownloadTaskBean bean = new DownloadTaskBean(task);
        realm.close();
        return bean;
    }

    /**
     * Adds a new GamePkgBean row on every call; it does not look for an existing mapping first.
     */
    public void addPkgName(int gameId,String pkgName){
        Realm realm = Realm.getDefaultInstance();
        GamePkgBean gamePkgBean = new GamePkgBean(gameId,pkgName);
        realm.beginTransaction();
        realm.copyToRealm(gamePkgBean);
        realm.commitTransaction();
        realm.close();
    }

    public String getPkgName(int gameId){
        Realm realm = Realm.getDefaultInstance();
        // This query's field name is "gameID", spelled differently from the "gameId" field of
        // DownloadTaskCache.
        GamePkgBean gamePkgBean = realm.where(GamePkgBean.class).equalTo("gameID",gameId).findFirst();
        if (ObjectUtils.isNotEmpty(gamePkgBean)){
            String pkgName = gamePkgBean.getPackageName();
            realm.close();
            return pkgName;
        }else{
            realm.close();
            return null;
        }
    }

    /**
     * Returns 0 when no task has this path.
     */
    public int getDownloadId(String filePath) {
        DownloadTaskCache cache = Realm.getDefaultInstance()
                .where(DownloadTaskCache.class)
                .equalTo("path", filePath)
                .findFirst();
        if (ObjectUtils.isNotEmpty(cache)) {
            return cache.getId();
        }
        return 0;
    }
    /**
     * Deletes the first task stored at this path and returns whether one was found.
     */
    public boolean deleteTask(String filePath) {
        Realm realm = Realm.getDefaultInstance();
        final DownloadTaskCache task = realm.where(DownloadTaskCache.class).equalTo("path", filePath).findFirst();
        if (task != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    task.deleteFromRealm();
                }
            });
            realm.close();
            return true;
        }
        realm.close();
        return false;
    }

    /**
     * Returns null when nothing matches. packageName is set only once a task reaches COMPLETED, so
     * tasks that have not finished are never found here.
     */
    public DownloadTaskCache getTaskCache(String pkgName){
        DownloadTaskCache cache = Realm.getDefaultInstance()
                .where(DownloadTaskCache.class)
                .equalTo("packageName", pkgName)
                .findFirst();
        if (ObjectUtils.isNotEmpty(cache)) {
            return cache;
        }
        return null;
    }

    /**
     * Filters on gameId, not on the url, and returns the first of possibly several matches, or
     * null if there are none.
     */
    public DownloadTaskCache queryTaskByDownloadUrl(int gameId) {
        RealmResults<DownloadTaskCache> results = Realm.getDefaultInstance()
                .where(DownloadTaskCache.class)
                .equalTo("gameId", gameId)
                .findAll();
        if (results.isEmpty()) {
            return null;
        }
        return results.get(0);
    }

    /**
     * Same as the path-based delete, but matches on the bean's id.
     */
    public boolean deleteTask(final DownloadTaskBean bean) {
        Realm realm = Realm.getDefaultInstance();
        final DownloadTaskCache task = realm.where(DownloadTaskCache.class).equalTo("id", bean.getId()).findFirst();
        if (task != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    task.deleteFromRealm();
                }
            });
            realm.close();
            return true;
        }
        realm.close();
        return false;
    }

    /**
     * Does nothing if no row has the bean's id. On COMPLETED it writes the user channel into the
     * apk at the bean's path, then reads the package name and version code back from that file, so
     * the apk must already be complete at that point.
     */
    public void updateTask(final DownloadTaskBean bean, final int state) {
        Realm realm = Realm.getDefaultInstance();
        final DownloadTaskCache task = realm.where(DownloadTaskCache.class).equalTo("id", bean.getId()).findFirst();
        if (task != null) {
            realm.executeTransaction(r -> {
                task.setState(state);
                //写channel
                if (state == Constants.DownloadState.COMPLETED.ordinal()) {
                    ChannelUtils.writeChannel(bean.getPath(), UserManager.getChannel());
                    String pkg = ApkUtils.getPackageName(bean.getPath());
                    task.setVersionCode(ApkUtils.getVersionCode(bean.getPath()));
                    task.setPackageName(pkg);
                    task.setFinishTime(TimeUtils.getNowMills());
                }
                task.setInstalled(state == Constants.DownloadState.INSTALLED.ordinal());
            });
        }
        realm.close();
    }
}
