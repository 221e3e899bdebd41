/*
 * Fills the fragment's presenter field for Dagger: injectMembers takes a presenter from the
 * provider and hands it to the root fragment's injector, which sets mPresenter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.invitedrecords;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteRecordsFragment_MembersInjector implements MembersInjector<InviteRecordsFragment> {
  private final Provider<InviteRecordsPresenter> mPresenterProvider;

  public InviteRecordsFragment_MembersInjector(Provider<InviteRecordsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteRecordsFragment> create(
      Provider<InviteRecordsPresenter> mPresenterProvider) {
    return new InviteRecordsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteRecordsFragment instance) {
    // Each call asks the provider again, so the fragment gets whatever instance the provider's
    // scope yields.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
