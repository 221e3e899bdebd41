/*
 * Dagger injector for the fragment. When the fragment component injects it, injectMembers takes a
 * presenter from the provider and stores it through the root fragment's injector helper. Each
 * injection makes its own get() call on the provider.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift.mygiftpast;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGiftPastFragment_MembersInjector implements MembersInjector<MyGiftPastFragment> {
  private final Provider<MyGiftPastPresenter> mPresenterProvider;

  public MyGiftPastFragment_MembersInjector(Provider<MyGiftPastPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyGiftPastFragment> create(
      Provider<MyGiftPastPresenter> mPresenterProvider) {
    return new MyGiftPastFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyGiftPastFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
