/*
 * Builds BeanMallPresenter instances for the dependency graph, taking the DataManager from a
 * provider each time one is requested.
 */
package com.talsaren.zhenhaowan.ui.beanmail;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeanMallPresenter_Factory implements Factory<BeanMallPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BeanMallPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BeanMallPresenter get() {
    // Each call asks the provider again and returns a new presenter; no instance is cached here.
    return new BeanMallPresenter(dataManagerProvider.get());
  }

  public static BeanMallPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BeanMallPresenter_Factory(dataManagerProvider);
  }

  /**
   * Skips the provider and wires the given DataManager straight into the constructor.
   */
  public static BeanMallPresenter newInstance(DataManager dataManager) {
    return new BeanMallPresenter(dataManager);
  }
}
