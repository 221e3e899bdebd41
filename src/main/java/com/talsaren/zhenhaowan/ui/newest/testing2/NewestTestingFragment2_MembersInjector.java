/*
 * Injects the fragment's presenter for Dagger. Each injectMembers call takes a value from the
 * provider and hands it to RootFragment_MembersInjector.injectMPresenter, which sets the field on
 * the fragment.
 */
package com.talsaren.zhenhaowan.ui.newest.testing2;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewestTestingFragment2_MembersInjector implements MembersInjector<NewestTestingFragment2> {
  private final Provider<NewestTestingPresenter2> mPresenterProvider;

  public NewestTestingFragment2_MembersInjector(Provider<NewestTestingPresenter2> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewestTestingFragment2> create(
      Provider<NewestTestingPresenter2> mPresenterProvider) {
    return new NewestTestingFragment2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewestTestingFragment2 instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
