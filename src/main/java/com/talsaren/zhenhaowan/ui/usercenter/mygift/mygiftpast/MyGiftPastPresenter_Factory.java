/*
 * Dagger factory for the presenter. get() builds a new MyGiftPastPresenter on every call, taking
 * its DataManager from the provider at that moment. newInstance builds one directly from a
 * DataManager that is passed in, without any provider.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift.mygiftpast;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyGiftPastPresenter_Factory implements Factory<MyGiftPastPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MyGiftPastPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyGiftPastPresenter get() {
    return new MyGiftPastPresenter(dataManagerProvider.get());
  }

  public static MyGiftPastPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MyGiftPastPresenter_Factory(dataManagerProvider);
  }

  public static MyGiftPastPresenter newInstance(DataManager dataManager) {
    return new MyGiftPastPresenter(dataManager);
  }
}
