/*
 * Binds HttpHelper by passing the RetrofitHelper from its provider into
 * AppModule.provideHttpHelper on every get(), failing fast with a NullPointerException if the
 * module returns null.
 */
package com.talsaren.zhenhaowan.di.module;

import com.talsaren.zhenhaowan.model.http.HttpHelper;
import com.talsaren.zhenhaowan.model.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    // A new RetrofitHelper is requested on each call; reuse across calls happens only if that
    // provider is scoped.
    return provideHttpHelper(module, retrofitHelperProvider.get());
  }

  public static AppModule_ProvideHttpHelperFactory create(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }

  /**
   * Static so the module method can be invoked with an already-resolved RetrofitHelper, bypassing
   * the provider and this factory instance.
   */
  public static HttpHelper provideHttpHelper(
      AppModule instance, RetrofitHelper retrofitHelper) {
    return Preconditions.checkNotNull(instance.provideHttpHelper(retrofitHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
