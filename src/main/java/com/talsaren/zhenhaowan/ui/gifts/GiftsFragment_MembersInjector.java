/*
 * Gives a GiftsFragment its presenter. Each injectMembers call takes one GiftsPresenter from the
 * provider held since construction, and the shared RootFragment injector stores it in the
 * fragment's mPresenter field.
 */
package com.talsaren.zhenhaowan.ui.gifts;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftsFragment_MembersInjector implements MembersInjector<GiftsFragment> {
  private final Provider<GiftsPresenter> mPresenterProvider;

  public GiftsFragment_MembersInjector(Provider<GiftsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiftsFragment> create(Provider<GiftsPresenter> mPresenterProvider) {
    return new GiftsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GiftsFragment instance) {
    // get() runs on every injection, so the fragment receives whatever instance the provider's
    // scope yields.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
