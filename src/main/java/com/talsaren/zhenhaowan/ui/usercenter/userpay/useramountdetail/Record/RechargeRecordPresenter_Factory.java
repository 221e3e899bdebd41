package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RechargeRecordPresenter instances around a DataManager. get asks the provider for a
 * DataManager on each call and constructs a new presenter, so every get yields a separate
 * presenter. create wraps a provider, and newInstance skips the provider when a DataManager is
 * already at hand.
 */
public final class RechargeRecordPresenter_Factory implements Factory<RechargeRecordPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public RechargeRecordPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RechargeRecordPresenter get() {
    return new RechargeRecordPresenter(dataManagerProvider.get());
  }

  public static RechargeRecordPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new RechargeRecordPresenter_Factory(dataManagerProvider);
  }

  public static RechargeRecordPresenter newInstance(DataManager dataManager) {
    return new RechargeRecordPresenter(dataManager);
  }
}
