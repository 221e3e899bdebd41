/*
 * Supplies UserDataFragment's presenter: it keeps a Provider and, on each injectMembers call,
 * passes the Provider's instance to the base fragment's injector.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userdata;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDataFragment_MembersInjector
    implements MembersInjector<UserDataFragment> {
  private final Provider<UserDataPresenter> mPresenterProvider;

  public UserDataFragment_MembersInjector(Provider<UserDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserDataFragment> create(
      Provider<UserDataPresenter> mPresenterProvider) {
    return new UserDataFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserDataFragment instance) {
    // Each injection asks the Provider for a presenter.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
