/*
 * Supplies CouponDetailPresenter objects to Dagger. get() pulls a DataManager from the stored
 * provider and builds a presenter with it, create only wraps a provider, and newInstance builds
 * straight from a DataManager already in hand.
 */
package com.talsaren.zhenhaowan.ui.gifts.coupondetail;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponDetailPresenter_Factory implements Factory<CouponDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CouponDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CouponDetailPresenter get() {
    // A new presenter is built on every call; this class caches no instance.
    return new CouponDetailPresenter(dataManagerProvider.get());
  }

  public static CouponDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CouponDetailPresenter_Factory(dataManagerProvider);
  }

  public static CouponDetailPresenter newInstance(DataManager dataManager) {
    return new CouponDetailPresenter(dataManager);
  }
}
