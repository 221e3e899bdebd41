/*
 * Gives a TodayGameFragment its presenter. create wraps a presenter provider, and injectMembers
 * takes one value from it and passes it to RootFragment_MembersInjector, which sets the fragment's
 * mPresenter.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayGameFragment_MembersInjector implements MembersInjector<TodayGameFragment> {
  private final Provider<TodayGamePresenter> mPresenterProvider;

  public TodayGameFragment_MembersInjector(Provider<TodayGamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TodayGameFragment> create(
      Provider<TodayGamePresenter> mPresenterProvider) {
    return new TodayGameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TodayGameFragment instance) {
    // The provider is asked again on every injection, so whether instances are shared depends on
    // how it is scoped.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
