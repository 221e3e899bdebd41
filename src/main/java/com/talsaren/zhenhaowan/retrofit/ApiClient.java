/*
 * Lazily builds one shared Retrofit through HttpModule's static helpers, set up like the injected
 * one but a separate instance with its own OkHttpClient.
 */
package com.talsaren.zhenhaowan.retrofit;

import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.di.module.HttpModule;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * A Retrofit for code outside Dagger, set up like the one HttpModule provides.
 */
public class ApiClient {
    private static volatile Retrofit mRetrofit;

    public static Retrofit retrofit() {
        // Because the field is volatile, a thread passing this unlocked check sees a fully built
        // Retrofit; the second check inside the lock stops two threads both building one.
        if (mRetrofit == null) {
            synchronized (ApiClient.class) {
                if (mRetrofit == null) {
                    OkHttpClient client = HttpModule.configureClient(new OkHttpClient.Builder()).build();
                    mRetrofit = HttpModule.createRetrofit(new Retrofit.Builder(), client, Constants.API_BASE_URL);
                }
            }
        }
        return mRetrofit;
    }
}
