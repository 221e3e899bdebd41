/*
 * Builds TypePresenter instances for Dagger from a DataManager provider. newInstance does the same
 * without using the provider.
 */
package com.talsaren.zhenhaowan.ui.classify.type;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypePresenter_Factory implements Factory<TypePresenter> {

  private final Provider<DataManager> dataManagerProvider;

  public TypePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TypePresenter get() {
    // Creates a new presenter on every call and fetches a DataManager from the provider each time.
    return new TypePresenter(dataManagerProvider.get());
  }

  public static TypePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new TypePresenter_Factory(dataManagerProvider);
  }

  public static TypePresenter newInstance(DataManager dataManager) {
    return new TypePresenter(dataManager);
  }
}
