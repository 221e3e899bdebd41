/*
 * Builds BindingNumberPresenter instances. get() takes a DataManager from the provider and
 * constructs a new presenter. create wraps a provider in a factory, and newInstance builds a
 * presenter directly from a DataManager it is given.
 */
package com.talsaren.zhenhaowan.ui.usercenter.bindingnumber;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindingNumberPresenter_Factory implements Factory<BindingNumberPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BindingNumberPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BindingNumberPresenter get() {
    // Each call builds a separate presenter; this factory does not reuse earlier ones.
    return new BindingNumberPresenter(dataManagerProvider.get());
  }

  public static BindingNumberPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BindingNumberPresenter_Factory(dataManagerProvider);
  }

  public static BindingNumberPresenter newInstance(DataManager dataManager) {
    return new BindingNumberPresenter(dataManager);
  }
}
