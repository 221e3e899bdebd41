/*
 * Implements DBHelper on one Realm instance opened from the default configuration at construction,
 * so RealmManager must set that configuration first. A Realm instance is confined to the thread
 * that opened it, which ties each helper to that thread. Download tasks are keyed by an id derived
 * from URL and path. Search keywords stay unique by text and are ordered by timestamp. saveAds
 * keeps at most one splash ad row. Writes run inside transactions, and the results are returned as
 * bean objects.
 */
package com.talsaren.zhenhaowan.model.db;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.bean.AdsBean;
import com.talsaren.zhenhaowan.bean.DownloadTaskBean;
import com.talsaren.zhenhaowan.bean.GameBean;
import com.talsaren.zhenhaowan.support.db.DownloadTaskCache;
import com.talsaren.zhenhaowan.support.db.SearchKeywordCache;
import com.talsaren.zhenhaowan.support.db.SplashAdsCache;
import com.talsaren.zhenhaowan.util.ApkUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RealmHelper implements DBHelper {
    private Realm realm;

    @Inject
    public RealmHelper() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public List<DownloadTaskBean> getAllTasks() {
        // Rows whose state is the DELETED ordinal are hidden, and the rest are listed with the
        // latest finishTime first.
        RealmResults<DownloadTaskCache> tasks = realm.where(DownloadTaskCache.class)
                .notEqualTo("state", Constants.DownloadState.DELETED.ordinal())
                .findAllSorted("finishTime", Sort.DESCENDING);
        List<DownloadTaskBean> tasksBeans = new ArrayList<>();
        for (DownloadTaskCache task : tasks) {
            tasksBeans.add(new DownloadTaskBean(task));
        }
        return tasksBeans;
    }

    /**
     * 添加下载任务
     */
    @Override
    public DownloadTaskBean addTask(GameBean game, String filePath) {
        // The id depends only on the download URL and the target path, so the same game saved to
        // the same path always maps to the same id.
        int id = FileDownloadUtils.generateId(game.getDownload(), filePath);
        DownloadTaskCache oldTask = new DownloadTaskCache(id, game.getGameName(), game.getDownload(), game.getGameId(), filePath, Constants.DownloadState.PENDING.ordinal(), game.getIcon(), game.getSize(), TimeUtils.getNowMills());
        realm.beginTransaction();
        // copyToRealm returns the managed copy; setting the start time on it within the same
        // transaction means the returned bean includes it.
        DownloadTaskCache newTask = realm.copyToRealm(oldTask);
        newTask.setStartTime(TimeUtils.getNowMills());
        realm.commitTransaction();
        return new DownloadTaskBean(newTask);
    }

    /**
     * 删除下载任务
     */
    @Override
    public boolean deleteTask(DownloadTaskBean task) {
        LogUtils.i("删除本地数据库R");

        // Returns true whether or not a matching row existed.
        DownloadTaskCache taskCache = realm.where(DownloadTaskCache.class)
                .equalTo("id", task.getId())
                .findFirst();
        if (taskCache != null)
            realm.executeTransaction(realm -> taskCache.deleteFromRealm());

        return true;
    }

    @Override
    public void updateTask(DownloadTaskBean task, int state) {
        DownloadTaskCache taskCache = realm.where(DownloadTaskCache.class)
                .equalTo("id", task.getId())
                .findFirst();
        if (taskCache != null)
            realm.executeTransaction(realm -> {
                taskCache.setState(state);
                // On completion, the package name and version code are read from the APK at the
                // task's path, and the finish time that getAllTasks sorts by is stamped.
                if (state == Constants.DownloadState.COMPLETED.ordinal()) {
                    String packageName = ApkUtils.getPackageName(task.getPath());
                    taskCache.setVersionCode(ApkUtils.getVersionCode(task.getPath()));
                    taskCache.setPackageName(packageName);
                    taskCache.setFinishTime(TimeUtils.getNowMills());
                }
                // Recomputed on every update, so moving to any state other than INSTALLED clears
                // the installed flag.
                taskCache.setInstalled(state == Constants.DownloadState.INSTALLED.ordinal());
            });
    }

    @Override
    public List<String> getSearchWord() {
        RealmResults<SearchKeywordCache> keywords = realm.where(SearchKeywordCache.class)
                .findAllSorted("timestamp", Sort.DESCENDING);
        List<String> ret = new ArrayList<>();
        int i = 0;
        for (SearchKeywordCache task : keywords) {
            ret.add(task.getKeyword());
            // Caps the result at the 10 newest keywords; with 15 stored, the 5 oldest are left
            // out.
            if (++i >= 10)
                break;
        }
        return ret;
    }

    @Override
    public void setSearchWord(String keyword) {
        // An existing keyword only gets a fresh timestamp, which moves it to the top of
        // getSearchWord, so no duplicate rows are created.
        SearchKeywordCache cache = realm.where(SearchKeywordCache.class)
                .equalTo("keyword", keyword)
                .findFirst();
        if (ObjectUtils.isNotEmpty(cache)) {
            realm.executeTransaction(realm -> cache.setTimestamp(TimeUtils.getNowMills()));
        } else {
            SearchKeywordCache oldTask = new SearchKeywordCache(keyword, TimeUtils.getNowMills());
            realm.executeTransaction(realm -> realm.copyToRealm(oldTask));
        }
    }

    @Override
    public void cleanSearchHistory() {
        RealmResults<SearchKeywordCache> keywords = realm.where(SearchKeywordCache.class).findAll();
        realm.executeTransaction(realm -> keywords.deleteAllFromRealm());
    }

    //--------------------------------------启动页广告缓存
    @Override
    public AdsBean findAdsImage(AdsBean adsBean) {
        // A cached row with the same image URL but a different end time is treated as stale: it is
        // deleted and the new ad is saved through saveAds. If no row has this URL, nothing is
        // saved and the method returns null.
        SplashAdsCache cacheOld = realm.where(SplashAdsCache.class)
                .equalTo("imgUrl", adsBean.getImgUrl())
                .notEqualTo("endTime", adsBean.getEndTime())
                .findFirst();
        if (!ObjectUtils.isEmpty(cacheOld)) {
            realm.executeTransaction(realm -> cacheOld.deleteFromRealm());
            saveAds(adsBean);
        }

        SplashAdsCache cache = realm.where(SplashAdsCache.class)
                .equalTo("imgUrl", adsBean.getImgUrl())
                .greaterThan("endTime", TimeUtils.getNowMills() / 1000)
                .findFirst();
        if (ObjectUtils.isNotEmpty(cache)) {
            return new AdsBean(cache.getEndTime(), cache.getImgUrl(), cache.getGameId());
        } else return null;
    }

    @Override
    public AdsBean saveAds(AdsBean adsBean) {
        // Every cached ad is removed first, so even an empty argument clears the cache, and that
        // case returns null.
        RealmResults<SplashAdsCache> adsCaches = realm.where(SplashAdsCache.class)
                .findAll();
        realm.executeTransaction(realm -> adsCaches.deleteAllFromRealm());
        if (ObjectUtils.isEmpty(adsBean)) return null;

        SplashAdsCache adsCache = new SplashAdsCache(adsBean.getEndTime(), adsBean.getImgUrl(), adsBean.getGameId());
        realm.beginTransaction();
        SplashAdsCache newAdsCache = realm.copyToRealm(adsCache);
        realm.commitTransaction();
        return new AdsBean(newAdsCache.getEndTime(), newAdsCache.getImgUrl(), newAdsCache.getGameId());
    }

    @Override
    public AdsBean findAd() {
        // Returns the first unexpired ad, regardless of its URL; after saveAds at most one row
        // exists.
        SplashAdsCache cache = realm.where(SplashAdsCache.class)
                .greaterThan("endTime", TimeUtils.getNowMills() / 1000)
                .findFirst();
        if (ObjectUtils.isNotEmpty(cache)) {
            return new AdsBean(cache.getEndTime(), cache.getImgUrl(), cache.getGameId());
        } else return null;
    }
}
