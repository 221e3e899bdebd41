/*
 * Dagger members injector for the explanation fragment: each injection takes a presenter from the
 * provider and hands it to RootFragment_MembersInjector, which sets the fragment's presenter
 * field.
 */
package com.talsaren.zhenhaowan.ui.beanmail.explain;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeanExplianFragment_MembersInjector implements MembersInjector<BeanExplianFragment> {
  private final Provider<BeanExplianPresenter> mPresenterProvider;

  public BeanExplianFragment_MembersInjector(Provider<BeanExplianPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BeanExplianFragment> create(
      Provider<BeanExplianPresenter> mPresenterProvider) {
    return new BeanExplianFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BeanExplianFragment instance) {
    // Whether each call yields a fresh presenter depends on how the provider is scoped.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
