/*
 * Injects a fragment's presenter for Dagger. create wraps a presenter provider, and injectMembers
 * gets a presenter from it and passes it to RootFragment_MembersInjector.injectMPresenter. Each
 * call takes a fresh get(), so whether fragments share a presenter depends on the provider's
 * scope.
 */
package com.talsaren.zhenhaowan.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<SimpleFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public SimpleFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<SimpleFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new SimpleFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(SimpleFragment<T> instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
