/*
 * Adapts AppModule.provideApplicationContext into a Dagger Factory<App>. get() forwards to the
 * static method, which calls the module on every request and caches nothing itself.
 */
package com.talsaren.zhenhaowan.di.module;

import com.talsaren.zhenhaowan.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory
    implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /**
   * Being static, it can be called without a factory instance; checkNotNull turns a null from the
   * module into an immediate NullPointerException carrying the fixed message.
   */
  public static App provideApplicationContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
