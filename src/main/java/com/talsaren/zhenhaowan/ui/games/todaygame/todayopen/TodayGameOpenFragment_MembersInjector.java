/*
 * Dagger members injector that fills the fragment's presenter field. injectMembers takes a value
 * from the provider and hands it to the root fragment's injector, which sets mPresenter on the
 * instance.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame.todayopen;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayGameOpenFragment_MembersInjector
    implements MembersInjector<TodayGameOpenFragment> {
  private final Provider<TodayGameOpenPresenter> mPresenterProvider;

  public TodayGameOpenFragment_MembersInjector(
      Provider<TodayGameOpenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TodayGameOpenFragment> create(
      Provider<TodayGameOpenPresenter> mPresenterProvider) {
    return new TodayGameOpenFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TodayGameOpenFragment instance) {
    // The provider is asked on each call, so whether repeated injection yields the same presenter
    // depends on the provider.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
