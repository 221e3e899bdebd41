/*
 * Creates GameReservePresenter instances. get() builds a new presenter from the DataManager
 * provider each time it is called, and the static newInstance does the same with a DataManager
 * passed directly; create wraps a provider in a new factory.
 */
package com.talsaren.zhenhaowan.ui.games.reserve;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameReservePresenter_Factory implements Factory<GameReservePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GameReservePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GameReservePresenter get() {
    return new GameReservePresenter(dataManagerProvider.get());
  }

  public static GameReservePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GameReservePresenter_Factory(dataManagerProvider);
  }

  public static GameReservePresenter newInstance(DataManager dataManager) {
    return new GameReservePresenter(dataManager);
  }
}
