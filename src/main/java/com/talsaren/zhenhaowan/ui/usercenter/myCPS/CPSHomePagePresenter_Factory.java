/*
 * Builds CPSHomePagePresenter for Dagger. get takes a DataManager from the provider and passes it
 * to newInstance, which calls the injected constructor, so each get creates a new presenter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.myCPS;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CPSHomePagePresenter_Factory implements Factory<CPSHomePagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CPSHomePagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CPSHomePagePresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static CPSHomePagePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CPSHomePagePresenter_Factory(dataManagerProvider);
  }

  /**
   * Can be used directly when a DataManager is already at hand.
   */
  public static CPSHomePagePresenter newInstance(DataManager dataManager) {
    return new CPSHomePagePresenter(dataManager);
  }
}
