/*
 * Builds MyNewsPresenter instances for injection. Each get call takes a DataManager from the
 * provider and constructs a new presenter with it, and newInstance does the same with a
 * DataManager passed in.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mynews;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyNewsPresenter_Factory implements Factory<MyNewsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MyNewsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyNewsPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static MyNewsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MyNewsPresenter_Factory(dataManagerProvider);
  }

  public static MyNewsPresenter newInstance(DataManager dataManager) {
    return new MyNewsPresenter(dataManager);
  }
}
