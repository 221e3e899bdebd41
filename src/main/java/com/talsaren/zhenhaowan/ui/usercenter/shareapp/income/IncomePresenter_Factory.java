/*
 * Builds IncomePresenter instances from a DataManager provider. get() takes a DataManager from the
 * provider and constructs a presenter, while newInstance builds one from a DataManager passed in
 * directly.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.income;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomePresenter_Factory implements Factory<IncomePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public IncomePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public IncomePresenter get() {
    // Nothing is cached here, so each get() returns a separate presenter.
    return new IncomePresenter(dataManagerProvider.get());
  }

  public static IncomePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new IncomePresenter_Factory(dataManagerProvider);
  }

  public static IncomePresenter newInstance(DataManager dataManager) {
    return new IncomePresenter(dataManager);
  }
}
