/*
 * Supplies the fragment's presenter at injection time. Each injectMembers call takes a presenter
 * from the provider and hands it to the root fragment's presenter setter.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.account;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeanAccountFragment_MembersInjector implements MembersInjector<BeanAccountFragment> {
  private final Provider<BeanAccountPresenter> mPresenterProvider;

  public BeanAccountFragment_MembersInjector(Provider<BeanAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BeanAccountFragment> create(
      Provider<BeanAccountPresenter> mPresenterProvider) {
    return new BeanAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BeanAccountFragment instance) {
    // The presenter is stored through the root fragment's injector, so the field lives in the
    // shared base class.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
