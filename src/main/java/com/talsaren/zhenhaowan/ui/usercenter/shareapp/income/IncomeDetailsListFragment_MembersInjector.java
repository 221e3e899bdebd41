/*
 * Sets the fragment's presenter field. The provider is kept from construction, and each
 * injectMembers call takes a presenter from it and hands it to the root fragment injector's field
 * setter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.income;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeDetailsListFragment_MembersInjector implements MembersInjector<IncomeDetailsListFragment> {
  private final Provider<IncomePresenter> mPresenterProvider;

  public IncomeDetailsListFragment_MembersInjector(Provider<IncomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IncomeDetailsListFragment> create(
      Provider<IncomePresenter> mPresenterProvider) {
    return new IncomeDetailsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IncomeDetailsListFragment instance) {
    // A presenter is fetched on every call; whether it is a new instance depends on the provider's
    // scope.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
