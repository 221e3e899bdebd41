/*
 * Produces the Retrofit instance by taking a Retrofit.Builder and an OkHttpClient from their
 * providers and passing both to HttpModule.provideLeyouRetrofit. The builder is fetched first,
 * then the client, and a null result raises a NullPointerException. Each get() repeats the whole
 * chain, so any reuse depends on how the two providers are scoped.
 */
package com.talsaren.zhenhaowan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideLeyouRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideLeyouRetrofitFactory(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Because the client provider is consulted on every call, an unscoped client provider would
    // give each Retrofit its own OkHttpClient.
    return provideLeyouRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HttpModule_ProvideLeyouRetrofitFactory create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideLeyouRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * Static form that takes already-resolved builder and client, letting a caller skip both
   * providers.
   */
  public static Retrofit provideLeyouRetrofit(
      HttpModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideLeyouRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
