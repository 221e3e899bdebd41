/*
 * Supplies a TicketExplianFragment with its presenter: each injectMembers call takes a
 * TicketExplianPresenter from the provider passed to the constructor or to create. It then hands
 * the presenter to RootFragment_MembersInjector.injectMPresenter, which places it in the fragment.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket.explain;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketExplianFragment_MembersInjector implements MembersInjector<TicketExplianFragment> {
  private final Provider<TicketExplianPresenter> mPresenterProvider;

  public TicketExplianFragment_MembersInjector(Provider<TicketExplianPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TicketExplianFragment> create(
      Provider<TicketExplianPresenter> mPresenterProvider) {
    return new TicketExplianFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TicketExplianFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
