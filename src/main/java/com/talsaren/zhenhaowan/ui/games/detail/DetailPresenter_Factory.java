/*
 * Creates DetailPresenter instances for injection. get builds a new presenter from the DataManager
 * the provider returns at that call, while newInstance builds one directly from a given
 * DataManager.
 */
package com.talsaren.zhenhaowan.ui.games.detail;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DetailPresenter get() {
    return new DetailPresenter(dataManagerProvider.get());
  }

  public static DetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DetailPresenter_Factory(dataManagerProvider);
  }

  public static DetailPresenter newInstance(DataManager dataManager) {
    return new DetailPresenter(dataManager);
  }
}
