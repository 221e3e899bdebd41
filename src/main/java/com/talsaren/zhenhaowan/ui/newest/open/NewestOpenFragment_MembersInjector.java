/*
 * Fills the presenter field of a NewestOpenFragment. injectMembers takes whatever
 * NewestOpenPresenter the stored provider returns and sets it through
 * RootFragment_MembersInjector, which owns that field's injection.
 */
package com.talsaren.zhenhaowan.ui.newest.open;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewestOpenFragment_MembersInjector implements MembersInjector<NewestOpenFragment> {
  private final Provider<NewestOpenPresenter> mPresenterProvider;

  public NewestOpenFragment_MembersInjector(Provider<NewestOpenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewestOpenFragment> create(
      Provider<NewestOpenPresenter> mPresenterProvider) {
    return new NewestOpenFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewestOpenFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
