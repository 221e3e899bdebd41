/*
 * Supplies AccountAppealFragment with its presenter: injectMembers takes an instance from the
 * provider and passes it to the base fragment's injector, which assigns mPresenter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.appeal;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAppealFragment_MembersInjector implements MembersInjector<AccountAppealFragment> {
  private final Provider<AccountAppealPresenter> mPresenterProvider;

  public AccountAppealFragment_MembersInjector(Provider<AccountAppealPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountAppealFragment> create(
      Provider<AccountAppealPresenter> mPresenterProvider) {
    return new AccountAppealFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountAppealFragment instance) {
   // get is called on every injection, so whether instances are shared depends on the provider.
   RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
