package com.talsaren.zhenhaowan.util.schedulers;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;

/**
 * Schedulers for background work and for delivery to the UI.
 */
public interface BaseSchedulerProvider {

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler ui();
}
