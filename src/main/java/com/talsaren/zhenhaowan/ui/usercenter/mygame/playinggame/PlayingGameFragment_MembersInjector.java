/*
 * Supplies a PlayingGameFragment with its presenter. create wraps a Provider of
 * PlayingGamePresenter, and each injectMembers call takes a value from that provider. It then
 * passes the value, together with the fragment, to RootFragment_MembersInjector.injectMPresenter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayingGameFragment_MembersInjector implements MembersInjector<PlayingGameFragment> {
  private final Provider<PlayingGamePresenter> mPresenterProvider;

  public PlayingGameFragment_MembersInjector(Provider<PlayingGamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayingGameFragment> create(
      Provider<PlayingGamePresenter> mPresenterProvider) {
    return new PlayingGameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayingGameFragment instance) {
    // The provider is queried on every call, so whether fragments share a presenter depends on the
    // provider's scope.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
