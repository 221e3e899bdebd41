/*
 * Dagger factory for the presenter: get builds a new presenter from the DataManager that the
 * provider returns on that call, create wraps a provider, and newInstance constructs the presenter
 * directly from a given DataManager.
 */
package com.talsaren.zhenhaowan.ui.games.giftlist;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupedGiftListPresenter_Factory
    implements Factory<GroupedGiftListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GroupedGiftListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GroupedGiftListPresenter get() {
    // Every call returns a fresh presenter, because this factory caches nothing.
    return new GroupedGiftListPresenter(dataManagerProvider.get());
  }

  public static GroupedGiftListPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new GroupedGiftListPresenter_Factory(dataManagerProvider);
  }

  public static GroupedGiftListPresenter newInstance(DataManager dataManager) {
    return new GroupedGiftListPresenter(dataManager);
  }
}
