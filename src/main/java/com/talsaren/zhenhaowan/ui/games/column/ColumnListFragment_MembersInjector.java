/*
 * Fills in a ColumnListFragment's presenter: create wraps a presenter provider, and each
 * injectMembers call asks that provider for a presenter and stores it in the fragment's mPresenter
 * field through the root fragment's injector.
 */
package com.talsaren.zhenhaowan.ui.games.column;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColumnListFragment_MembersInjector implements MembersInjector<ColumnListFragment> {
  private final Provider<ColumnListPresenter> mPresenterProvider;

  public ColumnListFragment_MembersInjector(Provider<ColumnListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ColumnListFragment> create(
      Provider<ColumnListPresenter> mPresenterProvider) {
    return new ColumnListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ColumnListFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
