/*
 * Fills a ResetPwdFragment's presenter field after construction. Each injectMembers call takes a
 * presenter from the provider and stores it through the shared root-fragment injector.
 */
package com.talsaren.zhenhaowan.ui.usercenter.resetpwd;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPwdFragment_MembersInjector implements MembersInjector<ResetPwdFragment> {
  private final Provider<ResetPwdPresenter> mPresenterProvider;

  public ResetPwdFragment_MembersInjector(Provider<ResetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPwdFragment> create(
      Provider<ResetPwdPresenter> mPresenterProvider) {
    return new ResetPwdFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPwdFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
