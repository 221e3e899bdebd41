/*
 * Supplies ActiveGiftsListedGamePresenter instances through Dagger: get() takes a DataManager from
 * the provider and returns a new presenter on every call. create wraps a provider in a factory,
 * and newInstance builds a presenter from a DataManager passed in directly.
 */
package com.talsaren.zhenhaowan.ui.gifts.activegifts;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveGiftsListedGamePresenter_Factory implements Factory<ActiveGiftsListedGamePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ActiveGiftsListedGamePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ActiveGiftsListedGamePresenter get() {
    return new ActiveGiftsListedGamePresenter(dataManagerProvider.get());
  }

  public static ActiveGiftsListedGamePresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new ActiveGiftsListedGamePresenter_Factory(dataManagerProvider);
  }

  public static ActiveGiftsListedGamePresenter newInstance(DataManager dataManager) {
    return new ActiveGiftsListedGamePresenter(dataManager);
  }
}
