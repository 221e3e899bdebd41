/*
 * Dagger factory for GiftDetailPresenter: each get() asks the stored Provider for a DataManager
 * and passes it to newInstance, so every call yields a new presenter. create wraps a provider, and
 * newInstance builds a presenter directly from a DataManager.
 */
package com.talsaren.zhenhaowan.ui.games.giftdetail;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftDetailPresenter_Factory implements Factory<GiftDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GiftDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GiftDetailPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static GiftDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GiftDetailPresenter_Factory(dataManagerProvider);
  }

  public static GiftDetailPresenter newInstance(DataManager dataManager) {
    return new GiftDetailPresenter(dataManager);
  }
}
