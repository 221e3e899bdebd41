/*
 * Supplies a HistoryTicketFragment with its presenter: each injectMembers call takes a
 * HistoryTicketPresenter from the provider passed to the constructor or to create. It then hands
 * the presenter to RootFragment_MembersInjector.injectMPresenter, which places it in the fragment.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket.history;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryTicketFragment_MembersInjector implements MembersInjector<HistoryTicketFragment> {
  private final Provider<HistoryTicketPresenter> mPresenterProvider;

  public HistoryTicketFragment_MembersInjector(
      Provider<HistoryTicketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryTicketFragment> create(
      Provider<HistoryTicketPresenter> mPresenterProvider) {
    return new HistoryTicketFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryTicketFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
