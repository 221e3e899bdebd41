/*
 * A lazily created singleton that hands out RxJava's shared io scheduler and the Android
 * main-thread scheduler.
 */
package com.talsaren.zhenhaowan.util.schedulers;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's schedulers: Rx io for work, the Android main thread for the UI.
 */
public class SchedulerProvider implements BaseSchedulerProvider {

    private static SchedulerProvider INSTANCE;

    private SchedulerProvider() {
    }

    /**
     * The method is synchronized, so two threads making the first call at once cannot create two
     * instances; every later call returns the same one.
     */
    public static synchronized BaseSchedulerProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SchedulerProvider();
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public Scheduler io() {
        // Returns RxJava's shared pool, not a new scheduler on each call.
        return Schedulers.io();
    }

    @NonNull
    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
