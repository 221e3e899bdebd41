/*
 * Supplies ChangeNumberPresenter instances for injection. Each get call builds a new presenter
 * from the DataManager its provider returns. newInstance builds one from a DataManager already in
 * hand, and create wraps a provider in a new factory.
 */
package com.talsaren.zhenhaowan.ui.usercenter.changenumber;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeNumberPresenter_Factory implements Factory<ChangeNumberPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ChangeNumberPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChangeNumberPresenter get() {
    return new ChangeNumberPresenter(dataManagerProvider.get());
  }

  public static ChangeNumberPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ChangeNumberPresenter_Factory(dataManagerProvider);
  }

  public static ChangeNumberPresenter newInstance(DataManager dataManager) {
    return new ChangeNumberPresenter(dataManager);
  }
}
