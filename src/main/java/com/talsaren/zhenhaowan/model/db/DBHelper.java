/*
 * Declares the local storage operations for three kinds of data: download task records, recent
 * search keywords and the cached splash-screen ad. RealmHelper is the implementation, and callers
 * depend only on this interface.
 */
package com.talsaren.zhenhaowan.model.db;

import com.talsaren.zhenhaowan.bean.AdsBean;
import com.talsaren.zhenhaowan.bean.DownloadTaskBean;
import com.talsaren.zhenhaowan.bean.GameBean;

import java.util.List;

public interface DBHelper {

    List<DownloadTaskBean> getAllTasks();

    /**
     * 添加下载任务，增
     */
    DownloadTaskBean addTask(GameBean bean, String path);

    /**
     * 删除下载任务，删
     */
    boolean deleteTask(DownloadTaskBean bean);

    /**
     * @param state 更新下载任务状态，改
     */
    void updateTask( DownloadTaskBean bean, int state);


//    --------------------------------------------------搜索词

    List<String> getSearchWord();

    /**
     * Stores the keyword as the most recent search, reusing an existing entry with the same text.
     */
    void setSearchWord(String keyword);


    void cleanSearchHistory();

    //    --------------------------------------------------启动页广告
    AdsBean findAdsImage(AdsBean adsBean);

    AdsBean saveAds(AdsBean adsBean);

    AdsBean findAd();
}
