/*
 * Creates UserPayPresenter instances for injection. get() pulls a DataManager from the provider on
 * every call and passes it to the constructor. newInstance does the same with a DataManager
 * supplied directly, and create wraps a provider in a new factory.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPayPresenter_Factory implements Factory<UserPayPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserPayPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserPayPresenter get() {
    return new UserPayPresenter(dataManagerProvider.get());
  }

  public static UserPayPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UserPayPresenter_Factory(dataManagerProvider);
  }

  public static UserPayPresenter newInstance(DataManager dataManager) {
    return new UserPayPresenter(dataManager);
  }
}
