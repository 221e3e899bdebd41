/*
 * Builds GiftListPresenter instances for Dagger. get() takes a DataManager from the provider on
 * each call and returns a new presenter every time. create wraps a provider, and newInstance
 * builds a presenter from a DataManager directly.
 */
package com.talsaren.zhenhaowan.ui.games.giftlist;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftListPresenter_Factory implements Factory<GiftListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GiftListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GiftListPresenter get() {
    return new GiftListPresenter(dataManagerProvider.get());
  }

  public static GiftListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GiftListPresenter_Factory(dataManagerProvider);
  }

  public static GiftListPresenter newInstance(DataManager dataManager) {
    return new GiftListPresenter(dataManager);
  }
}
