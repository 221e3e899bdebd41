/*
 * Supplies NewestOpenPresenter objects to Dagger. get() resolves a DataManager from the stored
 * provider and passes it to the presenter's constructor, create only wraps the provider, and
 * newInstance builds from a DataManager already in hand.
 */
package com.talsaren.zhenhaowan.ui.newest.open;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewestOpenPresenter_Factory implements Factory<NewestOpenPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public NewestOpenPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NewestOpenPresenter get() {
    return new NewestOpenPresenter(dataManagerProvider.get());
  }

  public static NewestOpenPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NewestOpenPresenter_Factory(dataManagerProvider);
  }

  public static NewestOpenPresenter newInstance(DataManager dataManager) {
    return new NewestOpenPresenter(dataManager);
  }
}
