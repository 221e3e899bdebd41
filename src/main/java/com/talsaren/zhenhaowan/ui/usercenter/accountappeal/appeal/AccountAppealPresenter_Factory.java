/*
 * Builds AccountAppealPresenter from a DataManager provider. get resolves the DataManager on each
 * call and constructs a new presenter through newInstance; create only wraps the provider.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.appeal;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAppealPresenter_Factory implements Factory<AccountAppealPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AccountAppealPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AccountAppealPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static AccountAppealPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AccountAppealPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Direct construction path, usable without a provider when a DataManager is already at hand.
   */
  public static AccountAppealPresenter newInstance(DataManager dataManager) {
    return new AccountAppealPresenter(dataManager);
  }
}
