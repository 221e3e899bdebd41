package com.talsaren.zhenhaowan;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.talsaren.zhenhaowan.di.component.AppComponent;
import com.talsaren.zhenhaowan.di.component.DaggerAppComponent;
import com.talsaren.zhenhaowan.di.module.AppModule;
import com.talsaren.zhenhaowan.di.module.HttpModule;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.util.InitializeService;

/**
 * The application: holds the global context and the app-wide Dagger component, and starts the
 * libraries the app relies on.
 */
public class App extends Application {

    /**
     * The application context, set in onCreate.
     */
    public static Context CONTEXT;

    public static AppComponent appComponent;

    /**
     * Set by InitializeService once its one-time start-up work has run in this process.
     */
    public static boolean hasInit = false;

    @Override
    public void onCreate() {
        super.onCreate();
        CONTEXT = getApplicationContext();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();

        Utils.init(this);
        // The session (token, channel) every request carries; it must exist before any screen.
        UserManager.onCreate(CONTEXT);
        FileDownloader.setupOnApplicationOnCreate(this).commit();
        // The rest of the start-up (crash reporting, share platforms) runs off the main thread.
        InitializeService.start(this);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
