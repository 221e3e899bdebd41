/*
 * Builds UserRegisterPresenter instances for Dagger. get takes a DataManager from the provider on
 * each call and constructs a new presenter. newInstance builds one from a DataManager passed in
 * directly, with no provider.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userregister;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRegisterPresenter_Factory implements Factory<UserRegisterPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserRegisterPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserRegisterPresenter get() {
    // A new presenter is created on every call.
    return new UserRegisterPresenter(dataManagerProvider.get());
  }

  public static UserRegisterPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UserRegisterPresenter_Factory(dataManagerProvider);
  }

  public static UserRegisterPresenter newInstance(DataManager dataManager) {
    return new UserRegisterPresenter(dataManager);
  }
}
