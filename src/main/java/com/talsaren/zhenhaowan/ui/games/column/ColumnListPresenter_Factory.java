/*
 * Builds ColumnListPresenter instances for dependency injection: get creates a new presenter on
 * each call from the DataManager its provider returns, create wraps a provider into a factory, and
 * newInstance constructs a presenter directly from a given DataManager.
 */
package com.talsaren.zhenhaowan.ui.games.column;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColumnListPresenter_Factory implements Factory<ColumnListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ColumnListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ColumnListPresenter get() {
    return new ColumnListPresenter(dataManagerProvider.get());
  }

  public static ColumnListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ColumnListPresenter_Factory(dataManagerProvider);
  }

  public static ColumnListPresenter newInstance(DataManager dataManager) {
    return new ColumnListPresenter(dataManager);
  }
}
