/*
 * Builds AboutUsPresenter instances for dependency injection. get pulls a DataManager from its
 * provider and passes it to the constructor, so each get call returns a new presenter; newInstance
 * does the same for a DataManager already at hand.
 */
package com.talsaren.zhenhaowan.ui.usercenter.aboutus;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AboutUsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AboutUsPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static AboutUsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AboutUsPresenter_Factory(dataManagerProvider);
  }

  public static AboutUsPresenter newInstance(DataManager dataManager) {
    return new AboutUsPresenter(dataManager);
  }
}
