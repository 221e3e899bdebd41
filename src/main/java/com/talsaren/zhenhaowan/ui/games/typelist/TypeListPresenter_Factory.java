/*
 * Builds TypeListPresenter instances for dependency injection. get() takes a DataManager from the
 * provider on each call and constructs a new presenter, while newInstance constructs one from a
 * DataManager already in hand.
 */
package com.talsaren.zhenhaowan.ui.games.typelist;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypeListPresenter_Factory implements Factory<TypeListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TypeListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TypeListPresenter get() {
    // Creates a new presenter on every call; any sharing of the DataManager depends on the
    // provider alone.
    return new TypeListPresenter(dataManagerProvider.get());
  }

  public static TypeListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new TypeListPresenter_Factory(dataManagerProvider);
  }

  public static TypeListPresenter newInstance(DataManager dataManager) {
    return new TypeListPresenter(dataManager);
  }
}
