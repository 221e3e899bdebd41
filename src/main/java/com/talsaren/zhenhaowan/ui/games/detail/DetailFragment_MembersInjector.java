/*
 * Injects DetailFragment's presenter. Each injectMembers call takes a DetailPresenter from the
 * provider and passes it, with the fragment, to RootFragment_MembersInjector.injectMPresenter.
 */
package com.talsaren.zhenhaowan.ui.games.detail;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<DetailPresenter> mPresenterProvider;

  public DetailFragment_MembersInjector(Provider<DetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only wraps the provider; the provider is not queried until injectMembers runs.
   */
  public static MembersInjector<DetailFragment> create(Provider<DetailPresenter> mPresenterProvider) {
    return new DetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
