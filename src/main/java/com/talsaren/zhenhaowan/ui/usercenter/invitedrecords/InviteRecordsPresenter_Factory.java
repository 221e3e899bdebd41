/*
 * Builds invite-records presenters for Dagger: get() pulls a DataManager from its provider for
 * each new presenter, and newInstance builds one from a DataManager passed in directly.
 */
package com.talsaren.zhenhaowan.ui.usercenter.invitedrecords;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteRecordsPresenter_Factory implements Factory<InviteRecordsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public InviteRecordsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public InviteRecordsPresenter get() {
    // A new presenter is created on every get() call; any sharing comes from the caller's scope.
    return new InviteRecordsPresenter(dataManagerProvider.get());
  }

  public static InviteRecordsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new InviteRecordsPresenter_Factory(dataManagerProvider);
  }

  public static InviteRecordsPresenter newInstance(DataManager dataManager) {
    return new InviteRecordsPresenter(dataManager);
  }
}
