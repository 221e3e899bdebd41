/*
 * Dagger factory for AppealResultPresenter. It holds a DataManager provider, and each get asks
 * that provider for a DataManager and constructs a new presenter with it. create wraps a provider
 * in a new factory, while newInstance builds a presenter directly from a DataManager the caller
 * already has.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.result;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppealResultPresenter_Factory implements Factory<AppealResultPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AppealResultPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AppealResultPresenter get() {
    return new AppealResultPresenter(mDataManagerProvider.get());
  }

  public static AppealResultPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AppealResultPresenter_Factory(mDataManagerProvider);
  }

  public static AppealResultPresenter newInstance(DataManager mDataManager) {
    return new AppealResultPresenter(mDataManager);
  }
}
