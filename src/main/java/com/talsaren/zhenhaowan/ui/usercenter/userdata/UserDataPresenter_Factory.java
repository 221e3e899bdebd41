/*
 * A Dagger factory for UserDataPresenter. get() asks the provider for a DataManager on each call
 * and returns a new presenter, create wraps a provider, and newInstance builds a presenter
 * directly from a given DataManager.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userdata;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataPresenter_Factory implements Factory<UserDataPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserDataPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserDataPresenter get() {
    return new UserDataPresenter(dataManagerProvider.get());
  }

  public static UserDataPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UserDataPresenter_Factory(dataManagerProvider);
  }

  public static UserDataPresenter newInstance(DataManager mDataManager) {
    return new UserDataPresenter(mDataManager);
  }
}
