/*
 * Creates SpecialDetialsPresenter objects for injection. get builds a presenter from the
 * DataManager its provider returns at that moment, and newInstance does the same with a
 * DataManager passed in directly.
 */
package com.talsaren.zhenhaowan.ui.games.specialdetials;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialDetialsPresenter_Factory implements Factory<SpecialDetialsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SpecialDetialsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SpecialDetialsPresenter get() {
    // Builds a new presenter on every call; this class keeps no instance.
    return new SpecialDetialsPresenter(dataManagerProvider.get());
  }

  public static SpecialDetialsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SpecialDetialsPresenter_Factory(dataManagerProvider);
  }

  public static SpecialDetialsPresenter newInstance(DataManager dataManager) {
    return new SpecialDetialsPresenter(dataManager);
  }
}
