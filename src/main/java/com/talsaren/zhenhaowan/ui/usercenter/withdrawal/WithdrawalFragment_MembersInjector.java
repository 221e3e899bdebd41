/*
 * Gives a WithdrawalFragment its presenter: each injectMembers call gets a new value from the
 * provider and hands it to RootFragment_MembersInjector.injectMPresenter, which sets the
 * mPresenter field the fragment calls.
 */
package com.talsaren.zhenhaowan.ui.usercenter.withdrawal;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalFragment_MembersInjector implements MembersInjector<WithdrawalFragment> {
  private final Provider<WithdrawalPresenter> mPresenterProvider;

  public WithdrawalFragment_MembersInjector(Provider<WithdrawalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawalFragment> create(
      Provider<WithdrawalPresenter> mPresenterProvider) {
    return new WithdrawalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalFragment instance) {
    // The provider decides whether this is a new or a shared presenter.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
