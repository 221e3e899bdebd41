/*
 * Supplies GoodsDetailPresenter instances, taking the DataManager from a provider; the presenter's
 * constructor rejects a null DataManager.
 */
package com.talsaren.zhenhaowan.ui.beanmail.detail;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GoodsDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GoodsDetailPresenter get() {
    // Returns a new presenter on each call, so two injections never share one.
    return new GoodsDetailPresenter(dataManagerProvider.get());
  }

  public static GoodsDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GoodsDetailPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter directly from a DataManager without going through a provider.
   */
  public static GoodsDetailPresenter newInstance(DataManager dataManager) {
    return new GoodsDetailPresenter(dataManager);
  }
}
