/*
 * Builds ResetPwdPresenter instances. get asks the provider for a DataManager on every call and
 * constructs a new presenter each time, while newInstance builds one from a DataManager passed in
 * directly.
 */
package com.talsaren.zhenhaowan.ui.usercenter.resetpwd;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPwdPresenter_Factory implements Factory<ResetPwdPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ResetPwdPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ResetPwdPresenter get() {
    return new ResetPwdPresenter(dataManagerProvider.get());
  }

  public static ResetPwdPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ResetPwdPresenter_Factory(dataManagerProvider);
  }

  public static ResetPwdPresenter newInstance(DataManager dataManager) {
    return new ResetPwdPresenter(dataManager);
  }
}
