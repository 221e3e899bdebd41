/*
 * Sets a BusinessFragment's presenter field. Each injectMembers call takes a new value from the
 * held provider and hands it to the shared RootFragment injector, which assigns mPresenter. The
 * static create builds an injector around a provider and asks it for nothing until injection.
 */
package com.talsaren.zhenhaowan.ui.usercenter.business;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessFragment_MembersInjector implements MembersInjector<BusinessFragment> {
  private final Provider<BusinessPresenter> mPresenterProvider;

  public BusinessFragment_MembersInjector(Provider<BusinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BusinessFragment> create(
      Provider<BusinessPresenter> mPresenterProvider) {
    return new BusinessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusinessFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
