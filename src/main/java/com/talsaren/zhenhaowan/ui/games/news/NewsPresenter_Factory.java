/*
 * Creates NewsPresenter instances. get() builds a new presenter from the DataManager provider on
 * each call, while the static newInstance takes a DataManager directly without a provider.
 */
package com.talsaren.zhenhaowan.ui.games.news;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public NewsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NewsPresenter get() {
    return new NewsPresenter(dataManagerProvider.get());
  }

  public static NewsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NewsPresenter_Factory(dataManagerProvider);
  }

  public static NewsPresenter newInstance(DataManager dataManager) {
    return new NewsPresenter(dataManager);
  }
}
