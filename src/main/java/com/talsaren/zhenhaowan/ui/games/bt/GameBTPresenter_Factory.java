/*
 * Dagger factory for GameBTPresenter: get builds a new presenter on each call with a DataManager
 * taken from the provider, while newInstance builds one from a given DataManager without any
 * provider.
 */
package com.talsaren.zhenhaowan.ui.games.bt;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameBTPresenter_Factory implements Factory<GameBTPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GameBTPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GameBTPresenter get() {
    return new GameBTPresenter(dataManagerProvider.get());
  }

  public static GameBTPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GameBTPresenter_Factory(dataManagerProvider);
  }

  public static GameBTPresenter newInstance(DataManager dataManager) {
    return new GameBTPresenter(dataManager);
  }
}
