/*
 * Fills an ActiveGiftsListedGameFragment's presenter. injectMembers takes a new value from the
 * held provider and passes it to the RootFragment injector's mPresenter setter, so the field is
 * set through the base class helper. create builds an injector around a provider.
 */
package com.talsaren.zhenhaowan.ui.gifts.activegifts;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveGiftsListedGameFragment_MembersInjector
    implements MembersInjector<ActiveGiftsListedGameFragment> {
  private final Provider<ActiveGiftsListedGamePresenter> mPresenterProvider;

  public ActiveGiftsListedGameFragment_MembersInjector(
      Provider<ActiveGiftsListedGamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActiveGiftsListedGameFragment> create(
      Provider<ActiveGiftsListedGamePresenter> mPresenterProvider) {
    return new ActiveGiftsListedGameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActiveGiftsListedGameFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
