/*
 * Dagger Factory for RetrofitHelper: get asks the ApiStores provider for a value on every call and
 * wraps it in a new RetrofitHelper, while newInstance builds one from an ApiStores supplied
 * directly.
 */
package com.talsaren.zhenhaowan.model.http;

import com.talsaren.zhenhaowan.retrofit.ApiStores;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
    private final Provider<ApiStores> apiStoresProvider;

    public RetrofitHelper_Factory(Provider<ApiStores> apiStoresProvider) {
        this.apiStoresProvider = apiStoresProvider;
    }

    @Override
    public RetrofitHelper get() {
        return new RetrofitHelper(this.apiStoresProvider.get());
    }

    public static RetrofitHelper_Factory create(Provider<ApiStores> apiStoresProvider) {
        return new RetrofitHelper_Factory(apiStoresProvider);
    }

    public static RetrofitHelper newInstance(ApiStores apiStores) {
        return new RetrofitHelper(apiStores);
    }
}
