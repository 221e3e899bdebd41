/*
 * Supplies the ApiStores service to Dagger by passing a Retrofit taken from its provider to
 * HttpModule.providesNetworkService. The static providesNetworkService helper rejects a null
 * result with a NullPointerException carrying the fixed message, so the module method must never
 * return null.
 */
package com.talsaren.zhenhaowan.di.module;

import com.talsaren.zhenhaowan.retrofit.ApiStores;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvidesNetworkServiceFactory
    implements Factory<ApiStores> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvidesNetworkServiceFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiStores get() {
    // A Retrofit is requested from the provider on every call, so whether instances are shared
    // depends on that provider's scope.
    return providesNetworkService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvidesNetworkServiceFactory create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvidesNetworkServiceFactory(module, retrofitProvider);
  }

  public static ApiStores providesNetworkService(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesNetworkService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
