/*
 * Injects ActiveGiftsListFragment's presenter. create() wraps a presenter provider. Each
 * injectMembers() call takes one value from that provider and passes it with the fragment to
 * RootFragment_MembersInjector.injectMPresenter to be set there.
 */
package com.talsaren.zhenhaowan.ui.gifts.activegifts;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveGiftsListFragment_MembersInjector implements MembersInjector<ActiveGiftsListFragment> {
  private final Provider<ActiveGiftsListPresenter> mPresenterProvider;

  public ActiveGiftsListFragment_MembersInjector(
      Provider<ActiveGiftsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActiveGiftsListFragment> create(
      Provider<ActiveGiftsListPresenter> mPresenterProvider) {
    return new ActiveGiftsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActiveGiftsListFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
