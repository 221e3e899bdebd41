/*
 * Dagger members injector that sets the fragment's presenter field from a TicketPresenter
 * provider, handing the field write to the base fragment's injector. Each injectMembers call asks
 * the provider for an instance, so the provider's scope decides whether presenters are shared.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketFragment_MembersInjector implements MembersInjector<TicketFragment> {
  private final Provider<TicketPresenter> mPresenterProvider;

  public TicketFragment_MembersInjector(Provider<TicketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TicketFragment> create(
      Provider<TicketPresenter> mPresenterProvider) {
    return new TicketFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TicketFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
