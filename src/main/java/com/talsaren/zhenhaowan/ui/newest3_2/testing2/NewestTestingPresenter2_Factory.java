/*
 * Supplies NewestTestingPresenter2 for dependency injection through Dagger's Factory interface,
 * building a new presenter from the DataManager provider on every get call.
 */
package com.talsaren.zhenhaowan.ui.newest3_2.testing2;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewestTestingPresenter2_Factory implements Factory<NewestTestingPresenter2> {
  private final Provider<DataManager> dataManagerProvider;

  public NewestTestingPresenter2_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NewestTestingPresenter2 get() {
    return new NewestTestingPresenter2(dataManagerProvider.get());
  }

  public static NewestTestingPresenter2_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NewestTestingPresenter2_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter directly from an existing DataManager, without going through a provider.
   */
  public static NewestTestingPresenter2 newInstance(DataManager dataManager) {
    return new NewestTestingPresenter2(dataManager);
  }
}
