/*
 * Dagger factory that builds a TicketPresenter from a DataManager provider; get asks the provider
 * each time, and newInstance builds one from a given DataManager.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketPresenter_Factory implements Factory<TicketPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TicketPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TicketPresenter get() {
    // A null DataManager fails here, because the constructor's checkNotNull throws.
    return new TicketPresenter(dataManagerProvider.get());
  }

  public static TicketPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new TicketPresenter_Factory(dataManagerProvider);
  }

  public static TicketPresenter newInstance(DataManager dataManager) {
    return new TicketPresenter(dataManager);
  }
}
