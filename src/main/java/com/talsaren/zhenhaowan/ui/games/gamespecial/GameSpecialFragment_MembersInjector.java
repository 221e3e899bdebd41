/*
 * Supplies GameSpecialFragment with its presenter. injectMembers takes a GameSpecialPresenter from
 * the provider and hands it to the RootFragment injector, which sets the fragment's mPresenter
 * field. The constructor and create only store the provider, so nothing is built until injection
 * runs.
 */
package com.talsaren.zhenhaowan.ui.games.gamespecial;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameSpecialFragment_MembersInjector implements MembersInjector<GameSpecialFragment> {
  private final Provider<GameSpecialPresenter> mPresenterProvider;

  public GameSpecialFragment_MembersInjector(Provider<GameSpecialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GameSpecialFragment> create(
      Provider<GameSpecialPresenter> mPresenterProvider) {
    return new GameSpecialFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GameSpecialFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
