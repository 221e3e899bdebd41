/*
 * Supplies CashCouponListPresenter instances to Dagger: create wraps a DataManager provider, get
 * builds a presenter from whatever that provider yields at call time, and newInstance builds one
 * from a given DataManager.
 */
package com.talsaren.zhenhaowan.ui.gifts.cashcoupon;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashCouponListPresenter_Factory implements Factory<CashCouponListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CashCouponListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CashCouponListPresenter get() {
    // Nothing is cached, so each get call constructs a separate presenter.
    return new CashCouponListPresenter(dataManagerProvider.get());
  }

  public static CashCouponListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CashCouponListPresenter_Factory(dataManagerProvider);
  }

  public static CashCouponListPresenter newInstance(DataManager dataManager) {
    return new CashCouponListPresenter(dataManager);
  }
}
