/*
 * Builds BeanExchangePresenter instances for dependency injection. get() takes a DataManager from
 * its provider on every call and constructs a new presenter, while newInstance builds one from a
 * DataManager passed in directly.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeanExchangePresenter_Factory implements Factory<BeanExchangePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BeanExchangePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BeanExchangePresenter get() {
    // Each call yields a separate presenter; which DataManager it receives depends on the
    // provider.
    return new BeanExchangePresenter(dataManagerProvider.get());
  }

  public static BeanExchangePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BeanExchangePresenter_Factory(dataManagerProvider);
  }

  public static BeanExchangePresenter newInstance(DataManager dataManager) {
    return new BeanExchangePresenter(dataManager);
  }
}
