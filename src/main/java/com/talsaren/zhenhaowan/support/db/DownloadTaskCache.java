/*
 * Realm record for one download task, linking a game to its download url, local file path and
 * progress state. DownloadDBController creates it with state PENDING through the nine-argument
 * constructor, then its updateTask rewrites state and, once the state reaches COMPLETED, fills in
 * packageName, versionCode and finishTime read from the apk. Queries elsewhere refer to these
 * fields by their string names ("id", "path", "state", "startTime", "gameId", "packageName"), so
 * renaming a field breaks those queries without any compile error.
 */
package com.talsaren.zhenhaowan.support.db;

import io.realm.RealmObject;

public class DownloadTaskCache extends RealmObject {
    /**
     * Set by DownloadDBController.addTask to FileDownloadUtils.generateId(url, path), so a given
     * url and path pair always maps to the same id; updateTask and deleteTask look records up by
     * it.
     */
    private int id;

    //apk包名
    private String packageName;
    //下载状态字符串描述
    private String stateStr;

    //application name
    private String name;
    //download url to this task
    private String url;
    //游戏ID
    private int gameId;

    //辨识该下载任务的本地路径
    private String path;

    private String icon;

    private String size;
    /**
     * Holds a Constants.DownloadState ordinal. The downloading-list query keeps rows whose value
     * is below COMPLETED's ordinal, so reordering that enum changes which records count as
     * unfinished.
     */
    private int state;
    /**
     * Milliseconds from TimeUtils.getNowMills(); every task list is sorted on this field, newest
     * first.
     */
    private long startTime;
    /**
     * Only written when updateTask moves the task to COMPLETED; it stays 0 before that.
     */
    private long finishTime;
    private int versionCode;
    /**
     * Recomputed on every updateTask call and true only while state equals INSTALLED, so any later
     * state clears it.
     */
    private boolean isInstalled;

    /**
     * Leaves packageName, stateStr, versionCode, finishTime and isInstalled at their defaults;
     * packageName becomes known only after the apk is read on completion.
     */
    public DownloadTaskCache(int id, String name, String url, int gameId, String path, int state,String icon,String size,long startTime) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.gameId = gameId;
        this.path = path;
        this.state = state;

        this.icon = icon;
        this.size = size;
        this.startTime = startTime;
    }

    /**
     * Realm requires a public no-argument constructor on RealmObject subclasses in order to create
     * managed instances.
     */
    public DownloadTaskCache() {

    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public void setInstalled(boolean installed) {
        isInstalled = installed;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    @Override
    public String toString() {
        // Prints only name and stateStr; the ids, path and numeric state are left out.
        return "DownloadTaskCache{" +
                "name='" + name + '\'' +
                ", stateStr='" + stateStr + '\'' +
                '}';
    }
}
