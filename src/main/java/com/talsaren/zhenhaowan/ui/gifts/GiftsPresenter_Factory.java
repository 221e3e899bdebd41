/*
 * Creates GiftsPresenter instances from a DataManager provider. get() builds a new presenter on
 * every call from the provider's current value. newInstance() builds one directly from a
 * DataManager it is given.
 */
package com.talsaren.zhenhaowan.ui.gifts;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftsPresenter_Factory implements Factory<GiftsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GiftsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GiftsPresenter get() {
    return new GiftsPresenter(dataManagerProvider.get());
  }

  public static GiftsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GiftsPresenter_Factory(dataManagerProvider);
  }

  public static GiftsPresenter newInstance(DataManager dataManager) {
    return new GiftsPresenter(dataManager);
  }
}
