/*
 * Dagger members injector for the bean mall fragment. It keeps a provider of the presenter and, on
 * each injectMembers call, takes one instance from it. That instance is stored in the fragment
 * through the root fragment's injector, which fills the mPresenter field the fragment uses.
 */
package com.talsaren.zhenhaowan.ui.beanmail;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeanMallFragment_MembersInjector implements MembersInjector<BeanMallFragment> {
  private final Provider<BeanMallPresenter> mPresenterProvider;

  public BeanMallFragment_MembersInjector(Provider<BeanMallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BeanMallFragment> create(
      Provider<BeanMallPresenter> mPresenterProvider) {
    return new BeanMallFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BeanMallFragment instance) {
    // Each call asks the provider again, so whether the instance is new or shared depends on the
    // provider's binding.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
