/*
 * Application-wide singleton Dagger component built from AppModule and HttpModule. Its methods
 * expose the app, Retrofit, the data manager, the HTTP and Realm helpers and resources, and
 * dependent components such as ActivityComponent reach these objects only through them.
 */
package com.talsaren.zhenhaowan.di.component;

import android.content.res.Resources;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.di.module.AppModule;
import com.talsaren.zhenhaowan.di.module.HttpModule;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.model.db.RealmHelper;
import com.talsaren.zhenhaowan.model.http.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * APP组件,全局依赖
 *
 */
@Singleton //生命周期和Application一样长
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    /**
     * 提供Context方法
     */
    App getContext();

    /**
     * 提供Retrofit
     */
    Retrofit provideRetrofit();

    DataManager getDataManager();

    RetrofitHelper retrofitHelper();

    RealmHelper realmHelper();

    Resources getResources();
}
