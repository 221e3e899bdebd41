/*
 * Creates BusinessPresenter instances for injection. Each get call builds a new presenter from the
 * value the DataManager provider returns at that moment. The static newInstance does the same with
 * a DataManager already in hand, and create wraps a provider in a new factory.
 */
package com.talsaren.zhenhaowan.ui.usercenter.business;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessPresenter_Factory implements Factory<BusinessPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BusinessPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BusinessPresenter get() {
    return new BusinessPresenter(dataManagerProvider.get());
  }

  public static BusinessPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BusinessPresenter_Factory(dataManagerProvider);
  }

  public static BusinessPresenter newInstance(DataManager dataManager) {
    return new BusinessPresenter(dataManager);
  }
}
