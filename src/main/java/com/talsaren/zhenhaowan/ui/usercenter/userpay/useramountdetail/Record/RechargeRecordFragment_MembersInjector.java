package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies a RechargeRecordFragment with its presenter. Each injectMembers call asks the provider
 * for a RechargeRecordPresenter and hands it on through
 * RootFragment_MembersInjector.injectMPresenter. create and the constructor only keep the
 * provider; nothing is fetched until injection runs.
 */
public final class RechargeRecordFragment_MembersInjector implements MembersInjector<RechargeRecordFragment> {
  private final Provider<RechargeRecordPresenter> mPresenterProvider;

  public RechargeRecordFragment_MembersInjector(Provider<RechargeRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RechargeRecordFragment> create(
      Provider<RechargeRecordPresenter> mPresenterProvider) {
    return new RechargeRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RechargeRecordFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
