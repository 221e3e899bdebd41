/*
 * Builds TicketExplianPresenter instances for injection. get asks the provider for a DataManager
 * on each call and passes it to the presenter constructor, while newInstance does the same with a
 * DataManager given directly. create only wraps a provider in a new factory.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket.explain;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketExplianPresenter_Factory implements Factory<TicketExplianPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TicketExplianPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TicketExplianPresenter get() {
    return new TicketExplianPresenter(dataManagerProvider.get());
  }

  public static TicketExplianPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new TicketExplianPresenter_Factory(dataManagerProvider);
  }

  public static TicketExplianPresenter newInstance(DataManager dataManager) {
    return new TicketExplianPresenter(dataManager);
  }
}
