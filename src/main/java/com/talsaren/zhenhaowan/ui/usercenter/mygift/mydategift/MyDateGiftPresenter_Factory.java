/*
 * Builds presenters for injection. get creates one from whatever DataManager the provider supplies
 * at that moment, and newInstance does the same from a DataManager passed in directly.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift.mydategift;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDateGiftPresenter_Factory implements Factory<MyDateGiftPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MyDateGiftPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyDateGiftPresenter get() {
    // Nothing is cached here; each get returns a separate presenter.
    return new MyDateGiftPresenter(dataManagerProvider.get());
  }

  public static MyDateGiftPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MyDateGiftPresenter_Factory(dataManagerProvider);
  }

  public static MyDateGiftPresenter newInstance(DataManager dataManager) {
    return new MyDateGiftPresenter(dataManager);
  }
}
