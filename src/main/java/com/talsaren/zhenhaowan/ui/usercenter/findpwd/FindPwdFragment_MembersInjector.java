/*
 * Injects the presenter into a FindPwdFragment. injectMembers takes a FindPwdPresenter from the
 * provider and hands it to RootFragment_MembersInjector.injectMPresenter, which sets the field on
 * the base fragment. create wraps a provider in an injector.
 */
package com.talsaren.zhenhaowan.ui.usercenter.findpwd;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPwdFragment_MembersInjector implements MembersInjector<FindPwdFragment> {
  private final Provider<FindPwdPresenter> mPresenterProvider;

  public FindPwdFragment_MembersInjector(Provider<FindPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindPwdFragment> create(
      Provider<FindPwdPresenter> mPresenterProvider) {
    return new FindPwdFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindPwdFragment instance) {
    // The provider is called once for each fragment injected, so every fragment gets whatever
    // instance the provider returns at that time.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
