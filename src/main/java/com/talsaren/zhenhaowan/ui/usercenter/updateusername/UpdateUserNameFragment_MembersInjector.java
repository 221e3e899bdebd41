/*
 * Supplies the fragment's presenter during injection: injectMembers asks the provider for a
 * presenter on each call and hands it to RootFragment_MembersInjector.injectMPresenter, which sets
 * the mPresenter field the fragment uses. create is a static shortcut for the constructor.
 */
package com.talsaren.zhenhaowan.ui.usercenter.updateusername;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateUserNameFragment_MembersInjector implements MembersInjector<UpdateUserNameFragment> {
  private final Provider<UpdateUserNamePresenter> mPresenterProvider;

  public UpdateUserNameFragment_MembersInjector(Provider<UpdateUserNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateUserNameFragment> create(
      Provider<UpdateUserNamePresenter> mPresenterProvider) {
    return new UpdateUserNameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateUserNameFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
