/*
 * Injects the presenter into VerificationWayFragment through Dagger. Each injectMembers call asks
 * the provider for a presenter and hands it to the RootFragment injector, which sets the field
 * declared in that base class.
 */
package com.talsaren.zhenhaowan.ui.usercenter.verificationway;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationWayFragment_MembersInjector implements MembersInjector<VerificationWayFragment> {
  private final Provider<VerificationWayPresenter> mPresenterProvider;

  public VerificationWayFragment_MembersInjector(
      Provider<VerificationWayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificationWayFragment> create(
      Provider<VerificationWayPresenter> mPresenterProvider) {
    return new VerificationWayFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificationWayFragment instance) {
    // A new provider call is made per injection, so whether instances are shared depends on the
    // provider's scope.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
