/*
 * Builds UpdateUserNamePresenter for dependency injection: get asks the DataManager provider for a
 * value and constructs a new presenter on every call, while newInstance builds one directly from a
 * given DataManager. create wraps a provider in a new factory.
 */
package com.talsaren.zhenhaowan.ui.usercenter.updateusername;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserNamePresenter_Factory implements Factory<UpdateUserNamePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UpdateUserNamePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UpdateUserNamePresenter get() {
    return new UpdateUserNamePresenter(dataManagerProvider.get());
  }

  public static UpdateUserNamePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UpdateUserNamePresenter_Factory(dataManagerProvider);
  }

  public static UpdateUserNamePresenter newInstance(DataManager dataManager) {
    return new UpdateUserNamePresenter(dataManager);
  }
}
