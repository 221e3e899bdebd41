/*
 * Chooses which Realm file Realm.getDefaultInstance opens: a file in the external-storage
 * zhenhaowan/db folder, or a splash file in the app's internal files directory. Each configuration
 * is built once per file name and cached in a static map, so switching back and forth reuses the
 * same object. Whichever init method ran last wins, and RealmHelper opens the default instance in
 * its constructor, so the choice must be made before a helper is built.
 */
package com.talsaren.zhenhaowan.model;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.talsaren.zhenhaowan.App;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RealmManager {

    /**
     * Keyed by file name only; a later call with the same name but another directory would still
     * get the first directory.
     */
    private static Map<String, RealmConfiguration> configurationHashMap = new HashMap<>();

    /* realm数据库存储路径到本地 */
    public static void initExternalRealm() {
        String realmName = "zhenhaowan.realm";
        File writePath = FileUtils.getFileByPath(PathUtils.getExternalStoragePath() + "/zhenhaowan/db");
        initRealm(realmName, writePath);
    }

    /* realm数据库存储路径到本地 */
    public static void initInternalRealm() {
        String realmName = "splash.realm";
        File path = App.CONTEXT.getFilesDir();
        initRealm(realmName, path);
    }

    private static void initRealm(String realmName, File writePath) {
        RealmConfiguration realmConfiguration = configurationHashMap.get(realmName);
        if (realmConfiguration == null) {
            realmConfiguration = getRealmConfiguration(realmName, writePath);
            configurationHashMap.put(realmName, realmConfiguration);
        }
        Realm.setDefaultConfiguration(realmConfiguration);
    }


    /**
     * realm 数据库配置
     *
     * @param realmName    dbName
     * @param realmWritePath 数据库存放路径
     * @return RealmConfiguration
     */
    private static RealmConfiguration getRealmConfiguration(String realmName, File realmWritePath) {
        // When the stored schema does not match, deleteRealmIfMigrationNeeded makes Realm delete
        // the file and start empty instead of migrating, so cached downloads, search words and ads
        // are lost on a schema change.
        return new RealmConfiguration.Builder()
                .name(realmName)
                .directory(realmWritePath)
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build();
    }

}
