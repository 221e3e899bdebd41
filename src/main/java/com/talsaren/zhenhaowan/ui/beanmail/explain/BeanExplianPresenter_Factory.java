/*
 * Dagger factory for the explanation presenter: get reads a DataManager from its provider and
 * constructs a new presenter on every call, while newInstance builds one from a DataManager
 * supplied directly.
 */
package com.talsaren.zhenhaowan.ui.beanmail.explain;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeanExplianPresenter_Factory implements Factory<BeanExplianPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BeanExplianPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BeanExplianPresenter get() {
    // Nothing is cached here, so two calls give two presenters.
    return newInstance(dataManagerProvider.get());
  }

  public static BeanExplianPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BeanExplianPresenter_Factory(dataManagerProvider);
  }

  public static BeanExplianPresenter newInstance(DataManager dataManager) {
    return new BeanExplianPresenter(dataManager);
  }
}
