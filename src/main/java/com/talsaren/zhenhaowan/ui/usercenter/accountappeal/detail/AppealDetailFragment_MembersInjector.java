/*
 * Dagger members injector for AppealDetailFragment. create only wraps the given provider. Each
 * injectMembers call asks that provider for an AppealDetailPresenter and passes it, with the
 * fragment, to RootFragment_MembersInjector.injectMPresenter, so the presenter is fetched at
 * injection time.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.detail;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealDetailFragment_MembersInjector implements MembersInjector<AppealDetailFragment> {
  private final Provider<AppealDetailPresenter> mPresenterProvider;

  public AppealDetailFragment_MembersInjector(Provider<AppealDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppealDetailFragment> create(
      Provider<AppealDetailPresenter> mPresenterProvider) {
    return new AppealDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppealDetailFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
