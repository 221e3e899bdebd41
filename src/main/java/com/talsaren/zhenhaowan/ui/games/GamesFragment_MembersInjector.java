/*
 * Fills a GamesFragment's presenter field: each injectMembers call asks the provider for a
 * GamesPresenter and hands it to the shared root-fragment injector, which sets the field.
 */
package com.talsaren.zhenhaowan.ui.games;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamesFragment_MembersInjector implements MembersInjector<GamesFragment> {
  private final Provider<GamesPresenter> mPresenterProvider;

  public GamesFragment_MembersInjector(Provider<GamesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GamesFragment> create(Provider<GamesPresenter> mPresenterProvider) {
    return new GamesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GamesFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
