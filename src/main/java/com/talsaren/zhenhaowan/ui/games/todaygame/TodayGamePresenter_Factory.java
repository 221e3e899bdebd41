/*
 * Creates TodayGamePresenter objects for injection. get builds one from the DataManager its
 * provider returns at that moment, and newInstance does the same with a DataManager passed in.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodayGamePresenter_Factory implements Factory<TodayGamePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TodayGamePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TodayGamePresenter get() {
    // Builds a new presenter on every call; nothing is cached in this class.
    return new TodayGamePresenter(dataManagerProvider.get());
  }

  public static TodayGamePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new TodayGamePresenter_Factory(dataManagerProvider);
  }

  public static TodayGamePresenter newInstance(DataManager dataManager) {
    return new TodayGamePresenter(dataManager);
  }
}
