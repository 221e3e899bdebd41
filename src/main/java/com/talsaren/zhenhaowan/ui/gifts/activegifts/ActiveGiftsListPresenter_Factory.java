/*
 * Supplies ActiveGiftsListPresenter instances through Dagger: get() pulls a DataManager from the
 * held provider on each call and builds a new presenter, so no instance is shared. create wraps a
 * provider in a factory, and newInstance builds a presenter from a given DataManager.
 */
package com.talsaren.zhenhaowan.ui.gifts.activegifts;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveGiftsListPresenter_Factory implements Factory<ActiveGiftsListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ActiveGiftsListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ActiveGiftsListPresenter get() {
    return new ActiveGiftsListPresenter(dataManagerProvider.get());
  }

  public static ActiveGiftsListPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new ActiveGiftsListPresenter_Factory(dataManagerProvider);
  }

  public static ActiveGiftsListPresenter newInstance(DataManager dataManager) {
    return new ActiveGiftsListPresenter(dataManager);
  }
}
