/*
 * Realm record pairing a game id with a package name. The empty constructor lets Realm build
 * instances itself.
 */
package com.talsaren.zhenhaowan.bean;

import io.realm.RealmObject;

public class GamePkgBean extends RealmObject {
    int gameID;

    String packageName;

    public GamePkgBean() {
    }


    public GamePkgBean(int gameID, String packageName) {
        this.gameID = gameID;
        this.packageName = packageName;
    }

    public void setGameID(int gameID) {
        this.gameID = gameID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Both arguments are ignored; the stored gameID is returned whatever is passed.
     */
    public int getGameID(int gameID, String packageId) {
        return this.gameID;
    }
}
