/*
 * Builds PayRecordPresenter objects for injection. get asks the DataManager provider for an
 * instance on each call and passes it to newInstance, which calls the presenter's constructor;
 * create wraps a provider into a factory.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayRecordPresenter_Factory implements Factory<PayRecordPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PayRecordPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PayRecordPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static PayRecordPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PayRecordPresenter_Factory(dataManagerProvider);
  }

  public static PayRecordPresenter newInstance(DataManager dataManager) {
    return new PayRecordPresenter(dataManager);
  }
}
