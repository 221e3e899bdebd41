/*
 * Lets Dagger fill a UserRegisterFragment's presenter field. Each injectMembers call asks the
 * provider for a presenter and stores it through RootFragment_MembersInjector.injectMPresenter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userregister;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRegisterFragment_MembersInjector implements MembersInjector<UserRegisterFragment> {
  private final Provider<UserRegisterPresenter> mPresenterProvider;

  public UserRegisterFragment_MembersInjector(Provider<UserRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserRegisterFragment> create(
      Provider<UserRegisterPresenter> mPresenterProvider) {
    return new UserRegisterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserRegisterFragment instance) {
    // The field lives in the root fragment class, so its injector helper writes it rather than
    // this class doing it directly.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
