/*
 * Sets a ChangeNumberFragment's mPresenter through the shared RootFragment injector, taking a new
 * presenter from the held provider on each injectMembers call. The static create builds an
 * injector around a given provider, and nothing is requested from that provider until injection.
 */
package com.talsaren.zhenhaowan.ui.usercenter.changenumber;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNumberFragment_MembersInjector
    implements MembersInjector<ChangeNumberFragment> {
  private final Provider<ChangeNumberPresenter> mPresenterProvider;

  public ChangeNumberFragment_MembersInjector(
      Provider<ChangeNumberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeNumberFragment> create(
      Provider<ChangeNumberPresenter> mPresenterProvider) {
    return new ChangeNumberFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeNumberFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
