/*
 * Lets Dagger build RealmHelper, which has no dependencies. get and newInstance each construct a
 * new helper, while create always returns the single shared factory.
 */
package com.talsaren.zhenhaowan.model.db;

import dagger.internal.Factory;

public final class RealmHelper_Factory implements Factory<RealmHelper> {
  private static final RealmHelper_Factory INSTANCE = new RealmHelper_Factory();

  @Override
  public RealmHelper get() {
    return new RealmHelper();
  }

  public static RealmHelper_Factory create() {
    return INSTANCE;
  }

  public static RealmHelper newInstance() {
    return new RealmHelper();
  }
}
