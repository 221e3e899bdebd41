/*
 * Builds SettingPresenter instances for Dagger: get() pulls a DataManager from the provider and
 * calls the constructor, newInstance takes a DataManager directly, and create only wraps the
 * provider.
 */
package com.talsaren.zhenhaowan.ui.usercenter.setting;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SettingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingPresenter get() {
    // Nothing is cached, so every get() returns a new presenter.
    return new SettingPresenter(dataManagerProvider.get());
  }

  public static SettingPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SettingPresenter_Factory(dataManagerProvider);
  }

  public static SettingPresenter newInstance(DataManager dataManager) {
    return new SettingPresenter(dataManager);
  }
}
