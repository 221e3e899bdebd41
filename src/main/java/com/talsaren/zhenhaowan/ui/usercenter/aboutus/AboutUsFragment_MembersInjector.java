/*
 * Injects an AboutUsFragment by asking the provider for an AboutUsPresenter and storing it through
 * RootFragment_MembersInjector.injectMPresenter. Each injectMembers call takes a new get() from
 * the provider, so the presenter's lifetime follows that provider.
 */
package com.talsaren.zhenhaowan.ui.usercenter.aboutus;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsFragment_MembersInjector implements MembersInjector<AboutUsFragment> {
  private final Provider<AboutUsPresenter> mPresenterProvider;

  public AboutUsFragment_MembersInjector(Provider<AboutUsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutUsFragment> create(
      Provider<AboutUsPresenter> mPresenterProvider) {
    return new AboutUsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutUsFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
