/*
 * Supplies CashCouponPresenter instances to Dagger: create wraps a DataManager provider, get
 * builds a presenter from that provider's current value, and newInstance builds one directly.
 */
package com.talsaren.zhenhaowan.ui.gifts.cashcoupon;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashCouponPresenter_Factory implements Factory<CashCouponPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CashCouponPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CashCouponPresenter get() {
    // No caching here, so every get call makes a separate presenter.
    return new CashCouponPresenter(dataManagerProvider.get());
  }

  public static CashCouponPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CashCouponPresenter_Factory(dataManagerProvider);
  }

  public static CashCouponPresenter newInstance(DataManager dataManager) {
    return new CashCouponPresenter(dataManager);
  }
}
