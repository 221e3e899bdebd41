/*
 * Supplies ValidUserFragment's presenter field: each injectMembers call takes a presenter from the
 * provider and stores it on the fragment through RootFragment's injector.
 */
package com.talsaren.zhenhaowan.ui.usercenter.uservalid;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidUserFragment_MembersInjector implements MembersInjector<ValidUserFragment> {
  private final Provider<ValidUserPresenter> mPresenterProvider;

  public ValidUserFragment_MembersInjector(Provider<ValidUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Wraps the provider; no presenter is made until injectMembers runs.
   */
  public static MembersInjector<ValidUserFragment> create(
      Provider<ValidUserPresenter> mPresenterProvider) {
    return new ValidUserFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ValidUserFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
