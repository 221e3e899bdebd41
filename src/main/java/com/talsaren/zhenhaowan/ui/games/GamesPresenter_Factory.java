/*
 * Builds GamesPresenter instances for injection: get asks the provider for a DataManager on each
 * call and constructs a new presenter, while newInstance builds one from a DataManager passed
 * directly.
 */
package com.talsaren.zhenhaowan.ui.games;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamesPresenter_Factory implements Factory<GamesPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GamesPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GamesPresenter get() {
    return new GamesPresenter(dataManagerProvider.get());
  }

  public static GamesPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GamesPresenter_Factory(dataManagerProvider);
  }

  public static GamesPresenter newInstance(DataManager dataManager) {
    return new GamesPresenter(dataManager);
  }
}
