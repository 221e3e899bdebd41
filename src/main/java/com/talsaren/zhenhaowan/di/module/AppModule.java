/*
 * Supplies app-wide singletons to Dagger from the App passed to its constructor. HttpHelper and
 * DBHelper are bound to RetrofitHelper and RealmHelper, which Dagger must be able to supply, and
 * DataManager is then built from those two, so everything injecting DataManager within the
 * component shares one network helper and one database helper.
 */
package com.talsaren.zhenhaowan.di.module;

import android.content.res.Resources;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.model.db.DBHelper;
import com.talsaren.zhenhaowan.model.db.RealmHelper;
import com.talsaren.zhenhaowan.model.http.HttpHelper;
import com.talsaren.zhenhaowan.model.http.RetrofitHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * App-wide bindings: the application, its resources and the data layer (network + database).
 */
@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    Resources provideResources() {
        return application.getResources();
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    @Provides
    @Singleton
    DBHelper provideDBHelper(RealmHelper realmHelper) {
        return realmHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, DBHelper dbHelper) {
        return new DataManager(httpHelper, dbHelper);
    }
}
