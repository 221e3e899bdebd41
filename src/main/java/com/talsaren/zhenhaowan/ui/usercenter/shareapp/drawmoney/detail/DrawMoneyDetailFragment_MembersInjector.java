/*
 * Sets the presenter on DrawMoneyDetailFragment. injectMembers takes one presenter from the
 * provider on each call and hands it to RootFragment_MembersInjector.injectMPresenter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.detail;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawMoneyDetailFragment_MembersInjector
    implements MembersInjector<DrawMoneyDetailFragment> {
  private final Provider<DrawMoneyDetailPresenter> mPresenterProvider;

  public DrawMoneyDetailFragment_MembersInjector(
      Provider<DrawMoneyDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrawMoneyDetailFragment> create(
      Provider<DrawMoneyDetailPresenter> mPresenterProvider) {
    return new DrawMoneyDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrawMoneyDetailFragment instance) {
    // This must run before the fragment's refresh or retry click uses mPresenter. The fragment
    // starts it from initInject through its fragment component.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
