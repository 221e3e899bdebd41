/*
 * Supplies the server-list fragment's presenter. create wraps a presenter provider. injectMembers
 * asks that provider for a presenter on each call and passes it, with the fragment, to
 * RootFragment_MembersInjector.injectMPresenter.
 */
package com.talsaren.zhenhaowan.ui.games.serverlist;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerListFragment_MembersInjector implements MembersInjector<ServerListFragment> {
  private final Provider<ServerListPresenter> mPresenterProvider;

  public ServerListFragment_MembersInjector(Provider<ServerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServerListFragment> create(
      Provider<ServerListPresenter> mPresenterProvider) {
    return new ServerListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServerListFragment instance) {
    // The presenter field is set through RootFragment_MembersInjector rather than directly in this
    // class.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
