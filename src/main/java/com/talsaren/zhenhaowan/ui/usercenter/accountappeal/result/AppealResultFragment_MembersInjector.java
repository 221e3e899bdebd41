/*
 * Dagger members injector for AppealResultFragment. create only wraps the given provider. Each
 * injectMembers call asks that provider for an AppealResultPresenter and passes it, with the
 * fragment, to RootFragment_MembersInjector.injectMPresenter, so the presenter is fetched at
 * injection time.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.result;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealResultFragment_MembersInjector implements MembersInjector<AppealResultFragment> {
  private final Provider<AppealResultPresenter> mPresenterProvider;

  public AppealResultFragment_MembersInjector(
      Provider<AppealResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppealResultFragment> create(
      Provider<AppealResultPresenter> mPresenterProvider) {
    return new AppealResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppealResultFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
