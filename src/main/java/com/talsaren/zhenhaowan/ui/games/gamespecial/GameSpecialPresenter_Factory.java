/*
 * Builds GameSpecialPresenter for injection. get takes a DataManager from the provider and passes
 * it to a new presenter, so every call yields a separate presenter. newInstance does the same with
 * a DataManager passed in directly, and create only wraps the provider.
 */
package com.talsaren.zhenhaowan.ui.games.gamespecial;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSpecialPresenter_Factory implements Factory<GameSpecialPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GameSpecialPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GameSpecialPresenter get() {
    return new GameSpecialPresenter(dataManagerProvider.get());
  }

  public static GameSpecialPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GameSpecialPresenter_Factory(dataManagerProvider);
  }

  public static GameSpecialPresenter newInstance(DataManager dataManager) {
    return new GameSpecialPresenter(dataManager);
  }
}
