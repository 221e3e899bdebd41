/*
 * Injects a SettingFragment by fetching a SettingPresenter from the provider and passing it,
 * together with the fragment, to RootFragment_MembersInjector.injectMPresenter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.setting;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingFragment_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // The provider is asked again on every injection, so whether fragments share a presenter
    // depends on that provider.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
