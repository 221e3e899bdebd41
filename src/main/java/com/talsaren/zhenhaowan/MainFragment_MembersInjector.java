/*
 * Supplies MainFragment's presenter. Each injectMembers call takes a new MainPresenter from the
 * provider and hands it to RootFragment_MembersInjector, which sets the mPresenter field.
 */
package com.talsaren.zhenhaowan;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {

  private final Provider<MainPresenter> mPresenterProvider;

  public MainFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MainPresenter> mPresenterProvider) {
    return new MainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    RootFragment_MembersInjector
        .injectMPresenter(instance, mPresenterProvider.get());
  }
}
