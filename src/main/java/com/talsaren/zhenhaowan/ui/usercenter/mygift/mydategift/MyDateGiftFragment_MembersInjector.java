/*
 * Fills a fragment's presenter field. Each injectMembers call takes a presenter from the provider
 * and hands it to the base fragment's injector, which sets mPresenter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift.mydategift;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDateGiftFragment_MembersInjector
    implements MembersInjector<MyDateGiftFragment> {
  /**
   * Source of the presenter; it is queried once per injection.
   */
  private final Provider<MyDateGiftPresenter> mPresenterProvider;

  public MyDateGiftFragment_MembersInjector(Provider<MyDateGiftPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyDateGiftFragment> create(
      Provider<MyDateGiftPresenter> mPresenterProvider) {
    return new MyDateGiftFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyDateGiftFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
