/*
 * Fills in the fragment's presenter with Dagger. It draws one presenter from the provider on each
 * injection and hands it to the base fragment's injector.
 */
package com.talsaren.zhenhaowan.ui.classify.type;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeFragment_MembersInjector implements MembersInjector<TypeFragment> {

  private final Provider<TypePresenter> mPresenterProvider;

  public TypeFragment_MembersInjector(
      Provider<TypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TypeFragment> create(
      Provider<TypePresenter> mPresenterProvider) {
    return new TypeFragment_MembersInjector(mPresenterProvider);
  }

  @SuppressWarnings("NullableProblems")
  @Override
  public void injectMembers(TypeFragment typeFragment) {
    // Each call asks the provider again, so whether the presenter is shared depends on how that
    // provider is scoped.
    RootFragment_MembersInjector.injectMPresenter(typeFragment, mPresenterProvider.get());
  }
}
