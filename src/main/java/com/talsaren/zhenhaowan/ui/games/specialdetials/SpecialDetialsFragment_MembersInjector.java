/*
 * Gives a SpecialDetialsFragment its presenter. create wraps a presenter provider, and each
 * injectMembers call takes one value from that provider and passes it to
 * RootFragment_MembersInjector, which sets the fragment's mPresenter field.
 */
package com.talsaren.zhenhaowan.ui.games.specialdetials;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialDetialsFragment_MembersInjector implements MembersInjector<SpecialDetialsFragment> {
  private final Provider<SpecialDetialsPresenter> mPresenterProvider;

  public SpecialDetialsFragment_MembersInjector(
      Provider<SpecialDetialsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialDetialsFragment> create(
      Provider<SpecialDetialsPresenter> mPresenterProvider) {
    return new SpecialDetialsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialDetialsFragment instance) {
    // The provider is asked again on every injection, so which presenter instance the fragment
    // gets depends on how that provider is scoped.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
