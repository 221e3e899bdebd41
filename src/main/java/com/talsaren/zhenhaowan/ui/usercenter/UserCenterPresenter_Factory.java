/*
 * Dagger factory for UserCenterPresenter: get() builds a new presenter on each call with a
 * DataManager taken from the provider, while newInstance builds one directly from a given
 * DataManager.
 */
package com.talsaren.zhenhaowan.ui.usercenter;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterPresenter_Factory implements Factory<UserCenterPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserCenterPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserCenterPresenter get() {
    return new UserCenterPresenter(dataManagerProvider.get());
  }

  public static UserCenterPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UserCenterPresenter_Factory(dataManagerProvider);
  }

  public static UserCenterPresenter newInstance(DataManager dataManager) {
    return new UserCenterPresenter(dataManager);
  }
}
