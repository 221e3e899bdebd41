/*
 * Dagger injector that gives CashCouponListFragment its presenter, taken from the provider through
 * the shared RootFragment injector.
 */
package com.talsaren.zhenhaowan.ui.gifts.cashcoupon;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashCouponListFragment_MembersInjector implements MembersInjector<CashCouponListFragment> {
  private final Provider<CashCouponListPresenter> mPresenterProvider;

  public CashCouponListFragment_MembersInjector(
      Provider<CashCouponListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CashCouponListFragment> create(
      Provider<CashCouponListPresenter> mPresenterProvider) {
    return new CashCouponListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CashCouponListFragment instance) {
    // A new get call is made on each injection, so the provider's scope decides whether fragments
    // share one presenter.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
