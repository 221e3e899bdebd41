/*
 * Supplies GameReserveFragment with its presenter. The provider is stored at construction, and
 * each injectMembers call draws one GameReservePresenter from it and passes it, with the fragment,
 * to RootFragment_MembersInjector.injectMPresenter. The static create builds the same injector.
 */
package com.talsaren.zhenhaowan.ui.games.reserve;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameReserveFragment_MembersInjector implements MembersInjector<GameReserveFragment> {
  private final Provider<GameReservePresenter> mPresenterProvider;

  public GameReserveFragment_MembersInjector(
      Provider<GameReservePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GameReserveFragment> create(
      Provider<GameReservePresenter> mPresenterProvider) {
    return new GameReserveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GameReserveFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
