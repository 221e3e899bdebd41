/*
 * Supplies CPSHomePageFragment's presenter for Dagger. injectMembers takes a value from the
 * provider and hands it to the RootFragment injection helper, which sets the mPresenter field the
 * fragment later uses.
 */
package com.talsaren.zhenhaowan.ui.usercenter.myCPS;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CPSHomePageFragment_MembersInjector implements MembersInjector<CPSHomePageFragment> {
  private final Provider<CPSHomePagePresenter> mPresenterProvider;

  public CPSHomePageFragment_MembersInjector(Provider<CPSHomePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CPSHomePageFragment> create(
      Provider<CPSHomePagePresenter> mPresenterProvider) {
    return new CPSHomePageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CPSHomePageFragment instance) {
    // Calls get() once per injection; whether that returns a shared presenter depends on the
    // provider.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
