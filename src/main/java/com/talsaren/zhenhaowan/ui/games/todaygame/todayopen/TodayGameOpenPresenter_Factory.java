/*
 * Dagger factory for the presenter. get builds a new TodayGameOpenPresenter from whatever
 * DataManager the provider returns, and newInstance does the same from a DataManager passed in
 * directly.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame.todayopen;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodayGameOpenPresenter_Factory implements Factory<TodayGameOpenPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TodayGameOpenPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TodayGameOpenPresenter get() {
    // Nothing is cached here, so each get call creates a separate presenter.
    return new TodayGameOpenPresenter(dataManagerProvider.get());
  }

  public static TodayGameOpenPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new TodayGameOpenPresenter_Factory(dataManagerProvider);
  }

  public static TodayGameOpenPresenter newInstance(DataManager dataManager) {
    return new TodayGameOpenPresenter(dataManager);
  }
}
