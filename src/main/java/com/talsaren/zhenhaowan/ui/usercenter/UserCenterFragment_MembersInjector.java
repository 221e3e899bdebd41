/*
 * Injects the presenter into a UserCenterFragment. The injector holds a Provider, and on
 * injectMembers it takes one presenter from it and passes it to
 * RootFragment_MembersInjector.injectMPresenter with the fragment.
 */
package com.talsaren.zhenhaowan.ui.usercenter;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterFragment_MembersInjector implements MembersInjector<UserCenterFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public UserCenterFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCenterFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new UserCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCenterFragment instance) {
    // get() is called on every injection, so the provider's scoping decides whether separate
    // fragments share a presenter.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
