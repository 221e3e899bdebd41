/*
 * Supplies WithdrawalPresenter instances to Dagger, taking DataManager from a provider. get asks
 * the provider each time and builds a new presenter, with no caching here. newInstance builds one
 * directly from a DataManager the caller already holds.
 */
package com.talsaren.zhenhaowan.ui.usercenter.withdrawal;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalPresenter_Factory implements Factory<WithdrawalPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public WithdrawalPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WithdrawalPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static WithdrawalPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new WithdrawalPresenter_Factory(dataManagerProvider);
  }

  public static WithdrawalPresenter newInstance(DataManager dataManager) {
    return new WithdrawalPresenter(dataManager);
  }
}
