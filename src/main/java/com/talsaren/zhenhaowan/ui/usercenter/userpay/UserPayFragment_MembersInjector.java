/*
 * Injects a UserPayFragment by taking a presenter from the provider and handing it to the
 * RootFragment injector, which assigns it to the fragment's presenter field.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPayFragment_MembersInjector implements MembersInjector<UserPayFragment> {
  private final Provider<UserPayPresenter> mPresenterProvider;

  public UserPayFragment_MembersInjector(Provider<UserPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserPayFragment> create(
      Provider<UserPayPresenter> mPresenterProvider) {
    return new UserPayFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserPayFragment instance) {
    // Each call asks the provider again, so the fragment gets whatever instance the provider
    // returns at that moment.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
