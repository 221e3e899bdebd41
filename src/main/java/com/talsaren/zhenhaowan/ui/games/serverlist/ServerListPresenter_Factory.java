/*
 * Builds the server-list presenter for dependency injection. get asks the DataManager provider for
 * a value on each call and passes it to the constructor, while newInstance builds a presenter from
 * a DataManager given directly.
 */
package com.talsaren.zhenhaowan.ui.games.serverlist;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerListPresenter_Factory implements Factory<ServerListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ServerListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ServerListPresenter get() {
    return new ServerListPresenter(dataManagerProvider.get());
  }

  public static ServerListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ServerListPresenter_Factory(dataManagerProvider);
  }

  public static ServerListPresenter newInstance(DataManager dataManager) {
    return new ServerListPresenter(dataManager);
  }
}
