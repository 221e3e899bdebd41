/*
 * Supplies DBHelper to the graph by passing a RealmHelper from its provider into
 * AppModule.provideDBHelper, rejecting a null result; the module decides what wraps the Realm
 * helper.
 */
package com.talsaren.zhenhaowan.di.module;

import com.talsaren.zhenhaowan.model.db.DBHelper;
import com.talsaren.zhenhaowan.model.db.RealmHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDBHelperFactory implements Factory<DBHelper> {
  private final AppModule module;

  private final Provider<RealmHelper> realmHelperProvider;

  public AppModule_ProvideDBHelperFactory(AppModule module, Provider<RealmHelper> realmHelperProvider) {
    this.module = module;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public DBHelper get() {
    // The RealmHelper is fetched from its provider on every get(), so whether each DBHelper gets a
    // fresh one depends on how that provider is scoped, not on this class.
    return provideDBHelper(module, realmHelperProvider.get());
  }

  public static AppModule_ProvideDBHelperFactory create(AppModule module, Provider<RealmHelper> realmHelperProvider) {
    return new AppModule_ProvideDBHelperFactory(module, realmHelperProvider);
  }

  public static DBHelper provideDBHelper(AppModule instance, RealmHelper helper) {
    return Preconditions.checkNotNull(instance.provideDBHelper(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
