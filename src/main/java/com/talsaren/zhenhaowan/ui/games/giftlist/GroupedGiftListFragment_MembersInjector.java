/*
 * Injects the presenter into GroupedGiftListFragment for Dagger. injectMembers takes a presenter
 * from the provider and passes it to RootFragment_MembersInjector.injectMPresenter, the injector
 * of the base fragment class. create builds the injector from a presenter provider.
 */
package com.talsaren.zhenhaowan.ui.games.giftlist;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupedGiftListFragment_MembersInjector
    implements MembersInjector<GroupedGiftListFragment> {
  private final Provider<GroupedGiftListPresenter> mPresenterProvider;

  public GroupedGiftListFragment_MembersInjector(
      Provider<GroupedGiftListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupedGiftListFragment> create(
      Provider<GroupedGiftListPresenter> mPresenterProvider) {
    return new GroupedGiftListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupedGiftListFragment instance) {
    // The provider is asked for a presenter each time an instance is injected.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
