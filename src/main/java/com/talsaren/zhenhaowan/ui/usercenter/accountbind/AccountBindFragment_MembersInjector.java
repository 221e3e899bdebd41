/*
 * Dagger member injector for AccountBindFragment: the static create wraps a presenter provider,
 * and each injectMembers call takes a presenter from that provider and passes it to
 * RootFragment_MembersInjector.injectMPresenter to set as the fragment's mPresenter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountbind;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBindFragment_MembersInjector implements MembersInjector<AccountBindFragment> {
  private final Provider<AccountBindPresenter> mPresenterProvider;

  public AccountBindFragment_MembersInjector(Provider<AccountBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountBindFragment> create(
      Provider<AccountBindPresenter> mPresenterProvider) {
    return new AccountBindFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountBindFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
