/*
 * Builds ValidUserPresenter instances: get() creates a new presenter for each call from the
 * DataManager the provider gives at that moment, while newInstance takes a DataManager directly.
 */
package com.talsaren.zhenhaowan.ui.usercenter.uservalid;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidUserPresenter_Factory implements Factory<ValidUserPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ValidUserPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ValidUserPresenter get() {
    return new ValidUserPresenter(dataManagerProvider.get());
  }

  public static ValidUserPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ValidUserPresenter_Factory(dataManagerProvider);
  }

  /**
   * Skips the provider, so the caller supplies the DataManager.
   */
  public static ValidUserPresenter newInstance(DataManager dataManager) {
    return new ValidUserPresenter(dataManager);
  }
}
