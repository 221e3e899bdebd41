package com.talsaren.zhenhaowan.bean;

import com.talsaren.zhenhaowan.support.db.DownloadTaskCache;

/**
 * A download task as the lists show it, copied from the stored DownloadTaskCache row.
 */
public class DownloadTaskBean {
    private int id;
    private int gameId;
    private String name;
    private String icon;
    private String url;
    private String path;
    private String packageName;
    private String size;
    /**
     * Ordinal of Constants.DownloadState.
     */
    private int state;
    private int versionCode;
    /**
     * 1 while the download list is in delete mode (the row shows a check box), else 0.
     */
    private int deleteModel;

    /**
     * A detached copy of the stored task, free to change outside a database transaction.
     */
    public DownloadTaskBean(DownloadTaskCache cache) {
        this.id = cache.getId();
        this.gameId = cache.getGameId();
        this.name = cache.getName();
        this.icon = cache.getIcon();
        this.url = cache.getUrl();
        this.path = cache.getPath();
        this.packageName = cache.getPackageName();
        this.size = cache.getSize();
        this.state = cache.getState();
        this.versionCode = cache.getVersionCode();
    }

    public int getId() {
        return id;
    }

    public int getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSize() {
        return size;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int isDeleteModel() {
        return deleteModel;
    }

    public void setDeleteModel(int deleteModel) {
        this.deleteModel = deleteModel;
    }

    @Override
    public String toString() {
        return "DownloadTaskBean{id=" + id + ", gameId=" + gameId + ", name='" + name + "', url='" + url
                + "', path='" + path + "', packageName='" + packageName + "', state=" + state
                + ", versionCode=" + versionCode + ", deleteModel=" + deleteModel + "}";
    }
}
