/*
 * Dagger members injector for GameBTFragment: injectMembers asks the provider for a presenter on
 * each call and hands it to RootFragment_MembersInjector.injectMPresenter, which fills the
 * fragment's presenter field when initInject runs the component's inject.
 */
package com.talsaren.zhenhaowan.ui.games.bt;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameBTFragment_MembersInjector implements MembersInjector<GameBTFragment> {
  private final Provider<GameBTPresenter> mPresenterProvider;

  public GameBTFragment_MembersInjector(Provider<GameBTPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GameBTFragment> create(Provider<GameBTPresenter> mPresenterProvider) {
    return new GameBTFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GameBTFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
