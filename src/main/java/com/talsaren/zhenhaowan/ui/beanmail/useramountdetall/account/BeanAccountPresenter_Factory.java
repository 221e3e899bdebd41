/*
 * Builds presenters for injection by pulling a DataManager from its provider and passing it to the
 * presenter's constructor.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.account;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeanAccountPresenter_Factory implements Factory<BeanAccountPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BeanAccountPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BeanAccountPresenter get() {
    // Each call takes a DataManager from the provider and builds a new presenter, so instances are
    // not shared here.
    return newInstance(dataManagerProvider.get());
  }

  public static BeanAccountPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BeanAccountPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter directly from a DataManager when no provider is at hand.
   */
  public static BeanAccountPresenter newInstance(DataManager dataManager) {
    return new BeanAccountPresenter(dataManager);
  }
}
