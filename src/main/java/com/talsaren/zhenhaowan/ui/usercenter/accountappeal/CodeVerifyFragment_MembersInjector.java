/*
 * Injects a CodeVerifyFragment with a ValidUserPresenter, which serves as its presenter. It takes
 * a new instance from the provider on each injectMembers call and stores it through
 * RootFragment_MembersInjector.injectMPresenter, the same base-class setter the about page uses.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeVerifyFragment_MembersInjector implements MembersInjector<CodeVerifyFragment> {
  private final Provider<ValidUserPresenter> mPresenterProvider;

  public CodeVerifyFragment_MembersInjector(Provider<ValidUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeVerifyFragment> create(
      Provider<ValidUserPresenter> mPresenterProvider) {
    return new CodeVerifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeVerifyFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
