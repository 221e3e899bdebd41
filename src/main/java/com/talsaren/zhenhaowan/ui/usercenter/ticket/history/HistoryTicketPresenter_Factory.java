/*
 * Builds HistoryTicketPresenter instances for injection. get asks the provider for a DataManager
 * on each call and passes it to the presenter constructor, while newInstance does the same with a
 * DataManager given directly. create only wraps a provider in a new factory.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket.history;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryTicketPresenter_Factory implements Factory<HistoryTicketPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public HistoryTicketPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HistoryTicketPresenter get() {
    return new HistoryTicketPresenter(dataManagerProvider.get());
  }

  public static HistoryTicketPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new HistoryTicketPresenter_Factory(dataManagerProvider);
  }

  public static HistoryTicketPresenter newInstance(DataManager dataManager) {
    return new HistoryTicketPresenter(dataManager);
  }
}
