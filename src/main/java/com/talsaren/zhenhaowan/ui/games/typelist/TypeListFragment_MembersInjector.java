/*
 * Gives a TypeListFragment its presenter. Each injectMembers call takes one TypeListPresenter from
 * the provider held since construction, and the shared RootFragment injector stores it in the
 * fragment's mPresenter field.
 */
package com.talsaren.zhenhaowan.ui.games.typelist;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeListFragment_MembersInjector implements MembersInjector<TypeListFragment> {
  private final Provider<TypeListPresenter> mPresenterProvider;

  public TypeListFragment_MembersInjector(Provider<TypeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TypeListFragment> create(
      Provider<TypeListPresenter> mPresenterProvider) {
    return new TypeListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TypeListFragment instance) {
    // get() runs on every injection, so the fragment receives whatever instance the provider's
    // scope yields.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
