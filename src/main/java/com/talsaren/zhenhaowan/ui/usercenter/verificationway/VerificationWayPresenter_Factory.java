/*
 * Dagger factory for VerificationWayPresenter. get builds a new presenter each time from the
 * current DataManager provider value; create wraps a provider, and newInstance builds directly
 * from a DataManager.
 */
package com.talsaren.zhenhaowan.ui.usercenter.verificationway;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationWayPresenter_Factory implements Factory<VerificationWayPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public VerificationWayPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VerificationWayPresenter get() {
    // No caching here, so every get call returns a separate presenter.
    return new VerificationWayPresenter(dataManagerProvider.get());
  }

  public static VerificationWayPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new VerificationWayPresenter_Factory(dataManagerProvider);
  }

  /**
   * Skips the provider and passes the given DataManager straight to the constructor.
   */
  public static VerificationWayPresenter newInstance(DataManager dataManager) {
    return new VerificationWayPresenter(dataManager);
  }
}
