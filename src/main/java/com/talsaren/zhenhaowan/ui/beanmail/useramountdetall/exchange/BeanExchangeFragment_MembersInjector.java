/*
 * Fills in a BeanExchangeFragment's presenter field. Each injectMembers call takes a presenter
 * from the supplied provider and hands it to RootFragment_MembersInjector.injectMPresenter; the
 * fragment triggers this from initInject through its fragment component.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeanExchangeFragment_MembersInjector
    implements MembersInjector<BeanExchangeFragment> {
  private final Provider<BeanExchangePresenter> mPresenterProvider;

  public BeanExchangeFragment_MembersInjector(Provider<BeanExchangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BeanExchangeFragment> create(
      Provider<BeanExchangePresenter> mPresenterProvider) {
    return new BeanExchangeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BeanExchangeFragment instance) {
    // Whether this gives a new presenter or a shared one depends on how the provider is scoped.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
