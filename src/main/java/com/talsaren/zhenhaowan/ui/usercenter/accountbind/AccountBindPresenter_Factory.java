/*
 * Dagger factory for AccountBindPresenter: each get() builds a new presenter from whatever
 * DataManager the provider returns, create wraps a provider, and newInstance builds one directly
 * from a given DataManager. Construction fails early if the DataManager is null.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountbind;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountBindPresenter_Factory implements Factory<AccountBindPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AccountBindPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AccountBindPresenter get() {
    return new AccountBindPresenter(dataManagerProvider.get());
  }

  public static AccountBindPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AccountBindPresenter_Factory(dataManagerProvider);
  }

  public static AccountBindPresenter newInstance(DataManager dataManager) {
    return new AccountBindPresenter(dataManager);
  }
}
