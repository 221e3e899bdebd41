/*
 * Injects a MyNewsFragment by taking one MyNewsPresenter from the provider on each injectMembers
 * call and passing it to the root-fragment presenter setter. The create method just wraps a
 * provider.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mynews;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyNewsFragment_MembersInjector implements MembersInjector<MyNewsFragment> {
  private final Provider<MyNewsPresenter> mPresenterProvider;

  public MyNewsFragment_MembersInjector(Provider<MyNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyNewsFragment> create(
      Provider<MyNewsPresenter> mPresenterProvider) {
    return new MyNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyNewsFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
