/*
 * Realm-stored copy of a download task's state, holding the same five values as StateBean but
 * changeable through setters.
 */
package com.talsaren.zhenhaowan.bean;

import io.realm.RealmObject;

/**
 * Extending RealmObject ties instances to Realm's rules, so fields change only through these
 * accessors inside a Realm write transaction once the object is managed.
 */
public class TaskStateCache extends RealmObject {

    private int gameId;

    private int downloadId;

    private int state;

    private int percent;

    private String packageName;


    /**
     * Takes percent before packageName, the reverse of StateBean's constructor, and assigns each
     * argument directly to its field.
     */
    public TaskStateCache(int gameId, int downloadId, int state, int percent, String packageName) {
        this.gameId = gameId;
        this.downloadId = downloadId;
        this.state = state;
        this.percent = percent;
        this.packageName = packageName;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * A public no-argument constructor, which Realm requires so that it can create instances when
     * it reads stored objects.
     */
    public TaskStateCache() {

    }

}
