/*
 * Puts GiftListFragment's presenter in place as a Dagger MembersInjector: create wraps a Provider,
 * and injectMembers takes a presenter from that provider and stores it through
 * RootFragment_MembersInjector.injectMPresenter.
 */
package com.talsaren.zhenhaowan.ui.games.giftlist;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftListFragment_MembersInjector implements MembersInjector<GiftListFragment> {
  private final Provider<GiftListPresenter> mPresenterProvider;

  public GiftListFragment_MembersInjector(Provider<GiftListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiftListFragment> create(
      Provider<GiftListPresenter> mPresenterProvider) {
    return new GiftListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GiftListFragment instance) {
    // The provider is asked once for each injectMembers call.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
