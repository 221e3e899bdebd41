/*
 * Builds the DataManager from two dependencies: get() pulls an HttpHelper and a DBHelper from
 * their providers and hands both to AppModule.provideDataManager. The static method rejects a null
 * result, and nothing is cached here, so each get() asks the module again.
 */
package com.talsaren.zhenhaowan.di.module;

import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.model.db.DBHelper;
import com.talsaren.zhenhaowan.model.http.HttpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<DBHelper> dbHelperProvider;

  public AppModule_ProvideDataManagerFactory(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<DBHelper> dbHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DataManager get() {
    // The HttpHelper is requested before the DBHelper because Java evaluates arguments left to
    // right; if either provider throws, the module method is never reached.
    return provideDataManager(module, httpHelperProvider.get(), dbHelperProvider.get());
  }

  public static AppModule_ProvideDataManagerFactory create(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<DBHelper> dbHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(module, httpHelperProvider, dbHelperProvider);
  }

  public static DataManager provideDataManager(
      AppModule instance, HttpHelper httpHelper, DBHelper dbHelper) {
    // A null from the module fails here with a NullPointerException, so consumers of DataManager
    // never receive null from this binding.
    return Preconditions.checkNotNull(instance.provideDataManager(httpHelper, dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
