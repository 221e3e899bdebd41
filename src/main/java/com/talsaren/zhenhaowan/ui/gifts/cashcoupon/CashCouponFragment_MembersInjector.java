/*
 * Supplies the fragment's presenter field. injectMembers asks the provider for a
 * CashCouponPresenter and stores it through RootFragment_MembersInjector.injectMPresenter, and the
 * fragment starts this from initInject.
 */
package com.talsaren.zhenhaowan.ui.gifts.cashcoupon;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashCouponFragment_MembersInjector implements MembersInjector<CashCouponFragment> {
  private final Provider<CashCouponPresenter> mPresenterProvider;

  public CashCouponFragment_MembersInjector(Provider<CashCouponPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CashCouponFragment> create(
      Provider<CashCouponPresenter> mPresenterProvider) {
    return new CashCouponFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CashCouponFragment instance) {
    // Whether this is a new presenter or a shared one depends on how the provider was built.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
