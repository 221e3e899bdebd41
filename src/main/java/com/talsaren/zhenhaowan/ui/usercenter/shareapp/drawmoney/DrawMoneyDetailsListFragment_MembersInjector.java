/*
 * Hands the withdrawal list fragment its presenter through Dagger. injectMembers takes an instance
 * from the provider and passes it to the root-fragment injector, which stores it in mPresenter.
 * The fragment triggers this from initInject through its fragment component.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawMoneyDetailsListFragment_MembersInjector implements MembersInjector<DrawMoneyDetailsListFragment> {
  private final Provider<DrawMoneyPresenter> mPresenterProvider;

  public DrawMoneyDetailsListFragment_MembersInjector(Provider<DrawMoneyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrawMoneyDetailsListFragment> create(
      Provider<DrawMoneyPresenter> mPresenterProvider) {
    return new DrawMoneyDetailsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrawMoneyDetailsListFragment instance) {
    // Must run before the fragment uses mPresenter for any load.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
